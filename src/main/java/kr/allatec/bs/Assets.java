/*
 * Loads the shared texture atlas, three default fonts and two sounds into static fields that
 * actors and screens read directly. load has to run before any sprite is created from atlas;
 * BubbleShooter.create calls it before building the logic and screens.
 */
package kr.allatec.bs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {
	public static TextureAtlas atlas;
	public static BitmapFont gtFont, gtFont2, gtFont3;
	public static Sound selectSound, ballhitSnd;

	public static void load() {
		atlas = new TextureAtlas(Gdx.files.internal("data/pack.atlas"));
		gtFont = new BitmapFont();
		gtFont2 = new BitmapFont();
		gtFont3 = new BitmapFont();
		selectSound = Gdx.audio.newSound(Gdx.files.internal("data/select.wav"));
		ballhitSnd = Gdx.audio.newSound(Gdx.files.internal("data/ballhit.wav"));
	}
}
