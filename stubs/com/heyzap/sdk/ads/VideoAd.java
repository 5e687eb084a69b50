// Stand-in for the Heyzap ad SDK's video ad: not the real SDK.
package com.heyzap.sdk.ads;

import android.app.Activity;

import com.heyzap.internal.Logger;

/**
 * Video ads: fetch makes one ad available, display uses it up and logs it.
 */
public final class VideoAd {

	private static boolean available;

	private VideoAd() {
	}

	public static void fetch() {
		available = true;
	}

	public static boolean isAvailable() {
		return available;
	}

	public static void display(Activity activity) {
		if (available) {
			available = false;
			Logger.info("Video ad shown in " + activity.getClass().getSimpleName());
		} else {
			Logger.info("No video ad to show");
		}
	}

}
