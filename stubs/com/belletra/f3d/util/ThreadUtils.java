// Stand-in for the belletra f3d engine's thread helpers: not the real engine.
package com.belletra.f3d.util;

/** Thread helpers. */
public class ThreadUtils {
	/** Sleeps; an interrupt ends the sleep early and is kept on the thread. */
	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
