package kr.allatec.actor;

import com.badlogic.gdx.math.Vector2;

// A floating "+score": count runs from 10 down to 0; position in stage pixels before compress.
public class Score {
	public int count = 10, score;
	public Vector2 position;

	public Score(int score, float x, float y) {
		this.score = score;
		position = new Vector2(x, y);
	}
}
