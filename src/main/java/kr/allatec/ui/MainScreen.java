/*
 * Builds and runs the game's main menu on a scene2d stage. Each show() call discards any earlier
 * stage and builds a new 480 by 800 one with two background images, thirteen atlas-based image
 * buttons and a version label. It then wires click listeners, most of which fade the stage root
 * out over half a second before switching screen or calling into the BubbleShooter object. Input
 * passes through a multiplexer to the stage first and then to this screen, which reacts only to
 * the Android back key. resume() runs show() again, so the menu is rebuilt after a pause.
 */
package kr.allatec.ui;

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
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import kr.allatec.bs.Assets;
import kr.allatec.bs.BubbleShooter;

public class MainScreen implements Screen, InputProcessor {

	BubbleShooter			bs;
	SpriteBatch				batch;
	Stage					stage;
	Vector2					point;
	Image[] background = new Image[2];
	/**
	 * Only indices 0 to 12 are filled by show(); each gets the atlas region "menu" plus its index.
	 */
	ImageButton[] mainButton = new ImageButton[14];
	Button				newGameButton;
	float showtime = 0.5f;
	
	public MainScreen(BubbleShooter bs, SpriteBatch batch) {
		this.bs = bs;
		this.batch = batch;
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

	/**
	 * Clears the colour buffer, then act() advances running actions such as the fade-outs before
	 * draw() paints the stage; the stage must already exist, which show() ensures.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act( delta );
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	/**
	 * Running show() again replaces the stage, so any fade left on the old root is discarded and
	 * the input processor is registered again.
	 */
	@Override
	public void resume() {
		show();
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);

		// show() can run more than once, since resume() calls it, so the old stage is disposed
		// before a new one replaces it.
		if (stage != null) stage.dispose();
		stage = new Stage( 480, 800, true);

		int i;
		// Bottom-left positions in stage units: background 0 covers from y=400 upward, background
		// 1 from y=0.
		float[][] bgpos = new float[][]
			{
				{ 0, 400 },
				{ 0, 0 }
			};
		// Offsets from the stage's top-left corner, with y measured downward; the button loop
		// converts each y into libGDX's bottom-up stage coordinate.
		float[][] pos = new float[][]
			{
				{ 16, 28 },
				{ 122, 282 },
				{ 122, 374 },
				{ 122, 466 },
				{ 122, 558 },
				{ 13, 480 },
				{ 13, 480 },
				{ 13, 580 },
				{ 13, 580 },
				{ 13, 580 },
				{ 13, 480 },
				{ 394, 480 },
				{ 394, 580 }
			};
		
		for(i=0 ; i<2 ; i++) {
			// Region names join "bg", bs.bgrnd and the index, so a bgrnd of 2 selects "bg20" and
			// "bg21".
			background[i] = new Image(bs.assets.atlas.findRegion("bg" + bs.bgrnd + i));
			background[i].x = bgpos[i][0];
			background[i].y = bgpos[i][1];
			stage.addActor(background[i]);
		}
		
		for(i=0 ; i<13 ; i++) {
			mainButton[i] = new ImageButton(bs.assets.atlas.findRegion("menu" + i));
			mainButton[i].x = pos[i][0];
			// Turns the top-down offset into a bottom edge: for entry {122, 282} and a region 80
			// pixels tall, y = 800 - 282 - 80 = 438, which puts the top edge at 518.
			mainButton[i].y = 800 - pos[i][1] - mainButton[i].getImage().getRegion().getRegionHeight();
			
			stage.addActor(mainButton[i]);
		}
		
		// Buttons 5 to 8 are still added to the stage but start hidden, and none of them gets a
		// click listener here.
		mainButton[5].visible = false;
		mainButton[6].visible = false;
		mainButton[7].visible = false;
		mainButton[8].visible = false;
		
		// This restates pos[4], putting the button's top edge at stage y=242, below SHOP.
		mainButton[4].x = 122;
		mainButton[4].y = 242 - mainButton[4].getImage().getRegion().getRegionHeight();
		
		// The stage is added first so button touches are handled before this screen's handlers;
		// events the stage leaves unhandled fall through to keyDown().
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor( stage );
		inputMultiplexer.addProcessor( this );
		Gdx.input.setInputProcessor( inputMultiplexer );
		
		mainButton[1].setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor actor, float x, float y) {
				// The select sound plays only while bs.m_sound is 0; the same check comes before
				// every button action.
				if(bs.m_sound == 0) Assets.selectSound.play();
				// The screen switch waits for the 0.5 second fade of the whole root to complete,
				// and bs.m_gamemode is set just before the screen changes.
				stage.getRoot().action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
					@Override
					public void completed(Action action) {
						bs.m_gamemode = 0;
						bs.setScreen(bs.modeScreen);
					}
				}));
			}
		});
		
		mainButton[2].setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound == 0) Assets.selectSound.play();
				stage.getRoot().action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
					@Override
					public void completed(Action action) {
						bs.m_gamemode = 1;
						bs.setScreen(bs.modeScreen2);
					}
				}));
			}
		});
		
		mainButton[3].setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound == 0) Assets.selectSound.play();
				stage.getRoot().action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
					@Override
					public void completed(Action action) {
						bs.setScreen(bs.shopScreen);
					}
				}));
			}
		});
		
		mainButton[4].setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound == 0) Assets.selectSound.play();
				// Unlike the other buttons, this sends message 3 to the handler at once, with no
				// fade; it is the same message the back key sends.
				bs.handler.sendMessage(Message.obtain(bs.handler, 3));
			}
		});
		
		mainButton[9].setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound == 0) Assets.selectSound.play();
				stage.getRoot().action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
					@Override
					public void completed(Action action) {
						// The fade is not reversed after this call, so the menu stays faded until
						// show() builds a new stage.
						bs.setRate();
					}
				}));
			}
		});
		
		mainButton[10].setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound == 0) Assets.selectSound.play();
				stage.getRoot().action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
					@Override
					public void completed(Action action) {
						bs.getFree();
					}
				}));
			}
		});
		
		mainButton[11].setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound == 0) Assets.selectSound.play();
				stage.getRoot().action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
					@Override
					public void completed(Action action) {
						bs.handler.sendMessage(Message.obtain(bs.handler, 5));
					}
				}));
			}
		});

		mainButton[12].setClickListener(new ClickListener() {
			
			@Override
			public void click(Actor actor, float x, float y) {
				if(bs.m_sound == 0) Assets.selectSound.play();
				stage.getRoot().action(FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
					@Override
					public void completed(Action action) {
						bs.gameActivity.setDonple();
					}
				}));
			}
		});
		
		LabelStyle style = new LabelStyle( Assets.gtFont, Color.WHITE );
		// gtFont is a shared static, so its scale is set back to 1 here before the label uses it.
		Assets.gtFont.setScale(1);
		Label lblVer = new Label( "  Ver 1.0.4", style, "ver" );
		lblVer.x = 0;
		// At y=770 the label sits in the top 30 units of the 800-unit stage.
		lblVer.y = 770;
		stage.addActor(lblVer);		
	}

	@Override
	public boolean keyDown(int keycode) {
		if( keycode == Keys.BACK ) {
			bs.handler.sendMessage(Message.obtain(bs.handler, 3));
		}
		// Returning false marks the key as not handled, even after BACK has sent message 3.
		return false;
	}

	/**
	 * This and the remaining touch, scroll and key callbacks all return false, leaving those
	 * events to the stage, which sees them first.
	 */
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
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}
}
