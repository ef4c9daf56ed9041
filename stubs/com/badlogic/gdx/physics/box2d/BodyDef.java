// Stand-in for libgdx's Box2D BodyDef (2012 API).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
	public static enum BodyType { StaticBody, KinematicBody, DynamicBody }

	public BodyType type = BodyType.StaticBody;
	public final Vector2 position = new Vector2();
	public boolean bullet;
}
