package com.belletra.jsbc.play;

import com.belletra.f3d.resource.Res;
import com.belletra.jsbc.play.goldrace.GoldRaceConfig;

/**
 * Frees what a race loaded when the game is torn down.
 */
public class PlayCleanup {

	public static void release() {
		Res.models.clear();
		GoldRaceConfig.genBigGold = false;
		GoldRaceConfig.ticketBought = false;
	}
}
