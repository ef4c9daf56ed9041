// Stand-in for libgdx's FadeIn (2012 API): moves the target's alpha linearly to 1 (FadeOut: 0) over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class FadeIn extends Action {
	float duration, time, from, to = 1;
	boolean started;

	public static FadeIn $(float duration) {
		FadeIn f = new FadeIn();
		f.duration = duration;
		return f;
	}

	@Override
	public void act(float delta) {
		if (!started) {
			started = true;
			from = target.color.a;
		}
		time = Math.min(time + delta, duration);
		target.color.a = time >= duration ? to : from + (to - from) * time / duration;
	}

	@Override
	public boolean isDone() {
		return time >= duration;
	}
}
