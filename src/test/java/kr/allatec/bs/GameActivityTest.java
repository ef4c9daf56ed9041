/*
 * Robolectric tests of the activity and the game objects set up by GameTest. One checks the start
 * state: main menu, a 480 x 800 screen, a refreshing ad and the hidden stage list. The other
 * checks that progress survives a full activity shutdown and rebuild.
 */
package kr.allatec.bs;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;
import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GameActivityTest extends GameTest {

	@Test
	public void startsAtTheMainMenu() {
		assertSame(bs.mainScreen, bs.getScreen());
		assertNotNull(bs.gameScreen);
		// At 480 x 800 both scale factors come out as 1.
		assertEquals(480, bs.m_nRealScrWidth);
		assertEquals(800, bs.m_nRealScrHeight);
		ViewGroup layout = (ViewGroup) activity.subStageList.getParent();
		AdView ad = (AdView) layout.getChildAt(1);
		assertTrue(ad.isRefreshing());
		assertArrayEquals(new String[] { "YOUR_GCM_SENDER_ID" }, GCMRegistrar.getSenderIds());
		// The list stays hidden until handler message 0 shows it.
		assertEquals(View.INVISIBLE, activity.subStageList.getVisibility());
	}

	@Test
	public void savedDataSurvivesARestart() {
		bs.m_sound = 1;
		bs.m_vib = 1;
		bs.m_mode = 3;
		bs.m_stage = 5;
		bs.m_stage2 = 2;
		bs.m_maxstage = 7;
		bs.m_maxstage2 = 4;
		bs.m_coin = 900;
		bs.m_bomb1 = 1;
		bs.m_bomb2 = 2;
		bs.m_bomb3 = 9;
		// The values are only set in fields here; the activity going through pause to destroy is
		// what has to write them out.
		controller.pause().stop().destroy();
		BubbleShooter again = Robolectric.buildActivity(GameActivity.class).setup().get().bs;
		// Each expected value differs from the field's initial value, so the test fails if any key
		// is lost or read back under the wrong name.
		assertArrayEquals(new int[] { 1, 1, 3, 5, 2, 7, 4, 900, 1, 2, 9 }, new int[] { again.m_sound, again.m_vib, again.m_mode,
			again.m_stage, again.m_stage2, again.m_maxstage, again.m_maxstage2, again.m_coin, again.m_bomb1, again.m_bomb2, again.m_bomb3 });
	}
}
