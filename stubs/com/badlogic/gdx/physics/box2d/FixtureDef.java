// Stand-in for libgdx's Box2D FixtureDef (2012 API).
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	public float density, friction = 0.2f, restitution;
	public boolean isSensor;
}
