// Stand-in for libgdx's ImageButton (2012 API): a button sized to its image's region.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageButton extends Button {
	private final Image image;

	public ImageButton(TextureRegion region) {
		image = new Image(region);
		width = image.width;
		height = image.height;
	}

	public Image getImage() {
		return image;
	}
}
