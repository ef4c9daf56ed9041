// Stand-in for libgdx's OrthographicCamera (2012 API): no matrices, but unproject maps screen pixels to world units.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public float viewportWidth, viewportHeight;
	public final Vector3 position = new Vector3();
	public final Matrix4 combined = new Matrix4();

	public OrthographicCamera() {
	}

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	/**
	 * yDown is ignored here, whereas libgdx flips the y axis when it is true.
	 */
	public void setToOrtho(boolean yDown, float width, float height) {
		viewportWidth = width;
		viewportHeight = height;
		position.set(width / 2, height / 2, 0);
	}

	public void update() {
	}

	public void unproject(Vector3 v) {
		float w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
		v.set(position.x + (v.x / w - 0.5f) * viewportWidth, position.y + ((h - v.y) / h - 0.5f) * viewportHeight, 0);
	}
}
