// Stand-in for the belletra f3d engine's loading screen component: not the real engine.
package com.belletra.f3d.components;

/** Shows the loading screen around each later scene load. */
public abstract class InputComponent {
	/** Called on the loader thread; returns once the loading screen shows. */
	public abstract void waitForLoading();

	/** Called on the UI thread once the scene is made. */
	public abstract void onFinished();
}
