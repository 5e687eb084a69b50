// Stand-in for the belletra f3d engine's logger: not the real engine.
package com.belletra.f3d.util;

import android.util.Log;

/** The engine's log, written to android.util.Log under one tag. */
public class Logger2 {
	private static final String TAG = "f3d";

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void warn(String msg) {
		Log.w(TAG, msg);
	}
}
