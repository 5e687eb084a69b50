// Stand-in for the Heyzap ad SDK's ad display: not the real SDK.
package com.heyzap.common.lifecycle;

import com.heyzap.common.concurrency.SettableFuture;

/**
 * What one show of an ad reports: its display result, clicks, its close and the incentive outcome.
 */
public final class AdDisplay {

	/** DisplayResult events. */
	public final EventStream displayEventStream = new EventStream();
	/** Boolean events, one per click. */
	public final EventStream clickEventStream = new EventStream();
	public final SettableFuture<Boolean> closeListener = SettableFuture.create();
	/** True when the ad ran to its close. */
	public final SettableFuture<Boolean> incentiveListener = SettableFuture.create();

}
