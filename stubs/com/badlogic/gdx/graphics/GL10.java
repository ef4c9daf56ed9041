// Stand-in for libgdx's GL10 (2012 API): the GL calls and constants the project uses.
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_COLOR_BUFFER_BIT = 0x4000, GL_SRC_ALPHA = 0x0302, GL_ONE_MINUS_SRC_ALPHA = 0x0303;

	void glClear(int mask);

	void glViewport(int x, int y, int width, int height);
}
