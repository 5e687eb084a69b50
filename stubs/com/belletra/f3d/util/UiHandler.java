// Stand-in for the belletra f3d engine's UI-thread handler: not the real engine.
package com.belletra.f3d.util;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main looper, for work that must run on the UI thread. */
public class UiHandler {
	public static final Handler handler = new Handler(Looper.getMainLooper());
}
