package com.belletra.jsbc.view2d.streng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.friendivity.car.brivovia.R;
import com.brivovia.payment.sdk.SDKCore;
import com.belletra.jsbc.thridparty.PayTestSupport;
import com.belletra.jsbc.view2d.init2d.GameState;
import com.belletra.jsbc.view2d.init2d.PlayerDataManager;
import com.belletra.jsbc.view2d.selectcar.SelectCar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** Car strengthening: the car's stats, a paid strengthen adds it to strengs and goes back. */
@RunWith(RobolectricTestRunner.class)
public class CarStrengTest {

	@After
	public void tearDown() {
		SDKCore.setPaid(false);
		ShadowView.setUseRealViewAnimations(false);
	}

	@Test
	public void paidStrengthenAddsCarAndGoesBack() throws Exception {
		// the top bar segments blink for ever: let them run only when drawn
		ShadowView.setUseRealViewAnimations(true);
		PayTestSupport.network(ConnectivityManager.TYPE_WIFI);
		PayTestSupport.startGame();
		GameState.strengs.clear();
		PayTestSupport.allowPay();

		Intent in = new Intent(RuntimeEnvironment.getApplication(), CarStreng.class).putExtra("index", 3);
		CarStreng c = Robolectric.buildActivity(CarStreng.class, in).setup().get();
		// car 3: speed 8, acceleration 7, control 6, each shown 2 higher, twice
		int[] bars = { R.id.streng_bar1, R.id.streng_bar2, R.id.streng_bar3, R.id.streng_bar4,
				R.id.streng_bar5, R.id.streng_bar6 };
		int[] levels = { 10, 9, 8, 10, 9, 8 };
		for (int i = 0; i < 6; i++) {
			assertEquals(levels[i], ((ViewGroup) c.findViewById(bars[i])).getChildCount());
		}
		assertEquals("select_car_car4_name", PayTestSupport.bg(c.findViewById(R.id.streng_name)));
		assertEquals("select_car_car4", PayTestSupport.bg(c.findViewById(R.id.streng_car_img)));

		SDKCore.setPaid(true);
		c.findViewById(R.id.streng_upgrade).performClick();
		Dialog pay = ShadowDialog.getLatestDialog();
		assertEquals("streng_pop_bjdwl", PayTestSupport.bg(pay.findViewById(R.id.buy_img)));
		pay.findViewById(R.id.store_positiveButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(GameState.strengs.contains(3));
		assertEquals("Strengthen success！", ShadowToast.getTextOfLatestToast());
		assertEquals(SelectCar.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
		GameState.strengs.clear();
		PlayerDataManager.loadPlayerData(c);
		assertTrue(GameState.strengs.contains(3));
	}
}
