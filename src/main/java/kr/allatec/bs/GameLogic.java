/*
 * Runs one round of play on a Box2D world with zero gravity. init builds the walls, the ceiling
 * and a seeded board; setMoveBubble fires the loaded bubble; update steps the world each frame and
 * ages the effects. When the contact listener marks the flying bubble fixed, fixMoveBubble snaps
 * it into the grid and pops a colour group or a bomb's reach. It then drops what no longer hangs
 * from row 0, scores, may lower the ceiling, and sets CLEAR or GAMEOVER. The bubbles array and the
 * bodies in the world must stay in step: addBubble and remove each change both together.
 */
package kr.allatec.bs;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.World;

import kr.allatec.actor.Arrow;
import kr.allatec.actor.Bubble;
import kr.allatec.actor.Combo;
import kr.allatec.actor.Compress;
import kr.allatec.actor.Edge;
import kr.allatec.actor.Score;

/**
 * The board: a world of 15 x 25 units (32 px a unit), a grid of BUBBLE_X + 1 columns (one fewer on odd
 * rows, which sit half a cell right) and BUBBLE_Y rows hanging from the ceiling.
 */
public class GameLogic {
	public static final int START = 0, PLAYING = 1, PAUSE = 2, CLEAR = 3, NEXTSTAGE = 4, NEXTMODE = 5, GAMEOVER = 6;
	public static final int BUBBLE_X = 9, BUBBLE_Y = 13;
	public static final float TIMESTEP = 1 / 60f, PAUSESTEP = 0;
	public static final float PIVOTX = 7.5625f, PIVOTY = 4.71875f;
	/**
	 * Game-over line: a bubble whose bottom edge goes below y 8.1875 ends the game.
	 */
	static final float LINE = 8.1875f;

	BubbleShooter bs;
	public World world;
	public int gameState;
	public float STEP = TIMESTEP;
	public Bubble[][] bubbles, bubbles2;
	public Vector<Bubble> bubbleEffect = new Vector<Bubble>();
	public Vector<Score> bubbleScore = new Vector<Score>();
	public Vector<Combo> comboEffect = new Vector<Combo>();
	public Bubble launchBubble, nextBubble, moveBubble;
	public Arrow arrow;
	public Compress compress;
	public int currentColor;
	public float moveDown;
	public boolean bCompress, bBubbleEffect, setBackground;
	public float startposx, startdelay, clearposx, cleardelay;
	Edge ceiling;
	Random random = new Random();
	int colors, combo, missed;

	public GameLogic(BubbleShooter bs) {
		this.bs = bs;
		// Creates the empty arrays and lists so screens can read them before the first init; world
		// stays null until init.
		clearBoard();
	}

	public void init() {
		world = new World(new Vector2(0, 0), true);
		world.setContactListener(new GameContact(this));
		bs.bgrnd = random.nextInt(3);
		setBackground = true;
		gameState = START;
		startposx = startdelay = clearposx = cleardelay = 0;
		moveDown = 0;
		bCompress = bBubbleEffect = false;
		combo = missed = 0;
		bs.m_score = 0;
		STEP = TIMESTEP;
		clearBoard();
		new Edge(world, "wall", 0, 0, 0, 25);
		new Edge(world, "wall", 15, 0, 15, 25);
		ceiling = new Edge(world, "ceiling", 0, 24.5f, 15, 24.5f);
		arrow = new Arrow();
		compress = new Compress();

		// The board of a stage is the same each time it is played.
		int stage = bs.m_gamemode == 0 ? bs.m_stage : bs.m_stage2;
		// Seeding with the stage number fixes the layout. Stage 1 gives 4 colours and 4 rows,
		// stage 41 gives 8 rows, and stage 51 gives 5 colours and 4 rows again.
		Random layout = new Random(stage);
		colors = Math.min(9, 4 + (stage - 1) / 50);
		for (int i = 0; i < 4 + (stage - 1) % 50 / 10; i++)
			for (int j = 0; j < columns(i); j++)
				addBubble(j, i, layout.nextInt(colors));
		// Chosen after the board is filled, so the first shot is a colour already on it.
		currentColor = nextColor();
		launchBubble();
		nextBubble = new Bubble("Next Bubble", nextColor(), 5.5f, 3.0f);
	}

