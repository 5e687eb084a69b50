// Stand-in for Google Mobile Ads' app install ad: not the real SDK.
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * An AdMob native ad for an app, with the app's icon.
 */
public final class NativeAppInstallAd extends NativeAd {

	private final Image icon;

	public NativeAppInstallAd(CharSequence headline, CharSequence body, Image icon, List<Image> images) {
		super(headline, body, images);
		this.icon = icon;
	}

	public Image getIcon() {
		return icon;
	}

}
