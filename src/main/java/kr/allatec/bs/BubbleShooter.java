/*
 * The libgdx Game that ties the app together. create measures the screen, loads assets, and builds
 * the shared GameLogic and the screens over one SpriteBatch, then shows the main menu. Player
 * settings and progress live in public int fields that screens and GameLogic read and change
 * directly. setActivity loads them from the "bs" preferences, and SaveData writes the same eleven
 * keys back, including on each pause. Work on Android views runs on the main thread through
 * handler messages. Work on game state is posted back to the render thread with
 * Gdx.app.postRunnable.
 */
package kr.allatec.bs;

import java.util.Random;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import kr.allatec.ui.GameScreen;
import kr.allatec.ui.MainScreen;
import kr.allatec.ui.ModeScreen;
import kr.allatec.ui.ModeScreen2;
import kr.allatec.ui.ShopScreen;
import kr.allatec.ui.StageScreen;

public class BubbleShooter extends Game {

	public GameActivity gameActivity;
	/**
	 * Bound to the main looper, so messages sent from the render thread open dialogs and change
	 * views on the Android UI thread.
	 */
	public Handler handler;
	Context context;
	public Assets assets;
	SpriteBatch batch;
	OrthographicCamera cam;
	public GameLogic logic;

	public MainScreen mainScreen;
	public ModeScreen modeScreen;
	public ModeScreen2 modeScreen2;
	public ShopScreen shopScreen;
	public StageScreen stageScreen, stageScreen2;
	public GameScreen gameScreen;

	// m_sound and m_vib: 0 is on. m_mode: TOP blocks open. m_stage: the stage played, m_maxstage: the furthest reached.
	public int bgrnd, m_sound, m_vib, m_gamemode, m_mode = 1, touchmode = 1, touchmode2 = 1;
	public int m_stage = 1, m_stage2 = 1, m_maxstage = 1, m_maxstage2 = 1, m_score, m_coin;
	public int m_bomb1 = 3, m_bomb2 = 3, m_bomb3 = 3, m_switchBubble, m_itemindex;
	public int m_nRealScrWidth, m_nRealScrHeight;
	public float m_scaleDX, m_scaleDY;

