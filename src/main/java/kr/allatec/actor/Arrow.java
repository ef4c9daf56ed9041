/*
 * Holds the aim angle and two arrow sprites standing on the launch pivot. update recomputes both
 * rotations from degree alone and ignores its arguments, so a new degree shows only after the next
 * update call.
 */
package kr.allatec.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;

import kr.allatec.bs.Assets;
import kr.allatec.bs.GameLogic;

// The aim: degree in radians, the sprites pivot on (7.5625, 4.71875).
public class Arrow {
	public float degree = (float) (Math.PI / 2);
	public Sprite Arrow1, Arrow2;

	public Arrow() {
		Arrow1 = Assets.atlas.createSprite("arrow0");
		Arrow2 = Assets.atlas.createSprite("arrow1");
		for (Sprite arrow : new Sprite[] { Arrow1, Arrow2 }) {
			arrow.setBounds(GameLogic.PIVOTX - 0.5f, GameLogic.PIVOTY, 1, 4);
			// The origin at the bottom centre of the 1 x 4 sprite makes it turn about the pivot
			// point.
			arrow.setOrigin(0.5f, 0);
		}
		update(0, 0, 0);
	}

	public void update(float delta, float x, float y) {
		// 57.2957795 turns radians into degrees; minus 90 keeps the upward-drawn sprite unturned
		// at PI/2.
		Arrow1.setRotation(degree * 57.2957795f - 90);
		Arrow2.setRotation(degree * 57.2957795f - 90);
	}
}
