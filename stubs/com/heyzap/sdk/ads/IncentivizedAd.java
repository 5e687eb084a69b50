// Stand-in for the Heyzap ad SDK's incentivized ad: not the real SDK.
package com.heyzap.sdk.ads;

import android.app.Activity;

import com.heyzap.internal.Logger;

/**
 * Incentivized ads: fetch makes one ad available, display uses it up and logs it.
 */
public final class IncentivizedAd {

	private static boolean available;

	private IncentivizedAd() {
	}

	public static void fetch() {
		available = true;
	}

	public static void display(Activity activity) {
		if (available) {
			available = false;
			Logger.info("Incentivized ad shown in " + activity.getClass().getSimpleName());
		} else {
			Logger.info("No incentivized ad to show");
		}
	}

}
