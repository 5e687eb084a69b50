// Stand-in for the belletra f3d engine's trace log: not the real engine.
package com.belletra.f3d.debug;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Timing of named sections and checks of values that must be there. */
public class TraceLog {
	private static final String TAG = "trace";
	private static final Map<String, Long> starts = new HashMap<String, Long>();

	public static synchronized void begin(String name) {
		starts.put(name, SystemClock.uptimeMillis());
	}

	/** Logs the time since begin(name). */
	public static synchronized void end(String name) {
		Long start = starts.remove(name);
		if (start != null) {
			Log.d(TAG, name + ": " + (SystemClock.uptimeMillis() - start) + " ms");
		}
	}

	public static void checkNotNull(Object o) {
		if (o == null) {
			throw new NullPointerException();
		}
	}

	/** Logs the value and fails when it is missing. */
	public static void trace(Object o) {
		checkNotNull(o);
		Log.v(TAG, String.valueOf(o));
	}
}
