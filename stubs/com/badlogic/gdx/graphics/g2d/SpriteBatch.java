// Stand-in for libgdx's SpriteBatch (2012 API): draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	public void begin() {
	}

	public void end() {
	}

	public void setProjectionMatrix(Matrix4 projection) {
	}

	public void setBlendFunction(int srcFunc, int dstFunc) {
	}
}
