// Stand-in for libgdx's Box2D CircleShape (2012 API), wrapping jbox2d's.
package com.badlogic.gdx.physics.box2d;


public class CircleShape extends Shape {
	public CircleShape() {
		super(new org.jbox2d.collision.shapes.CircleShape());
	}

	public void setRadius(float r) {
		s.setRadius(r);
	}
}
