package com.belletra.jsbc.config;

import com.belletra.f3d.config.GameInitializer;
import com.belletra.jsbc.b.DebugSettings;

/**
 * Tells the engine to start the race scene (SceneFactory's scene 1) at the debug frame cap.
 */
public class GameInitializerImpl implements GameInitializer {

	@Override
	public int getStartSceneId() {
		return 1;
	}

	/** -1: no cap. */
	@Override
	public int getFpsLimit() {
		return DebugSettings.fpsLimit;
	}
}
