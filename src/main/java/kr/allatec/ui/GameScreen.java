/*
 * Draws one bubble-shooter board each frame and turns touch and key input into aiming, firing,
 * bomb items and menu actions, all through fields of the shared GameLogic and BubbleShooter
 * objects. render() first runs updateGame(). Then, unless the state is NEXTSTAGE, it draws the
 * background, arrow, compressor, bubbles, floating score and combo text, the CLEAR or START
 * banner, and finally the scene2d Stage with its buttons and labels. Board sprites use a 15x25
 * world camera, text uses a pixel camera, and the Stage uses a 480x800 layout, so 32 layout pixels
 * make one world unit. show() must run before resume() and keyDown(), since it builds the Stage,
 * buttons, labels and InputMultiplexer they use.
 */
package kr.allatec.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import kr.allatec.actor.Bubble;
import kr.allatec.actor.Combo;
import kr.allatec.actor.Score;
import kr.allatec.bs.Assets;
import kr.allatec.bs.BubbleShooter;
import kr.allatec.bs.GameActivity;
import kr.allatec.bs.GameLogic;

/**
 * Serves as both the libGDX Screen and an InputProcessor; the Stage sits ahead of it in the
 * multiplexer, and every input method here returns false.
 */
public class GameScreen implements Screen, InputProcessor {
	/**
	 * Static, so one Stage is shared by all instances; show() disposes the previous one before
	 * creating its replacement, and dispose() releases it.
	 */
	public static Stage stage;
	Sprite lifeball = null;
	private float maxSprites = 0;
	private int   fps = 60;
	private int rate = 30;
	private float timePassed = 0f;
	public boolean paused;
	Rectangle glViewport;
	public boolean lowerMusic;
	BitmapFont fnt,fnt2;	
	String playerLives, playerScore;
	Sprite backButton=null;
	Sprite restartButton=null;
	Sprite bgButton=null;
	int tmp;
	int ballLen;
	int brexelLen;
	int bulLen;
	int parlen;
	int powLen;
	float saveTimer;
	GameActivity gameactivity;
	InputMultiplexer localInputMultiplexer;
	Vector3 mousePosition;
	private Vector2 textPos;

	Label anglelabel;
	Label lblScore,lblLevel,lblCoin;
	Label bomb1,bomb2,bomb3;
	/**
	 * World x passed to logic.update every frame; 7.5 is the horizontal centre of the 15-unit-wide
	 * camera.
	 */
	public float paddlex = 7.5f;
	public Sprite background1, scoreboard;
	public Sprite background2;
	public Sprite backline;
	/**
	 * Indices 0-2 are the three bomb items, 3 and 4 a skin-toggle pair at one spot, 5 restart, 6
	 * resume, 7 main menu, and 8 is shown only with the game-over menu.
	 */
	ImageButton[] itemImage = new ImageButton[9];
	/**
	 * Sound pair 0/1 and vibration pair 2/3; each pair shares a position, and keyDown() shows one
	 * button of each pair to match the stored setting.
	 */
	ImageButton[] imgSetting = new ImageButton[4];
	ImageButton mainButton;
	int showmenu = 0;
    private BubbleShooter bs;
    SpriteBatch batch;
    OrthographicCamera cam, GUIcam;
    GameLogic logic;
	Vector2 point;
	TextureAtlas atlas;
	BitmapFont fnt3;

	/**
	 * Keeps references to the shared batch, world camera and logic; the four touch vectors are
	 * allocated once because unproject() writes into them in place on every event.
	 */
	public GameScreen(BubbleShooter bs,GameLogic logic,SpriteBatch batch,OrthographicCamera cam) {
	    this.bs = bs;
	    
	    this.batch = batch;
	    this.cam = cam;
	    // Starts at the real screen size, but each GUI render resets it to the current graphics
	    // size.
	    this.GUIcam = new OrthographicCamera(bs.m_nRealScrWidth,bs.m_nRealScrHeight);
	    
	    this.logic = logic;
	    this.point = new Vector2();
		this.atlas = bs.assets.atlas;
		this.fnt = bs.assets.gtFont;
		this.fnt2 = bs.assets.gtFont2;
		this.fnt3 = bs.assets.gtFont3;
		this.touchDown = new Vector3();
		this.touchUp = new Vector3();
		this.touchDragged = new Vector3();
		this.touchMoved = new Vector3();
	}
	
	public void dispose() {
		stage.dispose();
	}

	public void hide() {
	}

	public void hidePause() {
	}