	public void launchBubble() {
		launchBubble = new Bubble("Launch Bubble", currentColor, PIVOTX, PIVOTY);
		// A static sensor at the pivot only marks the loaded bubble in the world; sensors report
		// contacts but push nothing.
		launchBubble.createBody(world, BodyType.StaticBody, true);
	}

	public void setMoveBubble() {
		moveBubble = new Bubble("Move Bubble", currentColor, PIVOTX, PIVOTY);
		moveBubble.createBody(world, BodyType.DynamicBody, false);
		// 25 units a second along the aim: degree PI/2 gives velocity (0, 25), straight up.
		moveBubble.body.setLinearVelocity(25 * (float) Math.cos(arrow.degree), 25 * (float) Math.sin(arrow.degree));
	}

	public void update(float delta, float x, float y) {
		// The world is not stepped on the frame that starts the next stage, because nextStage may
		// replace it in init.
		if (gameState == NEXTSTAGE) {
			nextStage();
			return;
		}
		// STEP is TIMESTEP during play; setting it to PAUSESTEP (0) freezes the physics while
		// effects still age.
		world.step(STEP, 6, 2);
		arrow.update(delta, x, y);
		if (moveBubble != null) {
			// Sprites follow the body only while the bubble flies; once it is fixed, the grid cell
			// sets its position.
			moveBubble.setPosition(moveBubble.body.getPosition().x, moveBubble.body.getPosition().y);
			if (moveBubble.fixed)
				fixMoveBubble();
		}
		for (Iterator<Bubble> it = bubbleEffect.iterator(); it.hasNext();)
			if (++it.next().effectCnt >= 6) it.remove();
		bBubbleEffect = !bubbleEffect.isEmpty();
		for (Iterator<Score> it = bubbleScore.iterator(); it.hasNext();)
			if (--it.next().count <= 0) it.remove();
		for (Iterator<Combo> it = comboEffect.iterator(); it.hasNext();)
			if (++it.next().count > 25) it.remove();
		for (int i = 0; i < BUBBLE_Y; i++)
			for (int j = 0; j <= BUBBLE_X; j++)
				if (bubbles2[j][i] != null) {
					Bubble drop = bubbles2[j][i];
					// A dropped bubble has no body any more, so it falls by 0.5 units a frame
					// through its sprite alone until it is out of sight below y -0.75.
					drop.setPosition(drop.getX(), drop.getY() - 0.5f);
					if (drop.getY() < -Bubble.RADIUS) bubbles2[j][i] = null;
				}
	}

