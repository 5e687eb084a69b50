// Stand-in for the Heyzap ad SDK's native ad listener: not the real SDK.
package com.heyzap.sdk.ads;

/**
 * Hears of one native ad: loaded, shown (impression), clicked, or failed.
 */
public interface NativeListener {

	void onAdLoaded(NativeAd nativeAd);

	void onAdShown(NativeAd nativeAd);

	void onAdClicked(NativeAd nativeAd);

	void onError(HeyzapAds.NativeError nativeError);

}
