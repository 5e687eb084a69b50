package com.belletra.ad.third;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageButton;

import com.belletra.f3d.audio.MusicManager;
import com.belletra.jsbc.main.MainActivity;
import com.friendivity.car.brivovia.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** House ad: the config read at start (served on this machine) decides the ad, its count, the exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseAdTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private HttpServer server;
	private String config;
	private final List<String> requests = new ArrayList<>();

	@Before
	public void serve() throws Exception {
		Bitmap bmp = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", x -> {
			requests.add(x.getRequestURI().toString());
			byte[] body = x.getRequestURI().getPath().endsWith(".png") ? png.toByteArray() : config.getBytes();
			x.sendResponseHeaders(200, body.length);
			try (OutputStream o = x.getResponseBody()) {
				o.write(body);
			}
		});
		server.start();
		context.getSharedPreferences("frdad", 0).edit().clear().commit();
		AdActivity.adImage = null;
		AdActivity.adConfig = null;
		ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(50, 0));
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/** Starts the game with a fresh start-up and waits for the config thread. */
	private MainActivity start(String config) throws Exception {
		this.config = config;
		ReflectionHelpers.setStaticField(MainActivity.class, "initialized", false);
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		MusicManager.getInstance().stop(); // the looping music would keep the idling clock busy
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof AdConfigThread) {
				t.join();
			}
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return m;
	}

	private static String ad(int autodl) {
		return "{\"close\":0,\"myad\":1,\"adinfo\":{\"times\":1,\"autodl\":" + autodl
				+ ",\"img\":\"http://ads.example/ad.png\",\"url\":\"http://ads.example/game.apk\"}}";
	}

	@Test
	public void adShownWithImageClickOpensLink() throws Exception {
		MainActivity m = start(ad(0));
		assertEquals("/gameinfo.php?game=javacar&pf=uc", requests.get(0));
		Intent it = shadowOf(m).getNextStartedActivity();
		assertEquals(AdActivity.class.getName(), it.getComponent().getClassName());
		AdActivity ad = Robolectric.buildActivity(AdActivity.class, it).setup().get();
		ImageButton img = ad.findViewById(R.id.imageButton1);
		assertEquals(120, ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());
		img.performClick();
		assertTrue(ad.isFinishing());
		Intent view = shadowOf(ad).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://ads.example/game.apk", view.getDataString());
		AdActivity again = Robolectric.buildActivity(AdActivity.class, it).setup().get();
		again.findViewById(R.id.imageButton2).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void autodlDownloadsAndInstallsApk() throws Exception {
		MainActivity m = start(ad(1));
		AdActivity ad = Robolectric.buildActivity(AdActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
		ad.findViewById(R.id.imageButton1).performClick();
		DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(dm).getRequestCount());
		// the download completes: the file is there and the system says so
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File apk = new File(Environment.getExternalStorageDirectory(), "Download/game.apk");
		apk.getParentFile().mkdirs();
		new FileOutputStream(apk).close();
		context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf(m).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
	}

	@Test
	public void closeOneEndsTheApp() throws Exception {
		List<Integer> exits = new ArrayList<>();
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit");
			}
		});
		try {
			start("{\"close\":1,\"myad\":1}");
		} finally {
			System.setSecurityManager(old);
		}
		assertEquals("[0]", exits.toString());
	}

	@Test
	public void shouldShowAdCountsPerDay() throws Exception {
		MainActivity m = Robolectric.buildActivity(MainActivity.class).get();
		SharedPreferences prefs = context.getSharedPreferences("frdad", 0);
		assertTrue(AdActivity.shouldShowAd(m, 2));
		assertTrue(AdActivity.shouldShowAd(m, 2));
		assertFalse(AdActivity.shouldShowAd(m, 2));
		assertFalse(AdActivity.shouldShowAd(m, 0));
		// another day starts the count again
		prefs.edit().putString("time", "99/99").commit();
		assertTrue(AdActivity.shouldShowAd(m, 2));
		assertEquals(1, prefs.getInt("count", 0));
	}
}
