/*
 * A plain screen that draws a two-part background in a fixed 480 x 800 stage with a fade-in, for
 * use behind the Android stage list. Each show builds a new stage and routes input first to the
 * stage and then to this screen, whose only real handler is keyDown for BACK. ShopScreen reuses it
 * by adding its own actors after show.
 */
package kr.allatec.ui;

import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import kr.allatec.bs.BubbleShooter;

/**
 * Background behind the Android stage list (handler message 0 fills and shows it). BACK hides the list
 * and returns to the mode screen of the game being played.
 */
public class StageScreen implements Screen, InputProcessor {

	BubbleShooter bs;
	SpriteBatch batch;
	public Stage stage;
	public Handler handler;
	Image[] background = new Image[2];

	public StageScreen(BubbleShooter bs, SpriteBatch batch) {
		this.bs = bs;
		this.batch = batch;
		// The game's main-thread handler, through which BACK asks for the stage list to be hidden.
		handler = bs.handler;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// act advances the fade-in action before draw.
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
		// A new stage per show; the previous one is freed first so its resources are not kept.
		if (stage != null) stage.dispose();
		// The stage uses the 480 x 800 layout space, so the positions below are in those units
		// whatever the real screen size.
		stage = new Stage(480, 800, true);

		// The top half image goes at y 400 and the bottom half at 0. The region names join the set
		// and the half, so set 2 uses "bg20" and "bg21".
		float[][] bgpos = {{0,400},{0,0}};
		for ( int i = 0; i < 2; i++ ) {
			background[i] = new Image(bs.assets.atlas.findRegion("bg" + bs.bgrnd + i));
			background[i].x = bgpos[i][0];
			background[i].y = bgpos[i][1];
			stage.addActor(background[i]);
		}

		InputMultiplexer m = new InputMultiplexer();
		m.addProcessor(stage);
		// The stage comes first, so its buttons see touches before this screen; the touch methods
		// here return false and claim nothing.
		m.addProcessor(this);
		Gdx.input.setInputProcessor(m);

		stage.getRoot().action(FadeIn.$(1.5f));
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			// Message 1 hides the list on the UI thread, since the view cannot be changed from the
			// render thread.
			handler.sendMessage(Message.obtain(handler, 1));
			if ( bs.m_gamemode == 0 ) bs.setScreen( bs.modeScreen );
			else bs.setScreen( bs.modeScreen2 );
		}
		// BACK is not marked as handled.
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
