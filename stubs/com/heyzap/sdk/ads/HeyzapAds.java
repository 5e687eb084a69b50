// Stand-in for the Heyzap ad SDK's entry point: not the real SDK.
package com.heyzap.sdk.ads;

import android.app.Activity;

import com.heyzap.internal.Logger;
import com.heyzap.mediation.abstr.NetworkAdapter;
import com.heyzap.mediation.config.ConfigLoader;

/**
 * Starts the ad SDK: every mediated network. Holds the banner listener and the error types.
 */
public final class HeyzapAds {

	public interface BannerListener {
		void onAdLoaded(BannerAdView bannerAdView);

		void onAdError(BannerAdView bannerAdView, BannerError bannerError);

		void onAdClicked(BannerAdView bannerAdView);
	}

	/** Why a banner did not load. */
	public static final class BannerError {

		private final String errorMessage;

		BannerError(String errorMessage) {
			this.errorMessage = errorMessage;
		}

		public String getErrorMessage() {
			return errorMessage;
		}

	}

	/** Why a native ad did not load. */
	public static final class NativeError {

		private final String errorMessage;

		NativeError(String errorMessage) {
			this.errorMessage = errorMessage;
		}

		public String getErrorMessage() {
			return errorMessage;
		}

	}

	private HeyzapAds() {
	}

	public static void start(String publisherId, Activity activity) {
		for (NetworkAdapter adapter : ConfigLoader.getAdapters()) {
			adapter.start();
		}
		Logger.info("Ads started for publisher " + publisherId + " in " + activity.getClass().getSimpleName());
	}

}
