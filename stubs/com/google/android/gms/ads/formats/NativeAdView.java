// Stand-in for Google Mobile Ads' native ad view: not the real SDK.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view that holds an AdMob native ad: it keeps the ad's asset views and the ad bound to them.
 */
public abstract class NativeAdView extends FrameLayout {

	View headlineView;
	View bodyView;
	View imageView;
	NativeAd nativeAd;

	NativeAdView(Context context) {
		super(context);
	}

	public void setHeadlineView(View view) {
		headlineView = view;
	}

	public void setBodyView(View view) {
		bodyView = view;
	}

	public void setImageView(View view) {
		imageView = view;
	}

	public void setNativeAd(NativeAd nativeAd) {
		this.nativeAd = nativeAd;
	}

}
