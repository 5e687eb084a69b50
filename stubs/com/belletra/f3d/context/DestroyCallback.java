// Stand-in for the belletra f3d engine's destroy callback: not the real engine.
package com.belletra.f3d.context;

/** Told when the game has been torn down. */
public interface DestroyCallback {
	void onDestroy();
}
