// Stand-in for Google Mobile Ads' app install ad view: not the real SDK.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

/**
 * The view of an app install ad, with its icon view.
 */
public final class NativeAppInstallAdView extends NativeAdView {

	View iconView;

	public NativeAppInstallAdView(Context context) {
		super(context);
	}

	public void setIconView(View view) {
		iconView = view;
	}

}
