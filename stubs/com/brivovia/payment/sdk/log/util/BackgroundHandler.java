// Stand-in for the billing SDK's background worker: not the real SDK.
package com.brivovia.payment.sdk.log.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs tasks one after another on a single background thread.
 */
public class BackgroundHandler {
	private static Handler handler = null;

	private static synchronized Handler getHandler() {
		if (handler == null) {
			HandlerThread thread = new HandlerThread("sdk-log");
			thread.start();
			handler = new Handler(thread.getLooper());
		}
		return handler;
	}

	public static void post(Runnable task) {
		getHandler().post(task);
	}

	public static void execute(Runnable task) {
		getHandler().post(task);
	}
}
