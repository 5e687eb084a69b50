// Stand-in for the analytics SDK's main-thread handler: not the real SDK.
package com.dataeye.config;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main looper.
 */
class MainThreadHandler {
	private static Handler handler = null;

	static synchronized Handler getHandler() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}
}
