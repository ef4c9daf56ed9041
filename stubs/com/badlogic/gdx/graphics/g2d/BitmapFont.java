// Stand-in for libgdx's BitmapFont (2012 API): the default font's colour, scale and line height; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class BitmapFont {
	public enum HAlignment {
		LEFT, CENTER, RIGHT
	}

	private final Color color = new Color(1, 1, 1, 1);
	private float scaleX = 1, scaleY = 1;

	public void setColor(float r, float g, float b, float a) {
		color.r = r;
		color.g = g;
		color.b = b;
		color.a = a;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/**
	 * Fixed at 20 px times scaleY; libgdx uses the font's own line height.
	 */
	public float getLineHeight() {
		return 20 * scaleY;
	}

	public void drawMultiLine(SpriteBatch batch, CharSequence str, float x, float y, float alignWidth, HAlignment alignment) {
	}
}
