/*
 * Adds six image buttons and a coin label on top of the stage screen's background and input
 * handling. The first three start the billing activity with the pack index as request code. The
 * other three spend coins, add a bomb and save at once.
 */
package kr.allatec.ui;

import android.content.Intent;

import bs.billing.bill.BillingService;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import kr.allatec.bs.Assets;
import kr.allatec.bs.BubbleShooter;

/**
 * Shop on the stage screen's background: shop0 to shop2 buy 3000, 700 or 100 coins through the store
 * (GameActivity.onActivityResult adds them), shop3 to shop5 buy bomb 1 to 3 for 100, 200 or 300 coins.
 */
public class ShopScreen extends StageScreen {

	ImageButton[] shopButton = new ImageButton[6];
	Label lblCoin;

	public ShopScreen(BubbleShooter bs, SpriteBatch batch) {
		super(bs, batch);
	}

	@Override
	public void render(float delta) {
		// The label is refreshed every frame, so coins added by a purchase result or spent here
		// show without rebuilding the screen.
		lblCoin.setText("COIN " + bs.m_coin);
		super.render(delta);
	}

	@Override
	public void show() {
		// super.show builds a new stage and the background, so buttons added afterwards draw on
		// top and are rebuilt on each show.
		super.show();

		// Offsets are measured from the top edge, 90 px apart.
		for ( int i = 0; i < 6; i++ ) {
			shopButton[i] = new ImageButton(bs.assets.atlas.findRegion("shop" + i));
			shopButton[i].x = 90;
			// Stage y grows upward, so the top-down offset is flipped: button 0's top edge sits
			// 150 px below the top of the 800 px stage.
			shopButton[i].y = 800 - (150 + 90 * i) - shopButton[i].getImage().getRegion().getRegionHeight();
			stage.addActor(shopButton[i]);
		}

		// The font is shared through Assets, so this scale stays on other screens that use gtFont.
		Assets.gtFont.setScale(2f);
		lblCoin = new Label("COIN " + bs.m_coin, new Label.LabelStyle(Assets.gtFont, Color.WHITE), "coin");
		lblCoin.x = 90;
		lblCoin.y = 700;
		stage.addActor(lblCoin);

		for ( int i = 0; i < 3; i++ ) {
			final int index = i;
			shopButton[i].setClickListener(new ClickListener() {
				public void click(Actor actor, float x, float y) {
					if ( bs.m_sound == 0 ) Assets.selectSound.play();
					// The pack index is kept on the game as well as sent as the request code.
					bs.m_itemindex = index;
					bs.gameActivity.startActivityForResult(new Intent(bs.gameActivity, BillingService.class), index);
				}
			});
		}
		for ( int i = 0; i < 3; i++ ) {
			final int bomb = i;
			shopButton[i + 3].setClickListener(new ClickListener() {
				public void click(Actor actor, float x, float y) {
					// Bomb index 0, 1, 2 costs 100, 200, 300: buying bomb 3 with 350 coins leaves
					// 50.
					int price = (bomb + 1) * 100;
					// Too few coins changes nothing and plays no sound.
					if ( bs.m_coin < price ) return;
					if ( bs.m_sound == 0 ) Assets.selectSound.play();
					bs.m_coin -= price;
					if ( bomb == 0 ) bs.m_bomb1++;
					else if ( bomb == 1 ) bs.m_bomb2++;
					else bs.m_bomb3++;
					// Saved at once so a purchase is kept even if the app is closed before the
					// next pause.
					bs.SaveData();
				}
			});
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		// Unlike the stage list screen, BACK here goes straight to the main menu and does not hide
		// the list.
		if (keycode == Keys.BACK)
			bs.setScreen( bs.mainScreen );
		return false;
	}
}
