// Stand-in for libgdx's AndroidApplication (2012 API): no GL; a plain View passes input and a main-looper Handler runs the frames.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import java.util.ArrayList;
import java.util.List;

public class AndroidApplication extends Activity implements Application {
	private static final long FRAME_MS = 16;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<Runnable> runnables = new ArrayList<>();
	private final Runnable frame = this::frame;
	private ApplicationListener listener;
	private View view;
	private Input input;
	private ViewGraphics graphics;
	private boolean created, paused;
	private long last;

	private static class ViewGraphics extends Graphics {
		ViewGraphics(View v) {
			view = v;
		}

		void setDelta(float d) {
			deltaTime = d;
		}
	}

	public View initializeForView(ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		// Touches reach the processor at once on the main thread, always as pointer 0. libgdx
		// instead queues them for the next frame and tracks each pointer.
		view = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent e) {
				InputProcessor p = input.getInputProcessor();
				int x = (int) e.getX(), y = (int) e.getY();
				if (p != null) {
					switch (e.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
						p.touchDown(x, y, 0, 0);
						break;
					case MotionEvent.ACTION_MOVE:
						p.touchDragged(x, y, 0);
						break;
					case MotionEvent.ACTION_UP:
						p.touchUp(x, y, 0, 0);
						break;
					}
				}
				return true;
			}
		};
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		Gdx.app = this;
		Gdx.graphics = graphics = new ViewGraphics(view);
		Gdx.input = input = new Input();
		Gdx.files = new Files();
		Gdx.audio = new Audio();
		Gdx.gl = new GL20() {
			public void glClear(int mask) {
			}

			public void glViewport(int x, int y, int width, int height) {
			}
		};
		handler.removeCallbacks(frame);
		handler.post(frame);
		return view;
	}

	public void postRunnable(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	/**
	 * Frames run from a main-looper Handler every 16 ms, unlike libgdx, which renders on its own
	 * GL thread.
	 */
	private void frame() {
		handler.postDelayed(frame, FRAME_MS);
		long now = SystemClock.uptimeMillis();
		if (!created) {
			if (view.getWidth() == 0 || view.getHeight() == 0) return;
			created = true;
			last = now;
			listener.create();
			listener.resize(view.getWidth(), view.getHeight());
		}
		graphics.setDelta((now - last) / 1000f);
		last = now;
		Runnable[] todo;
		synchronized (runnables) {
			todo = runnables.toArray(new Runnable[0]);
			runnables.clear();
		}
		for (Runnable r : todo)
			r.run();
		listener.render();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		int key = e.getKeyCode();
		InputProcessor p = input == null ? null : input.getInputProcessor();
		if (p != null && e.getAction() == KeyEvent.ACTION_DOWN) p.keyDown(key);
		if (p != null && e.getAction() == KeyEvent.ACTION_UP) p.keyUp(key);
		if (key == KeyEvent.KEYCODE_BACK && input != null && input.isCatchBackKey()) return true;
		return super.dispatchKeyEvent(e);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(frame);
		paused = true;
		if (created) listener.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!paused || listener == null) return;
		paused = false;
		if (created) {
			last = SystemClock.uptimeMillis();
			listener.resume();
		}
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(frame);
		if (created) listener.dispose();
	}
}
