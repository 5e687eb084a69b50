// Stand-in for the Heyzap ad SDK's interstitial ad: not the real SDK.
package com.heyzap.sdk.ads;

import android.app.Activity;

import com.heyzap.internal.Logger;

/**
 * Interstitial ads: fetch makes one ad available, display uses it up and logs it.
 */
public final class InterstitialAd {

	private static boolean available;

	private InterstitialAd() {
	}

	public static void fetch() {
		available = true;
	}

	public static void display(Activity activity) {
		if (available) {
			available = false;
			Logger.info("Interstitial ad shown in " + activity.getClass().getSimpleName());
		} else {
			Logger.info("No interstitial ad to show");
		}
	}

}
