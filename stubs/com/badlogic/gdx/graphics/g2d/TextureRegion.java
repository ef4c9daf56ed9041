// Stand-in for libgdx's TextureRegion (2012 API): only the region's size, no texture.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion {
	int regionWidth, regionHeight;

	public TextureRegion(int width, int height) {
		regionWidth = width;
		regionHeight = height;
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}
}
