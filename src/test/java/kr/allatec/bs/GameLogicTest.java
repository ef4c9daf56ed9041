/*
 * Plays whole shots through the touch input and frame loop inherited from GameTest, then checks
 * the grid, score, effects and state that GameLogic leaves behind. The cases cover sticking, pops
 * and drops, combos, the ceiling moving down, clearing a stage or a block, bombs and game over.
 */
package kr.allatec.bs;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Test;

import kr.allatec.actor.Bubble;

public class GameLogicTest extends GameTest {
	/**
	 * Equal to PIVOTX, so a touch at x UP * 32 above the pivot aims straight up.
	 */
	static final float UP = 7.5625f;
	/**
	 * Alternating colours keep any two bubbles of one colour apart, so a shot of colour 0 or 1
	 * below them pops nothing.
	 */
	static final int[] ROW0 = { 0, 1, 0, 1, 0, 1, 0, 1, 0, 1 };

	GameLogic logic() {
		return bs.logic;
	}

	@Test
	public void aimShootStickAndLoadTheNext() {
		play(0);
		board(ROW0);
		load(2);
		int next = logic().nextBubble.bubblenum;
		touch(MotionEvent.ACTION_DOWN, 14 * 32, 2.5f * 32);
		// A touch low and to the right of the pivot is expected to leave the aim at 10 degrees
		// (0.17453292 radians).
		assertEquals(0.17453292f, logic().arrow.degree, 1e-5f);
		touch(MotionEvent.ACTION_MOVE, UP * 32, 20 * 32);
		assertEquals(Math.PI / 2, logic().arrow.degree, 1e-5f);
		touch(MotionEvent.ACTION_UP, UP * 32, 20 * 32);
		assertNull(logic().launchBubble);
		assertNotNull(logic().moveBubble);
		// Up to 300 batches of 16 frames, stopping as soon as the shot is fixed.
		for (int i = 0; i < 300 && logic().moveBubble != null; i++)
			frames(16);
		// The shot stops under row 0 and takes column 4 of row 1, whose centre x is 7.5, the
		// nearest to the pivot's 7.5625.
		assertEquals(2, logic().bubbles[4][1].bubblenum);
		assertEquals(next, logic().launchBubble.bubblenum);
	}

	@Test
	public void cellTakenAfterTheCeilingAndAWall() {
		play(0);
		board(new int[] { 0 });
		load(1);
		shoot(UP, 20);
		// Hitting the ceiling, the shot takes the row 0 cell nearest its x: column 5 at 8.25 lies
		// 0.6875 away and column 4 at 6.75 lies 0.8125 away.
		assertNotNull(logic().bubbles[5][0]);
		load(2);
		touch(MotionEvent.ACTION_DOWN, 2 * 32, 6.7f * 32);
		touch(MotionEvent.ACTION_UP, 2 * 32, 6.7f * 32);
		frames(500);
		// Aimed up and to the left, the shot has turned right, so it has bounced off the left
		// wall.
		assertTrue(logic().moveBubble.body.getLinearVelocity().x > 0);
		shoot(UP, 20);
		assertEquals(3, bubbleCount());
	}

	@Test
	public void threeOfAColourPopTwoStayAndTheUnheldDrop() {
		play(0);
		// The -1 entries leave cells empty. The colour 2 bubble in row 1 hangs only from the 0 at
		// column 4, so popping the three 0s drops it: 3 * 10 + 20 = 50.
		board(new int[] { 1, 1, 1, -1, 0, 0, 3, 3 }, new int[] { -1, -1, -1, 2 });
		load(0);
		shoot(UP, 20);
		assertEquals(3 * 10 + 20, bs.m_score);
		assertEquals(4, logic().bubbleScore.size());
		assertEquals(2, logic().bubbles2[3][1].bubblenum);
		assertNull(logic().bubbles[3][1]);
		assertEquals(5, bubbleCount());
		assertTrue(logic().comboEffect.isEmpty());
		load(3);
		// The straight-up shot now reaches the emptied ceiling cell beside the two 3s and pops
		// them, so 30 and a combo of 2 worth 100 are added to the 50.
		shoot(UP, 20);
		assertEquals(2, logic().comboEffect.get(0).combo);
		assertEquals(50 + 30 + 100, bs.m_score);
	}