	public BubbleShooter(GameActivity activity) {
		gameActivity = activity;
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Message 0 builds and shows the stage list, and message 1 hides it; screens send
				// these instead of touching the view themselves.
				if (msg.what == 0) showStageList();
				else if (msg.what == 1) gameActivity.subStageList.setVisibility(View.INVISIBLE);
				else if (msg.what == 3) {
					new AlertDialog.Builder(gameActivity).setMessage("Exit?")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								gameActivity.onExit();
							}
						}).setNegativeButton("No", null).show();
				} else if (msg.what == 5) {
					// The menu faded out before this dialog: it is built again once the dialog closes.
					new AlertDialog.Builder(gameActivity).setTitle("Help")
						.setMessage("Touch and drag to aim, release to shoot.\nThree or more bubbles of a colour pop, and those left hanging drop.")
						.setPositiveButton("OK", null).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
							public void onDismiss(DialogInterface dialog) {
								Gdx.app.postRunnable(new Runnable() {
									public void run() {
										// OnDismiss runs on the UI thread, so the screen is
										// resumed on the render thread through postRunnable.
										getScreen().resume();
									}
								});
							}
						});
				}
			}
		};
	}

	/**
	 * Each current field value is the default for its key, so a first run keeps the initial values
	 * such as three of each bomb. Because context is set here, this must run before SaveData or
	 * Vibration.
	 */
	public void setActivity(Context context) {
		this.context = context;
		SharedPreferences p = context.getSharedPreferences("bs", Context.MODE_PRIVATE);
		m_sound = p.getInt("sound", m_sound);
		m_vib = p.getInt("vib", m_vib);
		m_mode = p.getInt("mode", m_mode);
		m_stage = p.getInt("stage", m_stage);
		m_stage2 = p.getInt("stage2", m_stage2);
		m_maxstage = p.getInt("maxstage", m_maxstage);
		m_maxstage2 = p.getInt("maxstage2", m_maxstage2);
		m_coin = p.getInt("coin", m_coin);
		m_bomb1 = p.getInt("bomb1", m_bomb1);
		m_bomb2 = p.getInt("bomb2", m_bomb2);
		m_bomb3 = p.getInt("bomb3", m_bomb3);
	}

	public void SaveData() {
		// commit writes the preferences synchronously before returning, so the data is on disk
		// once pause finishes.
		context.getSharedPreferences("bs", Context.MODE_PRIVATE).edit().putInt("sound", m_sound).putInt("vib", m_vib)
			.putInt("mode", m_mode).putInt("stage", m_stage).putInt("stage2", m_stage2).putInt("maxstage", m_maxstage)
			.putInt("maxstage2", m_maxstage2).putInt("coin", m_coin).putInt("bomb1", m_bomb1).putInt("bomb2", m_bomb2)
			.putInt("bomb3", m_bomb3).commit();
	}

	@Override
	public void create() {
		Gdx.input.setCatchBackKey(true);
		m_nRealScrWidth = Gdx.graphics.getWidth();
		m_nRealScrHeight = Gdx.graphics.getHeight();
		// Layout numbers assume a 480 x 800 screen; on a 960 x 1600 display both factors are 2.
		m_scaleDX = m_nRealScrWidth / 480f;
		m_scaleDY = m_nRealScrHeight / 800f;
		// Picks background set 0, 1 or 2; GameLogic.init picks again each round.
		bgrnd = new Random().nextInt(3);
		Assets.load();
		assets = new Assets();
		batch = new SpriteBatch();
		cam = new OrthographicCamera();
		logic = new GameLogic(this);
		mainScreen = new MainScreen(this, batch);
		modeScreen = new ModeScreen(this, batch);
		modeScreen2 = new ModeScreen2(this, batch);
		shopScreen = new ShopScreen(this, batch);
		stageScreen = new StageScreen(this, batch);
		// Two separate StageScreen instances.
		stageScreen2 = new StageScreen(this, batch);
		gameScreen = new GameScreen(this, logic, batch, cam);
		setScreen(mainScreen);
	}

	@Override
	public void pause() {
		// Progress is saved before the game pauses, so leaving the app keeps coins and stages.
		SaveData();
		super.pause();
	}

	public void Vibration(int ms) {
		if (m_vib == 0) ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms);
	}

	/**
	 * Mirrors an x across the real screen width: with a width of 480, x 100 becomes 380.
	 */
	public float swapX(float x) {
		return m_nRealScrWidth - x;
	}

	public void setRate() {
		gameActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kr.allatec.bs")));
	}

	public void getFree() {
		gameActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:allatec")));
	}

	// Message 0: the 100 stages of the chosen TOP block; rows up to the furthest stage reached are open.
	void showStageList() {
		final boolean game2 = m_gamemode != 0;
		// The first stage number of the chosen block: touchmode 2 gives 101, so the rows cover
		// stages 101 to 200.
		final int first = ((game2 ? touchmode2 : touchmode) - 1) * 100 + 1;
		final int max = game2 ? m_maxstage2 : m_maxstage;
		String[] rows = new String[100];
		// Labels read block-stage, such as "2-1" to "2-100".
		for (int k = 0; k < 100; k++) rows[k] = (game2 ? touchmode2 : touchmode) + "-" + (k + 1);
		gameActivity.subStageList.setAdapter(new ArrayAdapter<String>(gameActivity, R.layout.substage_list, rows) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				// With first 101 and max 105, positions 0 to 4 get the open background and the
				// rest the locked one.
				row.setBackgroundResource(first + position <= max ? R.drawable.stage1 : R.drawable.stage0);
				return row;
			}
		});
		gameActivity.subStageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps on locked rows do nothing, not even the sound.
				if (first + position > max) return;
				if (m_sound == 0) Assets.selectSound.play();
				if (game2) m_stage2 = first + position;
				else m_stage = first + position;
				gameActivity.subStageList.setVisibility(View.INVISIBLE);
				// The click arrives on the UI thread, so building the board and switching screens
				// is handed to the render thread, after m_stage is set for init to read.
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						logic.init();
						setScreen(gameScreen);
					}
				});
			}
		});
		gameActivity.subStageList.setVisibility(View.VISIBLE);
	}
}
