// Stand-in for the Heyzap ad SDK's banner view: not the real SDK.
package com.heyzap.sdk.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.heyzap.mediation.abstr.NetworkAdapter;

/**
 * A banner of one network: the network's test banner, a line of text; taps on it are clicks.
 */
public final class BannerAdView extends FrameLayout {

	private HeyzapAds.BannerListener bannerListener;

	public BannerAdView(Context context) {
		super(context);
	}

	public void setBannerListener(HeyzapAds.BannerListener bannerListener) {
		this.bannerListener = bannerListener;
	}

	/** Shows the network's banner at once when the network started, else reports an error. */
	public void load(NetworkAdapter adapter) {
		if (!adapter.isInitialized()) {
			bannerListener.onAdError(this, new HeyzapAds.BannerError(adapter.getName() + " is not started"));
			return;
		}
		TextView banner = new TextView(getContext());
		banner.setText(adapter.getName() + " test banner");
		banner.setOnClickListener(v -> bannerListener.onAdClicked(this));
		addView(banner);
		bannerListener.onAdLoaded(this);
	}

	/** Takes the banner off the screen. */
	public void destroy() {
		removeAllViews();
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			parent.removeView(this);
		}
	}

}
