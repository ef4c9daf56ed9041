// Stand-in for libgdx's Screen (2012 API): the screen callbacks a Game drives.
package com.badlogic.gdx;

public interface Screen {
	void render(float delta);

	void resize(int width, int height);

	void show();

	void hide();

	void pause();

	void resume();

	void dispose();
}
