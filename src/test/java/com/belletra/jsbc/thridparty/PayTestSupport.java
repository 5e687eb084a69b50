package com.belletra.jsbc.thridparty;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.belletra.jsbc.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

/** Shared steps of the billing and screen tests. */
public class PayTestSupport {

	public static MainActivity startGame() {
		ShadowMediaPlayer.setMediaInfoProvider(src -> new ShadowMediaPlayer.MediaInfo(50, 0));
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return m;
	}

	public static void allowPay() throws Exception {
		Field f = Fee.class.getDeclaredField("lastPayTime");
		f.setAccessible(true);
		f.setLong(Fee.getInstance(), 0);
		Fee.getInstance().dialog = null;
	}

	public static void network(int type) {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
						NetworkInfo.State.CONNECTED));
	}

	public static String bg(View v) {
		return v.getResources().getResourceEntryName(shadowOf(v.getBackground()).getCreatedFromResId());
	}
}
