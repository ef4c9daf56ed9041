package kr.allatec.actor;

import com.badlogic.gdx.physics.box2d.Body;

// Every body's user data is its Actor; GameContact tells them apart by name.
public class Actor {
	public String name;
	public Body body;

	public Actor(String name) {
		this.name = name;
	}
}
