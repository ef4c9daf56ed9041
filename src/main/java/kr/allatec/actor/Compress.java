package kr.allatec.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;

import kr.allatec.bs.Assets;

// The bar between the top of the world and the ceiling, which grows as the ceiling moves down.
public class Compress {
	public Sprite CompressM, CompressL, CompressR;

	public Compress() {
		CompressM = Assets.atlas.createSprite("compress0");
		CompressL = Assets.atlas.createSprite("compress1");
		CompressR = Assets.atlas.createSprite("compress2");
		set(0);
	}

	public void set(float moveDown) {
		CompressL.setBounds(0, 24.5f - moveDown, 0.5f, moveDown + 0.5f);
		CompressM.setBounds(0.5f, 24.5f - moveDown, 14, moveDown + 0.5f);
		CompressR.setBounds(14.5f, 24.5f - moveDown, 0.5f, moveDown + 0.5f);
	}
}