	@Test
	public void everyEighthShotThatPopsNothingMovesTheCeilingDown() {
		play(0);
		board(ROW0);
		for (int shot = 1; shot <= 8; shot++) {
			assertEquals(0, logic().moveDown, 0);
			// Shots alternate colours 5 and 4, which are not on the board and never form three of
			// one colour, so all eight miss.
			load(4 + shot % 2);
			shoot(UP, 20);
		}
		assertEquals(1.3f, logic().moveDown, 1e-5f);
		assertTrue(logic().bCompress);
		// One row down, both the sprite and the body of the corner bubble sit at 22.45.
		assertEquals(23.75f - 1.3f, logic().bubbles[0][0].getY(), 1e-4f);
		assertEquals(23.75f - 1.3f, logic().bubbles[0][0].body.getPosition().y, 1e-4f);
	}

	@Test
	public void anEmptyBoardStartsTheNextStage() {
		play(0);
		// The shot of colour 0 joins the two 0s in row 0 and pops all three, leaving the board
		// empty.
		board(new int[] { -1, -1, -1, -1, 0, 0 });
		load(0);
		shoot(UP, 20);
		assertEquals(GameLogic.CLEAR, logic().gameState);
		frames(2000);
		assertEquals(2, bs.m_stage);
		assertEquals(2, bs.m_maxstage);
		assertEquals(GameLogic.START, logic().gameState);
		// nextStage saves at once, so maxstage 2 is already in the preferences.
		assertEquals(2, activity.getSharedPreferences("bs", 0).getInt("maxstage", 0));
	}

	@Test
	public void clearingTheLastStageOfABlockOpensTheNext() {
		bs.m_maxstage = 100;
		// Clearing stage 100 gives 101, so block 2 opens, m_mode becomes 2, and the mode screen is
		// shown.
		play(99);
		board(new int[] { -1, -1, -1, -1, 0, 0 });
		load(0);
		shoot(UP, 20);
		frames(2000);
		assertEquals(2, bs.m_mode);
		assertEquals(101, bs.m_maxstage);
		assertSame(bs.modeScreen, bs.getScreen());
		assertTrue(bs.modeScreen.stage.getRoot().getActors().size() > 0);
	}

	@Test
	public void aBombPopsWhatIsInItsReach() {
		play(0);
		board(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 0 }, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 0 },
			new int[] { 2, 3, 4, 5, 6, 7, 8, 0, 1, 2 }, new int[] { 3, 4, 5, 6, 7, 8, 0, 1, 2 });
		// Bomb 10 reaches 1.5 * 2 + 0.1 = 3.1 units, the bound the loops below check.
		load(10);
		shoot(UP, 20);
		Bubble bomb = null;
		for (Bubble b : logic().bubbleEffect)
			if (b.bubblenum == 10) bomb = b;
		for (Bubble b : logic().bubbleEffect)
			assertTrue(logic().distance(bomb, b) <= 3.1f);
		for (Bubble b : logic().all())
			assertTrue(logic().distance(bomb, b) > 3.1f);
		assertTrue(logic().bubbleEffect.size() > 7);
	}

	@Test
	public void aBubblePastTheLineEndsTheGame() {
		play(0);
		// Only row 10 has a bubble, at y 10.75; the first shot lands in row 11 at 9.45, with its
		// bottom at 8.7, still above the 8.1875 line.
		int[][] rows = new int[11][0];
		rows[10] = new int[] { -1, -1, -1, -1, 0 };
		board(rows);
		load(1);
		shoot(UP, 20);
		assertEquals(GameLogic.PLAYING, logic().gameState);
		load(2);
		// The second shot lands in row 12 at 8.15, with its bottom at 7.4 below the line, so every
		// bubble is moved to the effects and the grid is empty.
		shoot(UP, 20);
		assertEquals(GameLogic.GAMEOVER, logic().gameState);
		assertEquals(0, bubbleCount());
	}
}
