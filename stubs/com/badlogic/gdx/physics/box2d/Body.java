// Stand-in for libgdx's Box2D Body (2012 API), wrapping a jbox2d body.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;
import com.badlogic.gdx.math.Vector2;

public class Body {
	final org.jbox2d.dynamics.Body b;
	Object data;

	Body(org.jbox2d.dynamics.Body b) {
		this.b = b;
		b.setUserData(this);
	}

	public Fixture createFixture(FixtureDef d) {
		org.jbox2d.dynamics.FixtureDef j = new org.jbox2d.dynamics.FixtureDef();
		j.shape = d.shape.s;
		j.density = d.density;
		j.friction = d.friction;
		j.restitution = d.restitution;
		j.isSensor = d.isSensor;
		return new Fixture(b.createFixture(j));
	}

	public Fixture createFixture(Shape s, float density) {
		return new Fixture(b.createFixture(s.s, density));
	}

	public Object getUserData() {
		return data;
	}

	public void setUserData(Object o) {
		data = o;
	}

	public void setLinearVelocity(float x, float y) {
		b.setLinearVelocity(new Vec2(x, y));
	}

	public Vector2 getLinearVelocity() {
		Vec2 v = b.getLinearVelocity();
		return new Vector2(v.x, v.y);
	}

	/**
	 * Returns a new Vector2 each call, whereas libgdx returns one reused vector that the next call
	 * overwrites.
	 */
	public Vector2 getPosition() {
		Vec2 v = b.getPosition();
		return new Vector2(v.x, v.y);
	}

	public void setTransform(float x, float y, float a) {
		b.setTransform(new Vec2(x, y), a);
	}
}
