// Stand-in for the belletra f3d engine's loading component: not the real engine.
package com.belletra.f3d.components;

import android.content.Context;

/** Loads what the scenes need before the first scene is created. */
public abstract class SceneComponent {
	/** Loads, then runs done on the UI thread. */
	public abstract void load(Context context, Runnable done);
}
