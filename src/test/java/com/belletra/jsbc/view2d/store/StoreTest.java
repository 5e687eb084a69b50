package com.belletra.jsbc.view2d.store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.friendivity.car.brivovia.R;
import com.belletra.jsbc.main.MainActivity;
import com.belletra.jsbc.thridparty.PayTestSupport;
import com.belletra.jsbc.view2d.init2d.GameState;
import com.belletra.jsbc.view2d.selectcar.SelectCar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Store: items bought with coins, too few coins or the gold pack go to billing, back to the car choice. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	private static String number(View group) {
		return ((TextView) ((ViewGroup) group).getChildAt(0)).getText().toString();
	}

	@Test
	public void itemsWithCoinsAndGoldPackThroughBilling() throws Exception {
		MainActivity m = PayTestSupport.startGame();
		GameState.setMoney(1000000);
		GameState.setItemSpeedUp(0);
		m.store(null);
		Store s = Robolectric.buildActivity(Store.class, shadowOf(m).getNextStartedActivity()).setup().get();
		assertEquals("6.0 USD", ((TextView) s.findViewById(R.id.fuhao)).getText().toString());

		String[] icons = { "item_text_3", "item_text_2", "item_text_1" };
		String[] totals = { "600000", "600000", "500000" };
		int[] items = { R.id.store_three, R.id.store_two, R.id.store_one };
		AlertDialog d = null;
		for (int i = 0; i < 3; i++) {
			s.findViewById(items[i]).performClick();
			d = (AlertDialog) ShadowDialog.getLatestDialog();
			View c = shadowOf(d).getView();
			assertEquals(icons[i], PayTestSupport.bg(c.findViewById(R.id.item_dialog_icon)));
			assertEquals(totals[i], number(c.findViewById(R.id.store_total)));
		}
		// speed-up: plus twice, minus three times stops at 1
		View c = shadowOf(d).getView();
		c.findViewById(R.id.item_dialog_plus).performClick();
		c.findViewById(R.id.item_dialog_plus).performClick();
		assertEquals("1500000", number(c.findViewById(R.id.store_total)));
		assertEquals("3", number(c.findViewById(R.id.store_num)));
		for (int i = 0; i < 3; i++) {
			c.findViewById(R.id.item_dialog_minus).performClick();
		}
		assertEquals("1", ((TextView) c.findViewById(R.id.store_num_gone)).getText().toString());
		assertEquals("500000", number(c.findViewById(R.id.store_total)));
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, GameState.getItemSpeedUp());
		assertEquals(500000, GameState.getMoney());
		assertEquals("500000", number(s.findViewById(R.id.money)));

		// a missile (600000) with 500000 coins: the 3 million coins pack is offered
		int missiles = GameState.getItemMissile();
		PayTestSupport.allowPay();
		s.findViewById(R.id.store_two).performClick();
		d = (AlertDialog) ShadowDialog.getLatestDialog();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog pay = ShadowDialog.getLatestDialog();
		assertNotSame(d, pay);
		assertEquals("buy_pop_money4", PayTestSupport.bg(pay.findViewById(R.id.buy_img)));
		assertEquals(missiles, GameState.getItemMissile());
		assertEquals(500000, GameState.getMoney());
		pay.findViewById(R.id.store_negativeButton).performClick();

		// the gold pack goes to billing
		PayTestSupport.allowPay();
		s.findViewById(R.id.store_four).performClick();
		pay = ShadowDialog.getLatestDialog();
		assertTrue(pay.isShowing());
		assertEquals("buy_pop_money", PayTestSupport.bg(pay.findViewById(R.id.buy_img)));
		pay.findViewById(R.id.store_negativeButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		s.onBackPressed();
		Intent back = shadowOf(s).getNextStartedActivity();
		assertEquals(SelectCar.class.getName(), back.getComponent().getClassName());
		assertTrue(s.isFinishing());
	}
}
