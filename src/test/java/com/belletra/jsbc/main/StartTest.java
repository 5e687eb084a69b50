package com.belletra.jsbc.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.friendivity.car.brivovia.R;
import com.belletra.f3d.audio.MusicManager;
import com.belletra.jsbc.config.GameConfig;
import com.belletra.jsbc.view2d.store.PaymentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/** Starts the game: MainActivity shows the main menu; prints its views and saves a picture of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void startShowsMainMenu() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// a new player sees the gift page, the begin page is hidden; music plays; billing answered; the shipped channel
		assertEquals(View.VISIBLE, m.findViewById(R.id.new_player_layout).getVisibility());
		assertEquals(View.GONE, m.findViewById(R.id.begin_page).getVisibility());
		assertTrue(MusicManager.getInstance().isPlaying());
		assertTrue(PaymentManager.paymentReady);
		assertEquals("official", GameConfig.channelId);
		View root = m.getWindow().getDecorView();
		print(root, "");
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		try (FileOutputStream o = new FileOutputStream("target/main_screen.png")) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}

	private static void print(View v, String indent) {
		String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		if (v.getVisibility() == View.VISIBLE && (!id.isEmpty() || !text.isEmpty())) {
			System.out.println(indent + v.getClass().getSimpleName() + " " + id + text);
		}
		if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}
}
