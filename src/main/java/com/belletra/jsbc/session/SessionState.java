package com.belletra.jsbc.session;

import android.app.Activity;
import android.os.SystemClock;

import com.belletra.f3d.util.Logger2;
import com.belletra.jsbc.view2d.init2d.GameState;

/**
 * The running session: the activity in front, what the player is doing, and the play time.
 */
public class SessionState {
	/** The new player gift is still to be taken. */
	public static boolean newPlayer;
	/** The new player guide is shown. */
	public static boolean guide;

	private static Activity current;
	private static long playTimeMs;
	private static long resumedAt = -1;

	public static void setActivity(Activity activity) {
		current = activity;
	}

	/** The activity set last. */
	public static Activity getCurrent() {
		return current;
	}

	/** A label of what the player is doing, such as billing. */
	public static void setState(String label) {
		Logger2.debug("session state: " + label);
	}

	/** Ends a stretch of play and adds it to the play time. */
	public static void onPause() {
		if (resumedAt >= 0) {
			playTimeMs += SystemClock.elapsedRealtime() - resumedAt;
			resumedAt = -1;
			Logger2.debug("session play time: " + playTimeMs + " ms");
		}
	}

	/** Starts a stretch of play. */
	public static void onResume() {
		resumedAt = SystemClock.elapsedRealtime();
	}

	/** The player's level: the number of tracks unlocked. */
	public static int getLevel() {
		return GameState.maps.size();
	}
}
