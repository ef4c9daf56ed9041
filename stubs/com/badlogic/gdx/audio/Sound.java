// Stand-in for libgdx's Sound (2012 API): there is no sound device, so it plays nothing.
package com.badlogic.gdx.audio;

public class Sound {
	public long play() {
		return 0;
	}
}