	// The moving bubble has stopped: it takes a grid cell, then pops, drops, compresses and loads the next.
	void fixMoveBubble() {
		// moveBubble is cleared first so the next update does not fix it again, and the body's
		// position is read before the body is destroyed.
		Bubble shot = moveBubble;
		moveBubble = null;
		float x = shot.body.getPosition().x, y = shot.body.getPosition().y;
		world.destroyBody(shot.body);
		int[] cell = freeCell(shot, x, y);
		Bubble placed = addBubble(cell[0], cell[1], shot.bubblenum);

		List<Bubble> popped = new ArrayList<Bubble>();
		if (placed.bubblenum >= 9) {
			// Bomb 9, 10 or 11 reaches 1.6, 3.1 or 4.6 units. Since the placed bomb is at distance
			// 0 from itself, it pops too.
			float radius = 1.5f * (placed.bubblenum - 8) + 0.1f;
			for (Bubble b : all())
				if (distance(placed, b) <= radius) popped.add(b);
		} else {
			Set<Bubble> group = connected(placed, placed.bubblenum);
			if (group.size() >= 3) popped.addAll(group);
		}
		for (Bubble b : popped) {
			remove(b);
			bubbleEffect.add(b);
			score(b, 10);
		}
		if (popped.isEmpty()) {
			combo = 0;
			// missed is never reset when a shot pops something, so the count of misses runs over
			// the whole round.
			if (++missed % 8 == 0) compress();
		} else {
			// Bubbles not linked to row 0 by neighbours of any colour move from bubbles to
			// bubbles2 in the same cell and start falling.
			Set<Bubble> held = connected(null, -1);
			for (Bubble b : all())
				if (!held.contains(b)) {
					remove(b);
					bubbles2[b.curPosX][b.curPosY] = b;
					score(b, 20);
				}
			if (++combo >= 2) {
				// Pops on consecutive shots build the combo: the second in a row adds 100, the
				// third 150.
				bs.m_score += combo * 50;
				comboEffect.add(new Combo(combo, combo * 50, placed.getX() * 32, (placed.getY() + moveDown) * 32));
			}
		}

		// The board is checked only after fixing, so CLEAR is set on the shot that empties it; a
		// new launch bubble is still loaded below.
		if (all().isEmpty())
			gameState = CLEAR;
		for (Bubble b : all())
			if (b.getY() - Bubble.RADIUS < LINE) {
				gameState = GAMEOVER;
				for (Bubble over : all()) {
					remove(over);
					bubbleEffect.add(over);
				}
				bBubbleEffect = true;
				// The game ends before the next bubble is loaded, so launchBubble keeps the bubble
				// already fired.
				return;
			}
		currentColor = nextBubble.bubblenum;
		launchBubble();
		nextBubble = new Bubble("Next Bubble", nextColor(), 5.5f, 3.0f);
	}

	// A free neighbour of the cell hit (row 0 after the ceiling) nearest the bubble; failing that, the free cell nearest it.
	int[] freeCell(Bubble shot, float x, float y) {
		int[] best = null;
		float bestDistance = Float.MAX_VALUE;
		for (int pass = 0; pass < 2 && best == null; pass++)
			for (int i = 0; i < BUBBLE_Y; i++)
				for (int j = 0; j < columns(i); j++) {
					if (bubbles[j][i] != null) continue;
					// Neighbour cells lie 1.5 apart in a row and about 1.5009 apart across rows
					// (0.75 by 1.3), so 1.6 takes just the six around the hit cell.
					boolean near = shot.colPosX < 0 ? i == 0
						: Math.hypot(cellX(j, i) - cellX(shot.colPosX, shot.colPosY), cellY(i) - cellY(shot.colPosY)) < 1.6;
					float d = (float) Math.hypot(cellX(j, i) - x, cellY(i) - y);
					// Pass 0 only takes neighbours; pass 1 runs only if none was free and then
					// takes the nearest free cell anywhere.
					if ((near || pass == 1) && d < bestDistance) {
						bestDistance = d;
						best = new int[] { j, i };
					}
				}
		return best;
	}

	// The bubbles joined to start (colour color), or with start null to row 0 (any colour when color is -1).
	Set<Bubble> connected(Bubble start, int color) {
		ArrayDeque<Bubble> queue = new ArrayDeque<Bubble>();
		if (start != null) queue.add(start);
		else for (Bubble b : all()) if (b.curPosY == 0) queue.add(b);
		Set<Bubble> found = new HashSet<Bubble>(queue);
		while (!queue.isEmpty()) {
			Bubble b = queue.poll();
			for (Bubble c : all())
				if (!found.contains(c) && (color < 0 || c.bubblenum == color) && distance(b, c) < 1.6f) {
					found.add(c);
					queue.add(c);
				}
		}
		return found;
	}

	// Every 8 shots that pop nothing the ceiling and the grid move down a row.
	void compress() {
		// 1.3 is one row height, so after the eighth miss row 0 sits at y 22.45 instead of 23.75.
		moveDown += 1.3f;
		bCompress = true;
		// The ceiling edge was built at y 24.5 in body coordinates, so moving the body to
		// -moveDown puts the edge at 24.5 minus moveDown.
		ceiling.body.setTransform(0, -moveDown, 0);
		compress.set(moveDown);
		for (Bubble b : all()) {
			// cellY already subtracts moveDown, so each sprite is placed first and the body is
			// then moved to the sprite's centre.
			b.setPosition(cellX(b.curPosX, b.curPosY), cellY(b.curPosY));
			b.body.setTransform(b.getX(), b.getY(), 0);
		}
	}

