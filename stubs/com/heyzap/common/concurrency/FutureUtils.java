// Stand-in for the Heyzap ad SDK's future helpers: not the real SDK.
package com.heyzap.common.concurrency;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Reads futures without waiting.
 */
public final class FutureUtils {

	private FutureUtils() {
	}

	/** The future's value when it is done, else (or when it failed) the default. */
	public static <V> V getImmediatelyOrDefault(Future<V> future, V defaultValue) {
		if (!future.isDone()) {
			return defaultValue;
		}
		try {
			return future.get();
		} catch (InterruptedException | ExecutionException e) {
			return defaultValue;
		}
	}

}
