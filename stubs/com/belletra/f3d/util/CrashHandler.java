// Stand-in for the belletra f3d engine's crash handler: not the real engine.
package com.belletra.f3d.util;

import android.content.Context;

/**
 * Uncaught exception handler: logs the crash, tells the listener, then hands the crash to the
 * handler that was the default before this one.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/** Told of each uncaught exception before the previous handler gets it. */
	public interface OnCrashListener {
		void onCrash(Context context, Thread thread, Throwable error);
	}

	private final Context context;
	private final Thread.UncaughtExceptionHandler previous;
	private OnCrashListener listener;

	public CrashHandler(Context context) {
		this.context = context;
		this.previous = Thread.getDefaultUncaughtExceptionHandler();
	}

	public void setListener(OnCrashListener listener) {
		this.listener = listener;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable error) {
		Logger2.warn("uncaught exception in " + thread.getName() + ": " + android.util.Log.getStackTraceString(error));
		if (listener != null) {
			listener.onCrash(context, thread, error);
		}
		if (previous != null) {
			previous.uncaughtException(thread, error);
		}
	}
}
