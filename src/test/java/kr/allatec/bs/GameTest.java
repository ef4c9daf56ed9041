package kr.allatec.bs;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.badlogic.gdx.scenes.scene2d.Actor;

import kr.allatec.actor.Bubble;

// Starts GameActivity at 480x800 and plays it as a player: touches on the game view, keys, frames of the main looper.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class GameTest {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	protected BubbleShooter bs;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		bs = activity.bs;
		frames(100);
	}

	protected void frames(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected View gameView() {
		return ((ViewGroup) activity.subStageList.getParent()).getChildAt(0);
	}

	// A touch at stage (x, y): the stage is 480x800 with y up, the screen y down.
	protected void touch(int action, float x, float y) {
		gameView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 800 - y, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(700);
	}

	protected void tap(Actor button) {
		tap(button.x + button.width / 2, button.y + button.height / 2);
	}

	// From the main menu: START, TOP 1, then a row of the stage list, past the start banner.
	protected void play(int row) {
		tap(240, 478);
		tap(246, 595);
		activity.subStageList.performItemClick(null, row, row);
		frames(3000);
	}

	// Aims at world (x, y), 32 px a unit, releases and waits until the bubble is fixed.
	protected void shoot(float x, float y) {
		while (bs.logic.bBubbleEffect)
			frames(16);
		touch(MotionEvent.ACTION_DOWN, x * 32, y * 32);
		touch(MotionEvent.ACTION_UP, x * 32, y * 32);
		for (int i = 0; i < 300 && bs.logic.moveBubble != null; i++)
			frames(16);
	}

	// Replaces the board by rows of colours, -1 an empty cell.
	protected void board(int[]... rows) {
		for (Bubble b : bs.logic.all())
			bs.logic.remove(b);
		for (int i = 0; i < rows.length; i++)
			for (int j = 0; j < rows[i].length; j++)
				if (rows[i][j] >= 0) bs.logic.addBubble(j, i, rows[i][j]);
	}

	protected int bubbleCount() {
		return bs.logic.all().size();
	}

	protected void load(int color) {
		bs.logic.world.destroyBody(bs.logic.launchBubble.body);
		bs.logic.currentColor = color;
		bs.logic.launchBubble();
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(100);
	}
}
