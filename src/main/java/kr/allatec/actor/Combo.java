package kr.allatec.actor;

import com.badlogic.gdx.math.Vector2;

// "COMBO +combo": count runs from 1 up to 25; position in stage pixels before compress.
public class Combo {
	public int count = 1, combo, score;
	public Vector2 position;

	public Combo(int combo, int score, float x, float y) {
		this.combo = combo;
		this.score = score;
		position = new Vector2(x, y);
	}
}
