/*
 * Builds a 480x800 mode-selection screen with four TOP buttons that unlock according to bs.m_mode.
 * Picking an unlocked mode fades the screen out, records the mode number and moves to the stage
 * screen. show() rebuilds the whole stage each time it runs, so render() needs show() to have run
 * first. Input goes through a multiplexer: the stage gets events first so button clicks reach
 * their listeners, then this screen, whose keyDown sends BACK to the main screen.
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

public class ModeScreen implements Screen, InputProcessor {

	BubbleShooter bs;
	SpriteBatch batch;
	public Stage stage;
	/**
	 * Holds the handler bs had when this screen was built; each mode pick posts message 0 to it
	 * after the screen switch.
	 */
	public Handler handler;
	Image[] background = new Image[2];
	Button newGameButton;
	/**
	 * Slots 4 to 7 hold the always-visible mode1 images underneath. Slots 0 to 3 hold the mode0
	 * buttons laid over them, shown only when unlocked, and only these get click listeners.
	 */
	ImageButton[] modeButton = new ImageButton[8];
	Vector2 point;
	Label[] modeLabel = new Label[4];
	
	public ModeScreen(BubbleShooter bs, SpriteBatch batch) {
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
		
		// Each show() builds a fresh stage, so the previous one is disposed first rather than left
		// behind on every return to this screen.
		if (stage != null) stage.dispose();
		stage = new Stage(480, 800, true);
		Gdx.input.setInputProcessor(this);

		// 배경(bgrnd, bgrnd1)
		float[][] bgpos = {{0,400},{0,0}};
		for ( int i = 0; i < 2; i++ ) {
			// The region name joins "bg", the current bs.bgrnd and the index, so bgrnd 3 gives
			// bg30 for the upper half at y 400 and bg31 for the lower half at y 0.
			background[i] = new Image(bs.assets.atlas.findRegion("bg" + bs.bgrnd + i));
			background[i].x = bgpos[i][0];
			background[i].y = bgpos[i][1];
			stage.addActor(background[i]);
		}

		// 모드
		float[][] pos = {{125,162},{125,251},{125,340},{125,429}};
		// Both tables hold the same top-down offsets, so each overlay button and its label sit
		// exactly on their base image.
		float[][] pos2 = {{125,162},{125,251},{125,340},{125,429}};

		for ( int i = 0; i < 4; i++ ) {
			modeButton[i+4] = new ImageButton(bs.assets.atlas.findRegion("mode1"));
			modeButton[i+4].x = pos2[i][0];
			// Offsets are measured from the top, but the stage's y axis grows upward, so
			// subtracting offset and height puts the top edge at the offset; for the first row
			// that top edge is at 800 - 162 = 638.
			modeButton[i+4].y = 800 - pos2[i][1] - modeButton[i+4].getImage().getRegion().getRegionHeight();
			modeButton[i+4].visible = true;
			stage.addActor(modeButton[i+4]);
		}
		// Added after the base images so they draw over them; they start hidden until the m_mode
		// checks below reveal them.
		for ( int i = 0; i < 4; i++ ) {
			modeButton[i] = new ImageButton(bs.assets.atlas.findRegion("mode0"));
			modeButton[i].x = pos[i][0];
			modeButton[i].y = 800 - pos[i][1] - modeButton[i].getImage().getRegion().getRegionHeight();
			modeButton[i].visible = false;
			stage.addActor(modeButton[i]);
		}

		// This scale is set on the shared font, so every other user of Assets.gtFont sees it too.
		Assets.gtFont.setScale(2f);
		for ( int i = 0; i < 4; i++ ) {
			Color color;
			// With m_mode 2, TOP 1 and TOP 2 are white and TOP 3 and TOP 4 are black.
			if ( i <= bs.m_mode-1 ) color = Color.WHITE;
			else color = Color.BLACK;
			modeLabel[i] = new Label("TOP "+(i+1), new Label.LabelStyle(Assets.gtFont, color));
			modeLabel[i].width = 243;
			modeLabel[i].height = 92;
			modeLabel[i].setAlignment(1);
			modeLabel[i].x = pos[i][0];
			modeLabel[i].y = 800 - pos[i][1] - modeButton[i].getImage().getRegion().getRegionHeight();
			stage.addActor( modeLabel[i]);
		}

		// show the buttons of the modes unlocked so far
		if ( bs.m_mode == 1 ) modeButton[0].visible = true;
		// An m_mode outside 1 to 4 leaves every overlay hidden, while the labels still follow the
		// white-below-m_mode rule.
		if ( bs.m_mode == 2 ) { modeButton[0].visible = true; modeButton[1].visible = true; }
		if ( bs.m_mode == 3 ) { modeButton[0].visible = true; modeButton[1].visible = true; modeButton[2].visible = true;}
		if ( bs.m_mode == 4 ) { modeButton[0].visible = true; modeButton[1].visible = true; modeButton[2].visible = true; modeButton[3].visible = true;}

		InputMultiplexer m = new InputMultiplexer();
		m.addProcessor(stage);

		m.addProcessor(this);
		Gdx.input.setInputProcessor(m);

		modeButton[0].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {
				if ( bs.m_sound == 0 ) Assets.selectSound.play();

				// The screen switch waits for a 0.5 second fade of the root group to finish.
				stage.getRoot().action(
						FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {

							@Override
							public void completed(Action action) {

								// touchmode is set before setScreen so the value is already in
								// place when the stage screen takes over.
								bs.touchmode = 1;
								bs.setScreen( bs.stageScreen );
								handler.sendMessage(Message.obtain(handler, 0));

							}
						}));				
			}
		});

		modeButton[1].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {
				// Modes 2 to 4 also check m_mode on click, using 2, 3 and 4 as thresholds.
				if (  bs.m_mode >= 2 ){
					if ( bs.m_sound == 0 ) Assets.selectSound.play();

					stage.getRoot().action(
							FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {

								@Override
								public void completed(Action action) {

									bs.touchmode = 2;
									bs.setScreen( bs.stageScreen );
									handler.sendMessage(Message.obtain(handler, 0));

								}
							}));				
				}
			}
		});

		modeButton[2].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {

				if (  bs.m_mode >= 3 ){
					if ( bs.m_sound == 0 ) Assets.selectSound.play();

					stage.getRoot().action(
							FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {

								@Override
								public void completed(Action action) {

									bs.touchmode = 3;
									bs.setScreen( bs.stageScreen );
									handler.sendMessage(Message.obtain(handler, 0));

								}
							}));				
				}
			}
		});
		modeButton[3].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {
				if (  bs.m_mode >= 4 ){
					if ( bs.m_sound == 0 ) Assets.selectSound.play();

					stage.getRoot().action(
							FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {

								@Override
								public void completed(Action action) {

									bs.touchmode = 4;
									bs.setScreen( bs.stageScreen );
									handler.sendMessage(Message.obtain(handler, 0));

								}
							}));				
				}

			}
		});   		


		stage.getRoot().action(
				FadeIn.$(1.5f));	
	}

	@Override
	public boolean keyDown(int keycode) {
		// BACK switches at once with no fade; returning false leaves the key event unhandled.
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
