// Stand-in for libgdx's Box2D Contact (2012 API), wrapping a jbox2d contact.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	org.jbox2d.dynamics.contacts.Contact c;

	public Fixture getFixtureA() {
		return (Fixture) c.getFixtureA().getUserData();
	}

	public Fixture getFixtureB() {
		return (Fixture) c.getFixtureB().getUserData();
	}
}
