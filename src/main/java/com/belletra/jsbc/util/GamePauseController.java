package com.belletra.jsbc.util;

import com.belletra.jsbc.main.RaceActivity;

/**
 * Pauses and resumes a running race around billing. With no race there is nothing to pause.
 */
public class GamePauseController {

	/** Pauses the race without its pause menu. */
	public static void pause() {
		send(3400);
	}

	public static void resume() {
		send(3401);
	}

	private static void send(int what) {
		RaceActivity race = (RaceActivity) RaceActivity.instance;
		if (race != null) {
			race.getGameContext().getHandler().obtainMessage(what, 0, 0).sendToTarget();
		}
	}
}
