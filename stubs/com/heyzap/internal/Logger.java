// Stand-in for the Heyzap ad SDK's logger: not the real SDK.
package com.heyzap.internal;

import android.util.Log;

/**
 * The ad SDK's log lines, under the tag "Heyzap".
 */
public final class Logger {

	private static final String TAG = "Heyzap";

	private Logger() {
	}

	public static void info(String message) {
		Log.i(TAG, message);
	}

	public static void error(String message, Throwable e) {
		Log.e(TAG, message, e);
	}

}
