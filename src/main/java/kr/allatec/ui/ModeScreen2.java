/*
 * A one-entry variant of the mode screen that builds the same 480x800 stage and background with a
 * single TOP 1 button that is always shown. A click fades the screen out, sets bs.touchmode2 to 1
 * and moves to the second stage screen. show() rebuilds the stage on each run, and render() relies
 * on it having run. Input is multiplexed with the stage first and this screen second, and this
 * screen sends BACK to the main screen.
 */
package kr.allatec.ui;

import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import kr.allatec.bs.Assets;
import kr.allatec.bs.BubbleShooter;

public class ModeScreen2 implements Screen, InputProcessor {

	BubbleShooter bs;
	SpriteBatch batch;
	public Stage stage;
	public Handler handler;
	Image[] background = new Image[2];
	Button newGameButton;
	/**
	 * Only slots 0 and 2 are filled: slot 2 holds a hidden mode1 image and slot 0 the mode0
	 * button, so slots 1 and 3 stay null.
	 */
	ImageButton[] modeButton = new ImageButton[4];
	Vector2 point;
	Label[] modeLabel = new Label[4];
	
	public ModeScreen2(BubbleShooter bs, SpriteBatch batch) {
		this.bs = bs;
		this.batch = batch;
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
		
		// The previous stage is disposed first, because each show() builds a new one.
		if (stage != null) stage.dispose();
		stage = new Stage(480, 800, true);
		Gdx.input.setInputProcessor(this);

		// 배경(bgrnd, bgrnd1)
		float[][] bgpos = {{0,400},{0,0}};
		for ( int i = 0; i < 2; i++ ) {
			// The region name joins "bg", bs.bgrnd and the index; the upper half goes at y 400 and
			// the lower half at y 0.
			background[i] = new Image(bs.assets.atlas.findRegion("bg" + bs.bgrnd + i));
			background[i].x = bgpos[i][0];
			background[i].y = bgpos[i][1];
			stage.addActor(background[i]);
		}

		// 모드
		float[][] pos = {{125,322},{125,411}};
		// Each table holds two rows, but the loops below run only for i = 0, so only the row at
		// offset 322 is used.
		float[][] pos2 = {{125,322},{125,411}};

		for ( int i = 0; i < 1; i++ ) {
			modeButton[i+2] = new ImageButton(bs.assets.atlas.findRegion("mode1"));
			modeButton[i+2].x = pos2[i][0];
			// The top-down offset becomes the stage's bottom-up y, putting the image's top edge at
			// 800 - 322 = 478.
			modeButton[i+2].y = 800 - pos2[i][1] - modeButton[i+2].getImage().getRegion().getRegionHeight();
			modeButton[i+2].visible = false;
			stage.addActor(modeButton[i+2]);
		}
		for ( int i = 0; i < 1; i++ ) {
			modeButton[i] = new ImageButton(bs.assets.atlas.findRegion("mode0"));
			modeButton[i].x = pos[i][0];
			modeButton[i].y = 800 - pos[i][1] - modeButton[i].getImage().getRegion().getRegionHeight();
			modeButton[i].visible = false;
			stage.addActor(modeButton[i]);
		}

		Assets.gtFont.setScale(2f);
		for ( int i = 0; i < 1; i++ ) {
			// The label is always white here, whatever the value of bs.m_mode.
			modeLabel[i] = new Label("TOP "+(i+1), new Label.LabelStyle(Assets.gtFont, Color.WHITE));
			modeLabel[i].width = 243;
			modeLabel[i].height = 92;
			modeLabel[i].setAlignment(1);
			modeLabel[i].x = pos[i][0];
			// Uses the button's region height so the label box lines up with the button.
			modeLabel[i].y = 800 - pos[i][1] - modeButton[i].getImage().getRegion().getRegionHeight();
			stage.addActor( modeLabel[i]);
		}

		// The button is shown without any unlock check, so this mode can always be chosen.
		modeButton[0].visible = true;
	

		// The stage comes first so the button click reaches its listener, and unhandled events
		// then fall through to keyDown.
		InputMultiplexer m = new InputMultiplexer();
		m.addProcessor(stage);

		m.addProcessor(this);
		Gdx.input.setInputProcessor(m);

		modeButton[0].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {
				if ( bs.m_sound == 0 ) Assets.selectSound.play();

				// The switch waits for a 0.5 second fade of the root group.
				stage.getRoot().action(
						FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {

							@Override
							public void completed(Action action) {

								// touchmode2 is set before setScreen so the value is in place when
								// the second stage screen takes over.
								bs.touchmode2 = 1;
								bs.setScreen( bs.stageScreen2 );
								handler.sendMessage(Message.obtain(handler, 0));

							}
						}));				
			}
		});

		// Every show() starts a 1.5 second fade-in of the rebuilt root group.
		stage.getRoot().action(
				FadeIn.$(1.5f));	
	}

	@Override
	public boolean keyDown(int keycode) {
		// BACK goes straight to the main screen with no fade, and the event is reported as
		// unhandled.
		if (keycode == Keys.BACK)
			bs.setScreen( bs.mainScreen );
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
