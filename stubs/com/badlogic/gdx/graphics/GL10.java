// Stand-in for libgdx's GL10 (2012 API): the two GL calls the project makes.
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_COLOR_BUFFER_BIT = 0x4000;

	void glClear(int mask);

	void glViewport(int x, int y, int width, int height);
}
