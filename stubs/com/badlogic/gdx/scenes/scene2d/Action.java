// Stand-in for libgdx's Action (2012 API): a timed change of its target actor, with a completion listener.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor target;
	OnActionCompleted listener;

	public Action setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
		return this;
	}

	public abstract void act(float delta);

	public abstract boolean isDone();

	public void setTarget(Actor actor) {
		target = actor;
	}
}