	/**
	 * BACK pauses any game that isn't over: PAUSESTEP replaces the logic step, the resume and
	 * main-menu buttons appear, and each settings pair shows the button for the current value,
	 * m_sound 0 being the state in which sounds play.
	 */
	public boolean keyDown(int keycode) {
	    if(logic.gameState != GameLogic.GAMEOVER){
	    	if(keycode == Input.Keys.BACK ){
				    logic.gameState = GameLogic.PAUSE;
					logic.STEP = GameLogic.PAUSESTEP;
		    	itemImage[6].visible = true;
		    	itemImage[7].visible = true;
					if(bs.m_sound==0){
						imgSetting[1].visible = false;
						imgSetting[0].visible = true;
					}
					else{
						imgSetting[0].visible = false;
						imgSetting[1].visible = true;
					}
					
					if(bs.m_vib==0){
						imgSetting[3].visible = false;
						imgSetting[2].visible = true;
					}
					else{
						imgSetting[2].visible = false;
						imgSetting[3].visible = true;
					}
			    }			
	    }
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public void lowerMusic() {
	}

	public void pause() {
	}

	public void raiseMusic() {
	}

	public void render(float delta) {
		fps = Gdx.graphics.getFramesPerSecond();
		Gdx.gl.glViewport(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// The world camera is reset every frame to 15x25 units centred at (7.5, 12.5), so world y
		// runs from 0 at the bottom to 25 at the top whatever other code did to it.
		cam.setToOrtho(false, 15f, 25f);
		cam.position.set(7.5f, 12.5f, 0);
		cam.update();
		// Logic advances before drawing, so each frame shows post-update positions.
		updateGame(delta);
		// During NEXTSTAGE only the cleared screen is shown; renderClear() stops being called once
		// it has set this state.
		if(logic.gameState != GameLogic.NEXTSTAGE)
		{
			renderBackground();
	    	renderArrow();		
	    	renderCompress();
			renderLaunchBubble();
			renderBubbles();
			renderNextBubble();
			renderMoveBubble();
			renderScore();
			renderCombo();
	    	if(logic.gameState == GameLogic.CLEAR)
	    		renderClear();
	    	if(logic.gameState == GameLogic.START)
	    		renderStart();
			// The game-over menu waits until bubble effects finish; testing item 8 first makes
			// this a one-time switch per game over rather than a write on every frame.
			if(logic.gameState == GameLogic.GAMEOVER && !logic.bBubbleEffect)
			{
				if(itemImage[8].visible == false)
				{
			    	itemImage[8].visible = true;
			    	itemImage[5].visible = true;
			    	itemImage[7].visible = true;
				}
			}
			if(stage!=null)
			{
				stage.act(delta);
				stage.draw();	
				// Labels exist only after show(); their text is set after stage.draw(), so new
				// values appear on the next frame, and the level label shows m_stage in mode 0 and
				// m_stage2 otherwise.
				if(lblScore!=null)
				{
					lblScore.setText(bs.m_score + "");
					lblCoin.setText(bs.m_coin + "");
					bomb1.setText(bs.m_bomb1 + "");
					bomb2.setText(bs.m_bomb2 + "");
					bomb3.setText(bs.m_bomb3 + "");
					
					if(bs.m_gamemode == 0)
						lblLevel.setText(bs.m_stage + "");
					else
						lblLevel.setText(bs.m_stage2 + "");
				}
			}
		}
	}
		
	public void renderGameOver()
	{
	}

    /** CLEAR ****************************************************************/
	public void renderClear()
	{
		// Slides CLEAR across in pixel space: each call moves clearposx 10 pixels right, and once
		// it passes half the screen width it is pinned there (240 on a 480-pixel screen) while
		// cleardelay counts calls; when cleardelay exceeds 60 the state becomes NEXTSTAGE.
		float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();

        GUIcam.setToOrtho(false,w,h);
        GUIcam.update();
        batch.setProjectionMatrix(GUIcam.combined);    

		batch.begin();
		fnt2.setColor(1,1,1,1);
		fnt2.setScale(bs.m_scaleDX,bs.m_scaleDY);
		fnt2.drawMultiLine(batch,"CLEAR",bs.swapX(logic.clearposx),Gdx.graphics.getHeight()/2f + 40,0,BitmapFont.HAlignment.CENTER);
		batch.end();
		
		logic.clearposx += 10;
		if(logic.clearposx > Gdx.graphics.getWidth()/2f)
		{
			logic.clearposx = Gdx.graphics.getWidth()/2f;
			logic.cleardelay+= 1;
			if(logic.cleardelay > 60)
				logic.gameState = GameLogic.NEXTSTAGE;
		}
	}
	
	public void renderStart()
	{
		// Runs the start banner from counters in logic. While startdelay is under 60, "Level"
		// slides in from the left and the level number moves from the mirrored x, width minus
		// startposx. From 60 to 89 READY shows, and from 90 to 119 GO! shows; once startdelay
		// exceeds 120 the state becomes PLAYING. startdelay only advances after startposx is
		// pinned at half the width.
		float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        GUIcam.setToOrtho(false,w,h);
        GUIcam.update();
        batch.setProjectionMatrix(GUIcam.combined);    

		batch.begin();
		if(logic.startdelay < 60)
		{
			if(bs.m_gamemode == 0)
			{
				fnt2.setColor(1,1,1,1);
				fnt2.setScale(bs.m_scaleDX,bs.m_scaleDY);
				fnt2.drawMultiLine(batch,"Level",bs.swapX(logic.startposx),Gdx.graphics.getHeight()/2f + 40,0,BitmapFont.HAlignment.CENTER);
				// The number is shown per block of 100 stages: touchmode 2 with m_stage 137 gives
				// 137 - 100 = 37, displayed as 2-37.
				fnt2.drawMultiLine(batch,bs.touchmode + "-" + (bs.m_stage-((bs.touchmode-1)*100)),bs.swapX(Gdx.graphics.getWidth()-logic.startposx),Gdx.graphics.getHeight()/2f - 40,0,BitmapFont.HAlignment.CENTER);
			}
			else
			{
				fnt2.setColor(1,1,1,1);
				fnt2.setScale(bs.m_scaleDX,bs.m_scaleDY);
				fnt2.drawMultiLine(batch,"Level",bs.swapX(logic.startposx),Gdx.graphics.getHeight()/2f + 40,0,BitmapFont.HAlignment.CENTER);
				fnt2.drawMultiLine(batch,bs.touchmode2 + "-" + (bs.m_stage2-((bs.touchmode2-1)*100)),bs.swapX(Gdx.graphics.getWidth()-logic.startposx),Gdx.graphics.getHeight()/2f - 40,0,BitmapFont.HAlignment.CENTER);
			}
		}
		else if(logic.startdelay < 90)
		{
			// Alpha and scale shrink as startdelay rises. At 60 the text is opaque at scale 2,
			// falling toward alpha 0 and scale 1 near 90. Unlike the Level text, this scale isn't
			// multiplied by m_scaleDX.
			fnt2.setColor(1,1,1,(90-logic.startdelay)/30);
			fnt2.setScale(1 + ((90-logic.startdelay)/30));
			fnt2.drawMultiLine(batch,"READY",Gdx.graphics.getWidth()/2f,Gdx.graphics.getHeight()/2f + 40,0,BitmapFont.HAlignment.CENTER);
		}
		else if(logic.startdelay < 120)
		{
			fnt2.setColor(1,1,1,(120-logic.startdelay)/30);
			fnt2.setScale(1 + ((120-logic.startdelay)/30));
			fnt2.drawMultiLine(batch,"GO!",Gdx.graphics.getWidth()/2f,Gdx.graphics.getHeight()/2f + 40,0,BitmapFont.HAlignment.CENTER);
		}
		// Restores opaque white so the faded alpha doesn't carry into later fnt2 draws.
		fnt2.setColor(1,1,1,1);
		batch.end();

		logic.startposx += 10;
		if((logic.startposx)>Gdx.graphics.getWidth()/2f)
		{
			logic.startposx = Gdx.graphics.getWidth()/2f;
			logic.startdelay+= 1;
			if(logic.startdelay > 120)
				logic.gameState = GameLogic.PLAYING;
		}
	}

	public void renderBackground() {
		
		// Sprites are built lazily when logic raises setBackground, so the flag must be set before
		// the first frame draws them; the two background halves are 15x12.5 units each and stack
		// to fill the 25-unit camera height.
		if (logic.setBackground) {			
			background1 = atlas.createSprite("bg"+bs.bgrnd+"0");
			background2 = atlas.createSprite("bg"+bs.bgrnd+"1");
			background1.setBounds(0, 12.5f, 15, 12.5f);
			background2.setBounds(0, 0, 15, 12.5f);
			backline = atlas.createSprite("line");
			// Dividing by 32 converts layout pixels to world units: the 23-pixel line is 23/32
			// units tall, and its y of 7.46875 equals 239/32.
			backline.setBounds(0, 0, 15, 23f/32f);
			backline.setPosition(0, 7.46875f);
			scoreboard = atlas.createSprite("score");
			scoreboard.setBounds(0, 0, 117f/32f, 151f/32f);
			scoreboard.setPosition(0.75f, 3.46875f);
			logic.setBackground = false;
		}

	    batch.setProjectionMatrix(cam.combined);    
		batch.begin();
		background1.draw(batch);
		background2.draw(batch);
		backline.draw(batch);
		scoreboard.draw(batch);
		batch.end();
	}

	public void renderBubbles() {
		
	    batch.setProjectionMatrix(cam.combined);    
	    batch.begin();
	    // Grids are indexed [column][row] and walk BUBBLE_X + 1 columns, so each grid needs that
	    // many columns; null cells are empty. m_switchBubble 0 draws mSprite and any other value
	    // draws mSprite2.
	    for (int i = 0; i < GameLogic.BUBBLE_Y; i++)
			for (int j = 0; j < GameLogic.BUBBLE_X + 1; j++)
				if (logic.bubbles[j][i] != null)
				{
					if (bs.m_switchBubble==0)
						logic.bubbles[j][i].mSprite.draw(batch);
					else
						logic.bubbles[j][i].mSprite2.draw(batch);
				}
	    batch.end();
	    
	    // The second grid is drawn after the first, so its bubbles appear on top.
	    batch.setProjectionMatrix(cam.combined);    
	    batch.begin();
	    for (int i = 0; i < GameLogic.BUBBLE_Y; i++)
			for (int j = 0; j < GameLogic.BUBBLE_X + 1; j++)
				if (logic.bubbles2[j][i] != null)
				{
					if (bs.m_switchBubble==0)
						logic.bubbles2[j][i].mSprite.draw(batch);
					else
						logic.bubbles2[j][i].mSprite2.draw(batch);
				}
	    batch.end();

    	batch.setProjectionMatrix(cam.combined);
	    batch.begin();
		// Each pop effect draws the frame indexed by effectCnt, only while effectCnt is positive,
		// with ordinary alpha blending.
		for(int i=0;i<bs.logic.bubbleEffect.size();i++)
		{
			Bubble bubble = bs.logic.bubbleEffect.elementAt(i);
			if(bubble.effectCnt > 0)
			{
				batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				bubble.mEffect[bubble.effectCnt].draw(batch);
			}
		}
	    batch.end();
	}

	public void renderLaunchBubble() {
		// The launch, next and moving-bubble methods share this pattern: skip when logic holds no
		// such bubble, otherwise draw the skin chosen by m_switchBubble.
		if (logic.launchBubble == null)
			return;
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		if(bs.m_switchBubble==0)
			logic.launchBubble.mSprite.draw(batch);
		else
			logic.launchBubble.mSprite2.draw(batch);
		batch.end();
	}
	
	public void renderNextBubble() {
		if (logic.nextBubble == null)
			return;
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		if(bs.m_switchBubble==0)
			logic.nextBubble.mSprite.draw(batch);
		else
			logic.nextBubble.mSprite2.draw(batch);
		batch.end();		
	}
	
	public void renderMoveBubble() {
		if (logic.moveBubble == null)
			return;
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		if(bs.m_switchBubble==0)
			logic.moveBubble.mSprite.draw(batch);
		else
			logic.moveBubble.mSprite2.draw(batch);
		batch.end();
	}

	public void renderCompress() {
		// Mode 0 always shows the compressor; other modes show it only while logic.bCompress is
		// set.
		if(bs.m_gamemode == 0 || bs.logic.bCompress)
		{
			batch.setProjectionMatrix(cam.combined);
			batch.begin();
			logic.compress.CompressM.draw(batch);
			logic.compress.CompressL.draw(batch);
			logic.compress.CompressR.draw(batch);
			batch.end();
		}
	}	

	public void renderArrow() {
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		
		if(logic.gameState == GameLogic.START)
			logic.arrow.update(0,0,0);
			
		// Arrow1 is drawn while a bubble is loaded, Arrow2 otherwise.
		if (logic.launchBubble != null)
			logic.arrow.Arrow1.draw(batch);
		else
			logic.arrow.Arrow2.draw(batch);
		batch.end();
	}

	public void renderCombo() {
		// Combo text is drawn in screen pixels: design coordinates are multiplied by m_scaleDX and
		// m_scaleDY, and each moveDown world unit becomes 32 pixels before scaling, so the text
		// follows the board as it descends.
		float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        GUIcam.setToOrtho(false,w,h);
        GUIcam.update();
        batch.setProjectionMatrix(GUIcam.combined);
        
		fnt3.setColor(1,0,0,1);
  	    fnt3.setScale(1);
  	    batch.begin();		
  	    for(int i=0;i<bs.logic.comboEffect.size();i++)
		{
			Combo combo = bs.logic.comboEffect.elementAt(i);
			if(combo.count>0)
			{
				// Scale grows as count falls: count 25 gives 1 and count 1 gives 1.96, both before
				// m_scaleDX, while count 0 hides the entry.
				fnt3.setScale((1+((25-combo.count)/25f))*bs.m_scaleDX);
				fnt3.drawMultiLine(batch, "COMBO +"+combo.combo+"\n  "+ combo.score, combo.position.x*bs.m_scaleDX, (combo.position.y - bs.logic.moveDown * 32f)*bs.m_scaleDY, 0, BitmapFont.HAlignment.CENTER);
			}
		}
  	    batch.end();
  	    // Resets fnt3 to white so the red used here isn't left on the font.
  	    fnt3.setColor(1,1,1,1);
	}

	public void renderScore() {
		float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        GUIcam.setToOrtho(false,w,h);
        GUIcam.update();
        batch.setProjectionMatrix(GUIcam.combined);
  	    fnt.setColor(1,1,1,1);
  	    fnt.setScale(1);
  	    batch.begin();		
  	    for(int i=0;i<bs.logic.bubbleScore.size();i++)
		{
			Score score = bs.logic.bubbleScore.elementAt(i);
			if(score.count>0)
			{
				// Floating score fades in and grows as count falls. Count 10 gives alpha 0 and
				// scale 0.5, count 5 gives alpha 0.5 and scale 0.75, and count 1 gives alpha 0.9
				// and scale 0.95. Each scale is then multiplied by m_scaleDX.
				fnt.setColor(1,1,1,(10-score.count)/10f);
				fnt.setScale((0.5f+((10-score.count)/10f/2f))*bs.m_scaleDX);
				fnt.drawMultiLine(batch, "+"+score.score, score.position.x*bs.m_scaleDX, (score.position.y - bs.logic.moveDown * 32f)*bs.m_scaleDY, 0, BitmapFont.HAlignment.CENTER);
			}
		}
  	    batch.end();
  	    fnt.setScale(1);
	}
	
	public void resize(int width, int height) {
	}

	/**
	 * Rebuilds the routing made by show(), so show() must already have created
	 * localInputMultiplexer; the first setInputProcessor is overwritten at once.
	 */
	public void resume() {
		Gdx.input.setInputProcessor(this);
		
        localInputMultiplexer.clear();
        localInputMultiplexer.addProcessor(stage);
        localInputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(this.localInputMultiplexer);
	}

	public boolean scrolled(int amount) {
		return false;
	}

	public void show() {
	    if (stage != null) stage.dispose();
	    // A new Stage on each show(), with the 480x800 layout that every button and label
	    // coordinate below uses.
	    stage = new Stage(480f, 800f, true);
	    
	    Gdx.input.setInputProcessor(this);
		
		localInputMultiplexer = new InputMultiplexer();
	    localInputMultiplexer.addProcessor(stage);
	    localInputMultiplexer.addProcessor(this);
	    // Stage first, this screen second: the multiplexer offers each event to the stage, and
	    // passes it to this screen only if the stage doesn't handle it.
	    Gdx.input.setInputProcessor(this.localInputMultiplexer);

	    // Positions are measured from the top of the 800-high layout; y = 800 - top - regionHeight
	    // converts them to libGDX's bottom-up y. For example, a top of 452 with a 60-pixel-high
	    // region gives y 288.
	    float [][] settingPos = { {154,452},{154,452},{264,452},{264,452}};
	    float [][] itemPos = { {279,640},{344,640},{409,640},{369,550},{369,550}};
		for(int i=0; i<4; i++) 
		{
			imgSetting[i] = new ImageButton(Assets.atlas.findRegion("menu"+(i+5)));
			imgSetting[i].x = settingPos[i][0];
			imgSetting[i].y = 800 - settingPos[i][1] - imgSetting[i].getImage().getRegion().getRegionHeight();
			stage.addActor(imgSetting[i]);

			imgSetting[i].visible = false;
		}

		// Sound pair: each click writes m_sound, saves it, and swaps to the other button of the
		// pair.
		imgSetting[0].setClickListener(new ClickListener(){
	    	@Override
	        public void click(Actor actor, float x, float y){
	    		bs.m_sound = 1;
				bs.SaveData();
				if(bs.m_sound == 0){
					Assets.selectSound.play();
				}
				imgSetting[0].visible = false;
				imgSetting[1].visible = true;
	        }
	    });
		
		imgSetting[1].setClickListener(new ClickListener(){
	    	@Override
	        public void click(Actor actor, float x, float y){
	    		bs.m_sound = 0;
				bs.SaveData();
				if(bs.m_sound == 0){
					Assets.selectSound.play();
				}
				imgSetting[1].visible = false;
				imgSetting[0].visible = true;
	        }
	    });
		// Vibration pair: writes m_vib, saves it, calls Vibration(100) as feedback, then swaps
		// buttons.
		imgSetting[2].setClickListener(new ClickListener(){
	    	@Override
	        public void click(Actor actor, float x, float y){
	    		bs.m_vib = 1;
				bs.SaveData();
				bs.Vibration(100);
				imgSetting[2].visible = false;
				imgSetting[3].visible = true;
	        }
	    });
		imgSetting[3].setClickListener(new ClickListener(){
	    	@Override
	        public void click(Actor actor, float x, float y){
	    		bs.m_vib = 0;
				bs.SaveData();
				bs.Vibration(100);
				imgSetting[3].visible = false;
				imgSetting[2].visible = true;
	        }
	    });
		
		for(int i=0; i<9; i++) 
		{
			itemImage[i] = new ImageButton(Assets.atlas.findRegion("item"+i));
			if(i<5){
				itemImage[i].x = itemPos[i][0];
				itemImage[i].y = 800 - itemPos[i][1] - itemImage[i].getImage().getRegion().getRegionHeight();
			}
			stage.addActor(itemImage[i]);
		}
		// Items 5-8 are centred on x 240, half the layout width; 5 and 6 share a spot because a
		// menu shows only one of restart and resume.
		itemImage[5].visible = false;
		itemImage[5].x = 240 - itemImage[5].getImage().getRegion().getRegionWidth()/2;
		itemImage[5].y = 477;
		
		itemImage[6].visible = false;
		itemImage[6].x = 240 - itemImage[6].getImage().getRegion().getRegionWidth()/2;
		itemImage[6].y = 477;
		
		itemImage[7].visible = false;
		itemImage[7].x = 240 - itemImage[7].getImage().getRegion().getRegionWidth()/2;
		itemImage[7].y = 367;
		
		itemImage[8].visible = false;
		itemImage[8].x = 240 - itemImage[8].getImage().getRegion().getRegionWidth()/2;
		itemImage[8].y = 580;
		
		// The skin toggle starts on the button that matches the current m_switchBubble.
		if(bs.m_switchBubble==0)
		{
			itemImage[3].visible = true;
			itemImage[4].visible = false;
		}
		else
		{
			itemImage[3].visible = false;
			itemImage[4].visible = true;
		}

		// A bomb is allowed only when the game isn't paused or over, nothing is in flight, the
		// loaded bubble's bubblenum is below 9 and its count is positive. The loaded bubble's
		// physics body is destroyed before its reference is dropped. launchBubble() then builds a
		// new bubble from currentColor, set to 9, 10 or 11 for items 0, 1 and 2.
		itemImage[0].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y){
				if(logic.gameState != GameLogic.GAMEOVER && logic.gameState != GameLogic.PAUSE && logic.moveBubble == null && logic.launchBubble.bubblenum < 9 && bs.m_bomb1>0)
				{
					bs.m_bomb1 = bs.m_bomb1-1;
		    		bs.SaveData();
		    		if(bs.m_sound==0)
		    			Assets.ballhitSnd.play();
					logic.world.destroyBody(logic.launchBubble.body);
					logic.launchBubble = null;
					logic.currentColor=9;
					logic.launchBubble();
				}
			}
		});
		itemImage[1].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y){
				if(logic.gameState != GameLogic.GAMEOVER && logic.gameState != GameLogic.PAUSE && logic.moveBubble == null && logic.launchBubble.bubblenum < 9 && bs.m_bomb2>0)
				{
		    		bs.m_bomb2 = bs.m_bomb2-1;
		    		bs.SaveData();
		    		if(bs.m_sound==0)
		    			Assets.ballhitSnd.play();
					logic.world.destroyBody(logic.launchBubble.body);
					logic.launchBubble = null;
					logic.currentColor=10;
					logic.launchBubble();
				}
			}		
		});
		itemImage[2].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y){
				if(logic.gameState != GameLogic.GAMEOVER && logic.gameState != GameLogic.PAUSE && logic.moveBubble == null && logic.launchBubble.bubblenum<9 && bs.m_bomb3>0)
				{
		    		bs.m_bomb3 = bs.m_bomb3-1;
		    		bs.SaveData();
		    		if(bs.m_sound==0)
		    			Assets.ballhitSnd.play();
					logic.world.destroyBody(logic.launchBubble.body);
					logic.launchBubble = null;
					logic.currentColor=11;
					logic.launchBubble();
				}
			}		
		});
		// Only switches the bubble skin; the render methods read m_switchBubble every frame, so
		// the change shows at once.
		itemImage[3].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y){
				if(logic.gameState != GameLogic.GAMEOVER && logic.gameState != GameLogic.PAUSE)
				{
					
					if(bs.m_sound==0)
			    		Assets.selectSound.play();
					itemImage[3].visible = false;
					itemImage[4].visible = true;
					bs.m_switchBubble = 1;
				}
			}		
		});		
		itemImage[4].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y){
				if(logic.gameState != GameLogic.GAMEOVER && logic.gameState != GameLogic.PAUSE)
				{
					
					if(bs.m_sound==0)
			    		Assets.selectSound.play();
					itemImage[3].visible = true;
					itemImage[4].visible = false;
					bs.m_switchBubble = 0;
				}
			}		
		});		
		// restart
		itemImage[5].setClickListener(new ClickListener() {
			// Restart hides every menu and settings button, then logic.init() resets the game.
			public void click(Actor actor, float x, float y){
				if(bs.m_sound==0)
		    		Assets.selectSound.play();
				itemImage[5].visible = false;
				itemImage[6].visible = false;
				itemImage[7].visible = false;
				itemImage[8].visible = false;
				imgSetting[0].visible = false;
				imgSetting[1].visible = false;
				imgSetting[2].visible = false;
				imgSetting[3].visible = false;
				logic.init();
			}		
		});	
		// resume
		itemImage[6].setClickListener(new ClickListener() {
			// Resume restores TIMESTEP, undoing the PAUSESTEP set by keyDown().
			public void click(Actor actor, float x, float y){
				if(bs.m_sound==0)
		    		Assets.selectSound.play();
				logic.gameState = GameLogic.PLAYING;
	    		logic.STEP = GameLogic.TIMESTEP;

				itemImage[5].visible = false;
				itemImage[6].visible = false;
				itemImage[7].visible = false;
				itemImage[8].visible = false;
				imgSetting[0].visible = false;
				imgSetting[1].visible = false;
				imgSetting[2].visible = false;
				imgSetting[3].visible = false;
			}		
		});
		// back to main menu
		itemImage[7].setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y){
				if(bs.m_sound==0)
		    		Assets.selectSound.play();
				itemImage[5].visible = false;
				itemImage[6].visible = false;
				itemImage[7].visible = false;
				itemImage[8].visible = false;
				imgSetting[0].visible = false;
		    	imgSetting[1].visible = false;
		    	imgSetting[2].visible = false;
		    	imgSetting[3].visible = false;
		    	// fnt is rescaled by renderScore, so its scale is reset here; stageFinished() runs
		    	// before the switch to the main screen.
		    	fnt.setScale(1);
				logic.stageFinished();
				bs.setScreen(bs.mainScreen);
			}		
		});	

		// LABELS

		bomb1 = new Label(" ", new Label.LabelStyle(fnt, Color.WHITE), bs.m_bomb1 + "");
		// Count labels sit 45 pixels right of their item and 58 pixels below its top, using the
		// same top-down conversion.
		bomb1.x = itemPos[0][0] + 45;
		bomb1.y = 800 - itemPos[0][1] - 58;
		stage.addActor(bomb1);

		bomb2 = new Label(" ", new Label.LabelStyle(fnt, Color.WHITE), bs.m_bomb2 + "");
		bomb2.x = itemPos[1][0] + 45;
		bomb2.y = 800 - itemPos[1][1] - 58;
		stage.addActor(bomb2);
		
		bomb3 = new Label(" ", new Label.LabelStyle(fnt, Color.WHITE), bs.m_bomb3 + "");
		bomb3.x = itemPos[2][0] + 45;
		bomb3.y = 800 - itemPos[2][1] - 58;
		stage.addActor(bomb3);

		lblLevel = new Label(" ", new Label.LabelStyle(fnt, Color.WHITE), "level");
		lblLevel.x = 100;
		// Subtracting the font line height places the label's text just below the given layout y.
		lblLevel.y = 197 - fnt.getLineHeight();
		lblLevel.visible = true;
		stage.addActor(lblLevel);
		
	    lblScore = new Label(" ", new Label.LabelStyle(fnt, Color.WHITE),"score");
	    lblScore.x = 50;
	    lblScore.y = 147 - fnt.getLineHeight();
	    lblScore.visible = true;
	    stage.addActor(lblScore);

		lblCoin = new Label(" ", new Label.LabelStyle(fnt, Color.WHITE), "coin");
		lblCoin.x = 70;
		lblCoin.y = 237 - fnt.getLineHeight();
		lblCoin.visible = true;
		stage.addActor(lblCoin);
		
	    // The whole Stage fades in over 1.5 seconds.
	    stage.getRoot().action(FadeIn.$(1.5f));
	}

	public void showPause() {		
		// Draws pause sprites in world units; bgButton, restartButton and backButton must be
		// assigned before this runs.
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		bgButton.draw(batch);
		restartButton.draw(batch);
		backButton.draw(batch);
		batch.end();
	}
	
	/** TOUCH **********************************************************************/
	Vector3 touchDown, touchUp, touchDragged, touchMoved; 
	
	public boolean touchDown (int x, int y, int pointer, int button) { 
	
		// unproject turns the screen point into world coordinates, so it can be compared with the
		// arrow pivot.
		cam.unproject(touchDown.set(x, y, 0));
		if(logic.gameState != GameLogic.GAMEOVER && logic.gameState != GameLogic.PAUSE && logic.gameState != GameLogic.START && !bs.logic.bBubbleEffect)
		{

			// Aim angle in radians from pivot to touch; multiplying by 57.2957795 gives degrees
			// for the clamp, which keeps the aim between 10 and 170 degrees. A touch below and
			// right of the pivot, such as -30 degrees, snaps to 10 degrees (0.17453292 rad). One
			// below and left, such as -120, snaps to 170 degrees (2.9670596 rad).
			logic.arrow.degree = (float) Math.atan2(touchDown.y - GameLogic.PIVOTY, touchDown.x - GameLogic.PIVOTX);
			// Limit Angle
			float degree = logic.arrow.degree*57.2957795f;
			
			if((degree>=0 && degree<10) || (degree>=-90 && degree<=0))
				logic.arrow.degree = 0.17453292f;
			if((degree>170 && degree<=180) || (degree<-90 && degree>=-180))
				logic.arrow.degree = 2.9670596f;
	    }
		return false;
	}

	public boolean touchDragged (int x, int y, int pointer) {
		
		cam.unproject(touchDragged.set(x, y, 0));
		
		if(logic.gameState != GameLogic.GAMEOVER && logic.gameState != GameLogic.PAUSE && logic.gameState != GameLogic.START && !bs.logic.bBubbleEffect)
		{
			// Dragging re-aims with the same clamp as touchDown(), so the aim follows the finger;
			// updateGame() also reads this vector's y.
			logic.arrow.degree = (float)Math.atan2(touchDragged.y - GameLogic.PIVOTY, touchDragged.x - GameLogic.PIVOTX);
			// Limit Angle
	       	float degree = logic.arrow.degree*57.2957795f;
		
			if((degree>=0 && degree<10) || (degree>=-90 && degree<=0))
				logic.arrow.degree = 0.17453292f;
			if((degree>170 && degree<=180) || (degree<-90 && degree>=-180))
				logic.arrow.degree = 2.9670596f;
	    }
		return false;
	}
	
	public boolean touchMoved (int x, int y) {
		cam.unproject(touchMoved.set(x, y, 0));
		return false;
	}
	
	public boolean touchUp (int x, int y, int pointer, int button) {
		cam.unproject(touchUp.set(x, y, 0));

		// Release fires the shot: when a bubble is loaded, its physics body is destroyed, the
		// reference cleared, and setMoveBubble() starts the moving bubble.
		if(logic.gameState != GameLogic.GAMEOVER && logic.gameState != GameLogic.PAUSE && logic.gameState != GameLogic.START && !bs.logic.bBubbleEffect )
		{
			if(logic.launchBubble != null)
			{
	        	if(bs.m_sound==0)
	        		Assets.ballhitSnd.play();

				logic.world.destroyBody(logic.launchBubble.body);
				logic.launchBubble = null;
				logic.setMoveBubble();          
	        }
	    }
		return false;
	}
	
	// update game
	public void updateGame(float delta) {
		// Logic stays frozen during NEXTMODE, CLEAR, START and PAUSE; other states, GAMEOVER and
		// NEXTSTAGE included, keep updating. touchDragged.y is 0 until the first drag.
		if(logic.gameState != GameLogic.NEXTMODE && logic.gameState != GameLogic.CLEAR && logic.gameState != GameLogic.START && logic.gameState != GameLogic.PAUSE)
			logic.update(delta, paddlex, touchDragged.y);
	}
	
}
