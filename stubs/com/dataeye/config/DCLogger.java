// Stand-in for the analytics SDK's logger: not the real SDK.
package com.dataeye.config;

import android.util.Log;

/**
 * The analytics SDK's log lines.
 */
public class DCLogger {
	private static final String TAG = "DataEye";

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void log(String msg, Throwable e) {
		Log.w(TAG, msg, e);
	}
}
