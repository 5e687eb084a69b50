// Stand-in for the belletra f3d engine's global settings: not the real engine.
package com.belletra.f3d.config;

/** Engine-wide flags. */
public class EngineConfig {
	/** Set once the app's first screen has started. */
	public static boolean started;
}
