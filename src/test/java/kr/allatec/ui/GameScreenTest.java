/*
 * Plays TOP 1 stage 1 through GameTest and checks the in-game buttons in bs.gameScreen.itemImage.
 * A lost game must show restart and menu. The back key pauses with sound and vibration toggles
 * saved to the "bs" preferences. The bomb and skin buttons change the loaded bubble and the switch
 * flag. Each test starts from a fresh activity, so a field set on bs before a tap decides what the
 * game sees.
 */
package kr.allatec.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import org.junit.Test;

import kr.allatec.bs.GameLogic;
import kr.allatec.bs.GameTest;

public class GameScreenTest extends GameTest {

	ImageButton[] items() {
		return bs.gameScreen.itemImage;
	}

	SharedPreferences saved() {
		return activity.getSharedPreferences("bs", Context.MODE_PRIVATE);
	}

	/**
	 * Only row index 11 holds a bubble, colour 0 at column 4. A colour-1 bubble is then aimed at
	 * 7.5625 units by 20, which is 242 by 640 stage pixels, and once it is fixed the game is over,
	 * as the first test asserts.
	 */
	void gameOver() {
		play(0);
		// The first eleven rows have length 0, so board() adds nothing for them.
		int[][] rows = new int[12][0];
		rows[11] = new int[] { -1, -1, -1, -1, 0 };
		board(rows);
		load(1);
		shoot(7.5625f, 20);
		frames(200);
	}

	@Test
	public void gameOverShowsRestartAndMenu() {
		gameOver();
		assertEquals(GameLogic.GAMEOVER, bs.logic.gameState);
		// Index 5 restarts and 7 leaves for the menu, as the next test shows; 6 resumes from the
		// pause and stays hidden once the game is lost.
		assertTrue(items()[8].visible && items()[5].visible && items()[7].visible);
		assertFalse(items()[6].visible);
	}

	@Test
	public void restartStartsAnewAndMenuLeaves() {
		gameOver();
		tap(items()[5]);
		assertEquals(GameLogic.START, bs.logic.gameState);
		// 38 is the count stage 1 starts with, as openRowStartsTheGame also checks, so the restart
		// rebuilt the board.
		assertEquals(38, bubbleCount());
		assertFalse(items()[8].visible);
		// back() pauses, and in the pause index 7 is visible, as
		// backPausesWithSettingsThatAreSaved asserts.
		back();
		tap(items()[7]);
		assertSame(bs.mainScreen, bs.getScreen());
		assertEquals(0, bubbleCount());
	}

	@Test
	public void backPausesWithSettingsThatAreSaved() {
		play(0);
		back();
		assertEquals(GameLogic.PAUSE, bs.logic.gameState);
		assertTrue(items()[6].visible && items()[7].visible);
		ImageButton[] setting = bs.gameScreen.imgSetting;
		assertTrue(setting[0].visible && setting[2].visible);
		tap(setting[0]);
		tap(setting[2]);
		assertTrue(setting[1].visible && setting[3].visible);
		// Tapping settings 0 and 2 swaps each for its partner at 1 and 3 and stores 1 under
		// "sound" and "vib"; with getInt's default of 0, a missing key fails.
		assertEquals(1, saved().getInt("sound", 0));
		assertEquals(1, saved().getInt("vib", 0));
		tap(setting[3]);
		assertEquals(100, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		tap(items()[6]);
		assertEquals(GameLogic.PLAYING, bs.logic.gameState);
		// STEP must equal TIMESTEP exactly after resume, with a tolerance of 0.
		assertEquals(GameLogic.TIMESTEP, bs.logic.STEP, 0);
		assertFalse(items()[6].visible);
	}

	@Test
	public void bombsLoadWhileTheyLast() {
		play(0);
		// With m_bomb2 at 0, item 1 must leave a plain bubble, a number under 9, loaded.
		bs.m_bomb2 = 0;
		tap(items()[1]);
		assertTrue(bs.logic.launchBubble.bubblenum < 9);
		tap(items()[2]);
		assertEquals(11, bs.logic.launchBubble.bubblenum);
		assertEquals(2, saved().getInt("bomb3", 0));
		tap(items()[0]);
		assertEquals(3, bs.m_bomb1);
	}

	@Test
	public void skinButtonsSwitchTheBubbles() {
		play(0);
		tap(items()[3]);
		assertEquals(1, bs.m_switchBubble);
		assertTrue(items()[4].visible && !items()[3].visible);
		tap(items()[4]);
		assertEquals(0, bs.m_switchBubble);
	}
}
