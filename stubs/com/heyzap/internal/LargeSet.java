// Stand-in for the Heyzap ad SDK's set type: not the real SDK.
package com.heyzap.internal;

import java.util.HashSet;

/**
 * A set, made with of().
 */
public final class LargeSet<T> extends HashSet<T> {

	public static <T> LargeSet<T> of(T item) {
		LargeSet<T> set = new LargeSet<>();
		set.add(item);
		return set;
	}

}
