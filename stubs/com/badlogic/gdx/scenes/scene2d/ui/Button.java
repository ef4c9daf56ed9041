// Stand-in for libgdx's Button (2012 API): an actor the Stage clicks.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor {
	public ClickListener clickListener;

	public Button setClickListener(ClickListener listener) {
		clickListener = listener;
		return this;
	}
}
