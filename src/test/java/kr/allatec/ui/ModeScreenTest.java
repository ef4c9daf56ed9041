/*
 * Checks the stage list, activity.subStageList, that the mode buttons open. It checks the list's
 * visibility, row count, row text and each row's background drawable, and what a click on an open
 * or a locked row does. Unlock progress is set through bs fields before the taps: m_mode for the
 * open TOP slots, and m_maxstage or m_maxstage2 for the stages.
 */
package kr.allatec.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import kr.allatec.bs.GameLogic;
import kr.allatec.bs.GameTest;
import kr.allatec.bs.R;

public class ModeScreenTest extends GameTest {

	/**
	 * Builds the row from the adapter with no view to reuse, so it reflects the current state. It
	 * then compares the text and the drawable resource the background was created from.
	 */
	void assertRow(int position, String text, int art) {
		ListView list = activity.subStageList;
		TextView row = (TextView) list.getAdapter().getView(position, null, list);
		assertEquals(text, row.getText().toString());
		assertEquals(art, shadowOf(row.getBackground()).getCreatedFromResId());
	}

	@Test
	public void openTopListsItsStages() {
		bs.m_mode = 2;
		// With m_maxstage at 103, the TOP 2 list has 100 rows. Position 2, "2-3", has the stage1
		// art, and position 3, "2-4", has stage0, which pins the border between open and locked
		// rows.
		bs.m_maxstage = 103;
		tap(bs.mainScreen.mainButton[1]);
		tap(bs.modeScreen.modeButton[1]);
		assertEquals(2, bs.touchmode);
		assertSame(bs.stageScreen, bs.getScreen());
		assertEquals(View.VISIBLE, activity.subStageList.getVisibility());
		assertEquals(100, activity.subStageList.getAdapter().getCount());
		assertRow(2, "2-3", R.drawable.stage1);
		assertRow(3, "2-4", R.drawable.stage0);
	}

	@Test
	public void lockedTopDoesNothingAndBackLeaves() {
		tap(bs.mainScreen.mainButton[1]);
		tap(bs.modeScreen.modeButton[1]);
		// On a fresh start the second TOP is locked, so the tap stays on the mode screen and the
		// list stays hidden.
		assertSame(bs.modeScreen, bs.getScreen());
		assertEquals(View.INVISIBLE, activity.subStageList.getVisibility());
		back();
		assertSame(bs.mainScreen, bs.getScreen());
	}

	@Test
	public void game2ListsItsStages() {
		// With m_maxstage2 at 5, "1-5" at position 4 is the last row with stage1 art. Clicking it
		// sets m_stage2 to 5, one past the position.
		bs.m_maxstage2 = 5;
		tap(bs.mainScreen.mainButton[2]);
		tap(bs.modeScreen2.modeButton[0]);
		assertEquals(1, bs.touchmode2);
		assertSame(bs.stageScreen2, bs.getScreen());
		assertRow(4, "1-5", R.drawable.stage1);
		assertRow(5, "1-6", R.drawable.stage0);
		activity.subStageList.performItemClick(null, 4, 4);
		frames(100);
		assertEquals(5, bs.m_stage2);
		assertSame(bs.gameScreen, bs.getScreen());
	}

	@Test
	public void openRowStartsTheGame() {
		play(0);
		// Once the game starts, the list is hidden again and row 0 has set m_stage to 1.
		assertEquals(View.INVISIBLE, activity.subStageList.getVisibility());
		assertSame(bs.gameScreen, bs.getScreen());
		assertEquals(1, bs.m_stage);
		assertEquals(GameLogic.PLAYING, bs.logic.gameState);
		assertEquals(38, bubbleCount());
	}

	@Test
	public void lockedRowDoesNothingAndBackReturns() {
		tap(bs.mainScreen.mainButton[1]);
		tap(bs.modeScreen.modeButton[0]);
		// Row 1 is locked on a fresh start, so the click leaves the stage screen and m_stage
		// unchanged. back() then hides the list and returns to the mode screen.
		activity.subStageList.performItemClick(null, 1, 1);
		frames(100);
		assertSame(bs.stageScreen, bs.getScreen());
		assertEquals(1, bs.m_stage);
		back();
		assertEquals(View.INVISIBLE, activity.subStageList.getVisibility());
		assertSame(bs.modeScreen, bs.getScreen());
	}
}
