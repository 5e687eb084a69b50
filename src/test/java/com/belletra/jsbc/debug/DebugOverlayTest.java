package com.belletra.jsbc.debug;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.friendivity.car.brivovia.R;
import com.belletra.jsbc.config.GameConfig;
import com.belletra.jsbc.main.MainActivity;
import com.belletra.jsbc.main.RaceActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The debug windows over the game: memory figures, and the race world's counts. */
@RunWith(RobolectricTestRunner.class)
public class DebugOverlayTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the service the game asked for; its update thread posts the figures to the UI. */
	private DebugOverlayService start(Class<? extends DebugOverlayService> window) throws Exception {
		Intent in = shadowOf(app).getNextStartedService();
		assertEquals(window.getName(), in.getComponent().getClassName());
		DebugOverlayService s = Robolectric.buildService(window, in).create().startCommand(0, 1).get();
		int last = s instanceof MemProfilingWindow ? R.id.mem_9 : R.id.performance_5;
		waitUntil(s, () -> text(s.view, last).length() > 0);
		return s;
	}

	private static void waitUntil(DebugOverlayService s, java.util.function.BooleanSupplier done) throws Exception {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void memoryWindowFromDebugMenuShowsNineFiguresAndCloses() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		while (shadowOf(app).getNextStartedService() != null) {
		}
		shadowOf(m).clickMenuItem(16);
		DebugOverlayService s = start(MemProfilingWindow.class);
		int[] ids = { R.id.mem_1, R.id.mem_2, R.id.mem_3, R.id.mem_4, R.id.mem_5, R.id.mem_6, R.id.mem_7, R.id.mem_8, R.id.mem_9 };
		for (int id : ids) {
			assertTrue(text(s.view, id).matches("[A-Za-z ]+: \\d+\\.\\d+M"));
		}
		assertTrue(s.view.isAttachedToWindow());
		shadowOf(m).clickMenuItem(17);
		s.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
		waitUntil(s, () -> !s.view.isAttachedToWindow());
		assertTrue(shadowOf(s).isStoppedBySelf());
	}

	@Test
	public void performanceWindowCountsTheRaceWorld() throws Exception {
		Intent race = RaceActivityTest.raceIntent(0, 0);
		while (shadowOf(app).getNextStartedService() != null) {
		}
		GameConfig.memProfiling = true;
		try {
			Robolectric.buildActivity(com.belletra.jsbc.main.RaceActivity.class, race).setup();
		} finally {
			GameConfig.memProfiling = false;
		}
		shadowOf(Looper.getMainLooper()).idle();
		DebugOverlayService s = start(PerformanceProfilingWindow.class);
		// one car in the world: a sphere of 117 vertices and 192 triangles
		assertEquals("Objects: 1", text(s.view, R.id.performance_1));
		assertEquals("Visible objects: 1", text(s.view, R.id.performance_2));
		assertEquals("Vertices: 117", text(s.view, R.id.performance_3));
		assertEquals("Triangles: 192", text(s.view, R.id.performance_4));
		s.onStartCommand(new Intent("close"), 0, 2);
		waitUntil(s, () -> !s.view.isAttachedToWindow());
	}
}
