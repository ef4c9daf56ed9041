/*
 * Drives the shop from the main menu. One test buys bombs for coins, where the second purchase is
 * refused once coins run short. The other buys coins through the BillingService activity, whose
 * stub always answers canceled. Coins come in only when RESULT_OK reaches the activity.
 */
package kr.allatec.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import bs.billing.bill.BillingService;

import org.junit.Test;
import org.robolectric.Robolectric;

import kr.allatec.bs.GameTest;

public class ShopScreenTest extends GameTest {

	@Test
	public void bombsForCoinsRefusedWhenShort() {
		// From 250 coins, shop button 4 costs 200 and leaves m_bomb2 at 4. Button 3 is then
		// refused at 50 coins, which is also the value saved under "coin".
		bs.m_coin = 250;
		tap(bs.mainScreen.mainButton[3]);
		tap(bs.shopScreen.shopButton[4]);
		assertEquals(50, bs.m_coin);
		assertEquals(4, bs.m_bomb2);
		tap(bs.shopScreen.shopButton[3]);
		assertEquals(50, bs.m_coin);
		assertEquals(3, bs.m_bomb1);
		assertEquals(50, activity.getSharedPreferences("bs", 0).getInt("coin", 0));
		back();
		assertSame(bs.mainScreen, bs.getScreen());
	}

	@Test
	public void coinsComeOnlyWithAPaidAnswer() {
		tap(bs.mainScreen.mainButton[3]);
		tap(bs.shopScreen.shopButton[1]);
		assertEquals(1, bs.m_itemindex);
		Intent purchase = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(BillingService.class.getName(), purchase.getComponent().getClassName());
		BillingService store = Robolectric.buildActivity(BillingService.class, purchase).setup().get();
		assertTrue(store.isFinishing());
		// The stub's canceled result comes back first and must leave m_coin at 0; only the
		// RESULT_OK answer gives the 700 the label shows.
		shadowOf(activity).receiveResult(purchase, shadowOf(store).getResultCode(), null);
		assertEquals(0, bs.m_coin);
		shadowOf(activity).receiveResult(purchase, Activity.RESULT_OK, null);
		frames(100);
		assertEquals("COIN 700", bs.shopScreen.lblCoin.getText().toString());
	}
}
