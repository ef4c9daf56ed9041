// Stand-in for libgdx's Actor (2012 API): public bounds, visibility and colour, and the actions it runs; draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public class Actor {
	public float x, y, width, height;
	public boolean visible = true;
	public final Color color = new Color(1, 1, 1, 1);
	public String name;
	private final List<Action> actions = new ArrayList<>();

	public Actor() {
	}

	public Actor(String name) {
		this.name = name;
	}

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	public void act(float delta) {
		for (Action a : actions.toArray(new Action[0])) {
			a.act(delta);
			if (a.isDone() && actions.remove(a) && a.listener != null) a.listener.completed(a);
		}
	}
}
