// Stand-in for the belletra f3d engine's tagged debug log: not the real engine.
package com.belletra.f3d.debug;

import android.util.Log;

/** Debug lines under the caller's tag. */
public class DebugLog {
	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
