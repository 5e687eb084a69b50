// Stand-in for Google Mobile Ads' content ad view: not the real SDK.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

/**
 * The view of a content ad, with its logo view.
 */
public final class NativeContentAdView extends NativeAdView {

	View logoView;

	public NativeContentAdView(Context context) {
		super(context);
	}

	public void setLogoView(View view) {
		logoView = view;
	}

}
