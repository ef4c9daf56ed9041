// Stand-in for libgdx's Stage (2012 API): draws nothing; hit-tests buttons and runs actions.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import java.util.List;

public class Stage implements InputProcessor {
	private final float width, height;
	private final Group root = new Group();
	private Button pressed;

	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public Group getRoot() {
		return root;
	}

	public void act(float delta) {
		root.act(delta);
	}

	/**
	 * Draws nothing, unlike libgdx, which renders every visible actor of the root group.
	 */
	public void draw() {
	}

	public void dispose() {
	}

	private float sx(int x) {
		return x * width / Gdx.graphics.getWidth();
	}

	private float sy(int y) {
		float h = Gdx.graphics.getHeight();
		return (h - y) * height / h;
	}

	private static boolean over(Actor a, float x, float y) {
		return x >= a.x && x < a.x + a.width && y >= a.y && y < a.y + a.height;
	}

	/**
	 * Only visible Buttons directly in the root are hit-tested here, topmost first, while libgdx
	 * passes touches through the whole actor tree.
	 */
	public boolean touchDown(int x, int y, int pointer, int button) {
		pressed = null;
		float px = sx(x), py = sy(y);
		List<Actor> actors = root.getActors();
		for (int i = actors.size() - 1; i >= 0; i--) {
			Actor a = actors.get(i);
			if (a instanceof Button && a.visible && over(a, px, py)) {
				pressed = (Button) a;
				return true;
			}
		}
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		Button b = pressed;
		if (b == null) return false;
		pressed = null;
		float px = sx(x), py = sy(y);
		if (b.visible && over(b, px, py) && b.clickListener != null) b.clickListener.click(b, px - b.x, py - b.y);
		return true;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return pressed != null;
	}

	public boolean touchMoved(int x, int y) {
		return false;
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}
}
