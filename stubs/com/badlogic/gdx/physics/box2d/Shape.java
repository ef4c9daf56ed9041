// Stand-in for libgdx's Box2D Shape (2012 API), wrapping a jbox2d shape.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape s;

	Shape(org.jbox2d.collision.shapes.Shape s) {
		this.s = s;
	}

	public void dispose() {
	}
}
