// Stand-in for libgdx's FadeOut (2012 API): moves the target's alpha linearly to 0 over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeOut extends FadeIn {

	public static FadeOut $(float duration) {
		FadeOut f = new FadeOut();
		f.duration = duration;
		f.to = 0;
		return f;
	}
}
