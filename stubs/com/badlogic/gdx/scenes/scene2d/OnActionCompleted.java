// Stand-in for libgdx's OnActionCompleted (2012 API): told when an action ends.
package com.badlogic.gdx.scenes.scene2d;

public interface OnActionCompleted {
	void completed(Action action);
}
