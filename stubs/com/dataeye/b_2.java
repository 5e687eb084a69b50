// Stand-in for the analytics SDK's session calls: not the real SDK (no analytics server).
package com.dataeye;

import android.content.Context;
import android.util.Log;

import com.dataeye.config.SharedPrefs;

/**
 * Session: a(Context) on resume (keeps the app context for the config store), b(Context) on pause,
 * a() at exit; each writes a log line.
 */
public class b_2 {
	private static final String TAG = "DataEye";

	public static void a(Context context) {
		SharedPrefs.init(context);
		Log.i(TAG, "session resume " + context.getClass().getSimpleName());
	}

	public static void b(Context context) {
		Log.i(TAG, "session pause " + context.getClass().getSimpleName());
	}

	public static void a() {
		Log.i(TAG, "session end");
	}
}
