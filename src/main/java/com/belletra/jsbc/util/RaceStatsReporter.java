package com.belletra.jsbc.util;

import com.belletra.f3d.util.UiHandler;
import com.belletra.jsbc.view2d.game.GameView2D;

/**
 * Hands the race's figures from the game thread to the race HUD on the UI thread.
 */
public class RaceStatsReporter {

	public static void setScore(final long score) {
		UiHandler.handler.post(() -> GameView2D.getInstance().setScore(score));
	}

	public static void setDistance(final int distance) {
		UiHandler.handler.post(() -> GameView2D.getInstance().setDistance(distance));
	}

	public static void setRank(final int rank) {
		UiHandler.handler.post(() -> GameView2D.getInstance().setRank(rank));
	}

	/** Laps done. */
	public static void setLap(final int lap) {
		UiHandler.handler.post(() -> GameView2D.getInstance().setLap(lap));
	}

	public static void setTotalLaps(final int laps) {
		UiHandler.handler.post(() -> GameView2D.getInstance().setTotalLaps(laps));
	}
}
