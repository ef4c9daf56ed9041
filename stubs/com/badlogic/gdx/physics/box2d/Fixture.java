// Stand-in for libgdx's Box2D Fixture (2012 API), wrapping a jbox2d fixture.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	final org.jbox2d.dynamics.Fixture f;

	Fixture(org.jbox2d.dynamics.Fixture f) {
		this.f = f;
		f.setUserData(this);
	}

	public Body getBody() {
		return (Body) f.getBody().getUserData();
	}
}
