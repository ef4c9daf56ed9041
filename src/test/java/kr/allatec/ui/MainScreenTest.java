/*
 * Taps the buttons of bs.mainScreen.mainButton on a fresh activity and checks where each one
 * leads: the two mode screens, the shop, the exit and help dialogs, the market links and the
 * offers activity. Dialogs are read back through ShadowAlertDialog. Started activities are read
 * through the activity's shadow, where Robolectric records the intents instead of launching them.
 */
package kr.allatec.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.donple.cpa.CpaModule;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import kr.allatec.bs.GameTest;

public class MainScreenTest extends GameTest {

	void menu(int i) {
		tap(bs.mainScreen.mainButton[i]);
	}

	@Test
	public void startShowsTheOpenTopSlots() {
		// With m_mode at 2, exactly the first two of the four mode buttons must be visible.
		bs.m_mode = 2;
		menu(1);
		assertSame(bs.modeScreen, bs.getScreen());
		assertEquals(0, bs.m_gamemode);
		boolean[] shown = new boolean[4];
		for (int i = 0; i < 4; i++)
			shown[i] = bs.modeScreen.modeButton[i].visible;
		assertArrayEquals(new boolean[] { true, true, false, false }, shown);
	}

	@Test
	public void game2ShowsTop1() {
		menu(2);
		assertSame(bs.modeScreen2, bs.getScreen());
		assertEquals(1, bs.m_gamemode);
		assertTrue(bs.modeScreen2.modeButton[0].visible);
	}

	@Test
	public void shopShowsTheShop() {
		menu(3);
		assertSame(bs.shopScreen, bs.getScreen());
	}

	@Test
	public void exitAndBackAskToExit() {
		menu(4);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertEquals("Exit?", shadowOf(exit).getMessage());
		exit.dismiss();
		// Once the first exit dialog is dismissed, the back key must open a new one and leave the
		// activity running.
		back();
		assertNotSame(exit, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void rateAndFreeOpenTheMarket() {
		menu(9);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=kr.allatec.bs", rate.getDataString());
		// The pause and resume stop and repost the frame Handler of the application stub before
		// menu 10 is tapped.
		controller.pause().resume();
		menu(10);
		assertEquals("market://search?q=pub:allatec", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void helpShowsTheHelpDialogThenTheMenu() {
		menu(11);
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Help", shadowOf(help).getTitle());
		// The menu root's alpha is 0 while help is open and back at 1 within 100 ms of dismissing
		// it, to within 0.01.
		assertEquals(0, bs.mainScreen.stage.getRoot().color.a, 0.01f);
		help.dismiss();
		frames(100);
		assertEquals(1, bs.mainScreen.stage.getRoot().color.a, 0.01f);
	}

	@Test
	public void offersStartCpaModule() {
		menu(12);
		// The offers button is checked by the class name of the started component, CpaModule.
		assertEquals(CpaModule.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
