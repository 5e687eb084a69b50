package com.belletra.jsbc.play.normalrace;

import static com.belletra.jsbc.main.RaceActivityTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.friendivity.car.brivovia.R;
import com.belletra.jsbc.main.RaceActivity;
import com.belletra.jsbc.main.RaceActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The race figures on the HUD: distance and score in 100 ms windows, a toast for each lap done. */
@RunWith(RobolectricTestRunner.class)
public class LapRecordComponentTest {

	@Test
	public void reportsInWindowsAndToastsEachLapButTheLast() {
		RaceActivity r = RaceActivityTest.race(0, 0).get();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// the first tick: total laps, lap and rank at once; distance and score wait for 100 ms
		assertEquals("LAP 1/3", text(r, R.id.hud_lap));
		assertEquals("RANK 1", text(r, R.id.hud_rank));
		assertEquals("", text(r, R.id.hud_distance));
		looper.idleFor(Duration.ofMillis(99));
		assertEquals("", text(r, R.id.hud_distance));
		looper.idleFor(Duration.ofMillis(33));
		assertEquals("6 m", text(r, R.id.hud_distance));
		assertEquals("SCORE 0", text(r, R.id.hud_score));
		// a new window starts
		looper.idleFor(Duration.ofMillis(33));
		assertEquals("6 m", text(r, R.id.hud_distance));
		looper.idleFor(Duration.ofSeconds(61));
		// lap 0 and the last lap have none
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("the2lap record： 00:19.99", ShadowToast.getTextOfLatestToast());
	}
}
