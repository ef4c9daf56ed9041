// Stand-in for libgdx's Group (2012 API): an actor holding child actors in the order added.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
	private final List<Actor> children = new ArrayList<>();

	public void addActor(Actor actor) {
		children.add(actor);
	}

	public List<Actor> getActors() {
		return children;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor a : children.toArray(new Actor[0]))
			a.act(delta);
	}
}