	void nextStage() {
		boolean game2 = bs.m_gamemode != 0;
		int stage = (game2 ? bs.m_stage2 : bs.m_stage) + 1;
		if (game2) {
			bs.m_stage2 = stage;
			bs.m_maxstage2 = Math.max(bs.m_maxstage2, stage);
		} else {
			bs.m_stage = stage;
			bs.m_maxstage = Math.max(bs.m_maxstage, stage);
		}
		bs.SaveData();
		// Clearing stage 5 moves to stage 6 and a fresh init. Clearing stage 100 gives 101, where
		// (101 - 1) % 100 is 0, so the block ends instead.
		if ((stage - 1) % 100 != 0) {
			init();
			return;
		}
		// The last stage of a TOP block was cleared: the next block opens.
		if (!game2) bs.m_mode = Math.min(4, Math.max(bs.m_mode, (stage - 1) / 100 + 1));
		gameState = NEXTMODE;
		stageFinished();
		bs.setScreen(game2 ? bs.modeScreen2 : bs.modeScreen);
	}

	public void stageFinished() {
		clearBoard();
		// With no launch bubble set, the screen has nothing left to shoot or draw.
		launchBubble = nextBubble = moveBubble = null;
		bs.SaveData();
	}

	void clearBoard() {
		bubbles = new Bubble[BUBBLE_X + 1][BUBBLE_Y];
		bubbles2 = new Bubble[BUBBLE_X + 1][BUBBLE_Y];
		bubbleEffect.clear();
		bubbleScore.clear();
		comboEffect.clear();
	}

	Bubble addBubble(int j, int i, int color) {
		// The bubble is built at its cell centre: column 4 of row 1 is at x 0.75 + 6 + 0.75 = 7.5.
		Bubble b = new Bubble("Bubble", color, cellX(j, i), cellY(i));
		b.curPosX = j;
		b.curPosY = i;
		b.createBody(world, BodyType.StaticBody, false);
		bubbles[j][i] = b;
		return b;
	}

	void remove(Bubble b) {
		// The Bubble object outlives its body, so its sprites still serve the pop effect or the
		// drop.
		bubbles[b.curPosX][b.curPosY] = null;
		world.destroyBody(b.body);
	}

	void score(Bubble b, int points) {
		bs.m_score += points;
		// The floating score is placed in pixels at 32 a unit, with moveDown added back.
		bubbleScore.add(new Score(points, b.getX() * 32, (b.getY() + moveDown) * 32));
	}

	List<Bubble> all() {
		// A fresh list each call, so callers may remove bubbles from the grid while looping over
		// it.
		List<Bubble> list = new ArrayList<Bubble>();
		for (int i = 0; i < BUBBLE_Y; i++)
			for (int j = 0; j <= BUBBLE_X; j++)
				if (bubbles[j][i] != null) list.add(bubbles[j][i]);
		return list;
	}

	// A colour on the board, or any of the stage's when it is empty.
	int nextColor() {
		List<Integer> on = new ArrayList<Integer>();
		for (Bubble b : all())
			if (b.bubblenum < 9) on.add(b.bubblenum);
		// Each bubble counts once, so a colour with more bubbles on the board is more likely.
		// Bombs are never chosen, and an empty board falls back to the stage's colours.
		return on.isEmpty() ? random.nextInt(colors) : on.get(random.nextInt(on.size()));
	}

	static int columns(int i) {
		return i % 2 == 0 ? BUBBLE_X + 1 : BUBBLE_X;
	}

	float cellX(int j, int i) {
		// Odd rows shift right by half a cell: cellX(0, 1) is 1.5 where cellX(0, 0) is 0.75.
		return 0.75f + 1.5f * j + (i % 2) * 0.75f;
	}

	float cellY(int i) {
		return 23.75f - 1.3f * i - moveDown;
	}

	float distance(Bubble a, Bubble b) {
		return (float) Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
	}
}
