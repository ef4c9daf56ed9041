// Stand-in for libgdx's Sprite (2012 API): keeps its bounds, origin and rotation; draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class Sprite {
	private float x, y, width, height, originX, originY, rotation;

	/**
	 * The origin stays at 0,0 here, whereas libgdx centres it on the region.
	 */
	public Sprite(TextureRegion region) {
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	public void setBounds(float x, float y, float width, float height) {
		setPosition(x, y);
		setSize(width, height);
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setOrigin(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void draw(SpriteBatch batch) {
	}
}
