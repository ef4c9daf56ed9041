// Stand-in for libgdx's Graphics (2012 API): the game view's size and the frame delta, kept by the backend.
package com.badlogic.gdx;

import android.view.View;

public class Graphics {
	protected View view;
	protected float deltaTime;

	public int getWidth() {
		return view == null ? 0 : view.getWidth();
	}

	public int getHeight() {
		return view == null ? 0 : view.getHeight();
	}

	public float getDeltaTime() {
		return deltaTime;
	}

	public int getFramesPerSecond() {
		return deltaTime > 0 ? Math.round(1 / deltaTime) : 0;
	}
}
