// Stand-in for libgdx's InputMultiplexer (2012 API): offers each event to its processors in order until one takes it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<>();

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	public void clear() {
		processors.clear();
	}

	private boolean any(Predicate<InputProcessor> event) {
		for (InputProcessor p : processors.toArray(new InputProcessor[0]))
			if (event.test(p)) return true;
		return false;
	}

	public boolean keyDown(int k) {
		return any(p -> p.keyDown(k));
	}

	public boolean keyUp(int k) {
		return any(p -> p.keyUp(k));
	}

	public boolean keyTyped(char c) {
		return any(p -> p.keyTyped(c));
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		return any(p -> p.touchDown(x, y, pointer, button));
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		return any(p -> p.touchUp(x, y, pointer, button));
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return any(p -> p.touchDragged(x, y, pointer));
	}

	public boolean touchMoved(int x, int y) {
		return any(p -> p.touchMoved(x, y));
	}

	public boolean scrolled(int amount) {
		return any(p -> p.scrolled(amount));
	}
}
