package com.belletra.jsbc.main;

import android.content.Context;

import com.belletra.f3d.util.CrashHandler;
import com.belletra.f3d.util.Logger2;
import com.belletra.jsbc.view2d.init2d.GameState;
import com.belletra.jsbc.view2d.init2d.PlayerDataManager;

/**
 * Saves the player's data on an uncaught exception, so a crash loses no progress.
 */
class CrashListener implements CrashHandler.OnCrashListener {

	@Override
	public void onCrash(Context context, Thread thread, Throwable error) {
		// Before the player's data is loaded there is nothing to save, and saving would overwrite
		// the file with empty data.
		if (GameState.cars != null) {
			Logger2.warn("crash: saving player data");
			PlayerDataManager.savePlayerData(context);
		}
	}
}
