// Stand-in for the belletra f3d engine's game initializer: not the real engine.
package com.belletra.f3d.config;

/**
 * What the game tells the engine at start: the scene to load first and the frame cap.
 */
public interface GameInitializer {
	/** Id of the scene the loader creates through the scene factory. */
	int getStartSceneId();

	/** Ticks per second at most; -1 (or 0) for none, the engine then ticks about 30 a second. */
	int getFpsLimit();
}
