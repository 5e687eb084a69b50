package com.belletra.jsbc.view2d.streng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.friendivity.car.brivovia.R;
import com.brivovia.payment.sdk.SDKCore;
import com.belletra.jsbc.main.MainActivity;
import com.belletra.jsbc.thridparty.Fee;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;

/** Car strengthening: the car's stats, a paid strengthen adds it to strengs and goes back. */
@RunWith(RobolectricTestRunner.class)
public class CarStrengTest {

	private static String bg(View v) {
		return v.getResources().getResourceEntryName(shadowOf(v.getBackground()).getCreatedFromResId());
	}

	private static Button button(View v) {
		if (v instanceof Button && "Upgrade".equals(((Button) v).getText().toString())) {
			return (Button) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			Button b = button(((ViewGroup) v).getChildAt(i));
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	@After
	public void tearDown() {
		SDKCore.setPaid(false);
		ShadowView.setUseRealViewAnimations(false);
	}

	@Test
	public void paidStrengthenAddsCarAndGoesBack() throws Exception {
		// the top bar segments blink for ever: let them run only when drawn
		ShadowView.setUseRealViewAnimations(true);
		ShadowMediaPlayer.setMediaInfoProvider(src -> new ShadowMediaPlayer.MediaInfo(50, 0));
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
						0, true, NetworkInfo.State.CONNECTED));
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		GameState.strengs.clear();
		Field payTime = Fee.class.getDeclaredField("lastPayTime");
		payTime.setAccessible(true);
		payTime.setLong(Fee.getInstance(), 0);
		Field dialog = Fee.class.getDeclaredField("dialog");
		dialog.setAccessible(true);
		dialog.set(Fee.getInstance(), null);

		Intent in = new Intent(app, CarStreng.class).putExtra("index", 3);
		CarStreng c = Robolectric.buildActivity(CarStreng.class, in).setup().get();
		// car 3: speed 8, acceleration 7, control 6, each shown 2 higher, twice
		int[] bars = { R.id.streng_bar1, R.id.streng_bar2, R.id.streng_bar3, R.id.streng_bar4,
				R.id.streng_bar5, R.id.streng_bar6 };
		int[] levels = { 10, 9, 8, 10, 9, 8 };
		for (int i = 0; i < 6; i++) {
			assertEquals(levels[i], ((ViewGroup) c.findViewById(bars[i])).getChildCount());
		}
		assertEquals("select_car_car4_name", bg(c.findViewById(R.id.streng_name)));
		assertEquals("select_car_car4", bg(c.findViewById(R.id.streng_car_img)));

		SDKCore.setPaid(true);
		Button upgrade = button(c.findViewById(android.R.id.content));
		upgrade.performClick();
		Dialog pay = ShadowDialog.getLatestDialog();
		assertEquals("streng_pop_bjdwl", bg(pay.findViewById(R.id.buy_img)));
		pay.findViewById(R.id.store_positiveButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(GameState.strengs.contains(3));
		assertEquals("Strengthen success！", ShadowToast.getTextOfLatestToast());
		assertEquals(SelectCar.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
		GameState.strengs.clear();
		PlayerDataManager.loadPlayerData(app);
		assertTrue(GameState.strengs.contains(3));
	}
}
