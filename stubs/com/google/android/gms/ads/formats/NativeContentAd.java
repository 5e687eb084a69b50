// Stand-in for Google Mobile Ads' content ad: not the real SDK.
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * An AdMob native content ad, with an optional logo.
 */
public final class NativeContentAd extends NativeAd {

	private final Image logo;

	public NativeContentAd(CharSequence headline, CharSequence body, Image logo, List<Image> images) {
		super(headline, body, images);
		this.logo = logo;
	}

	public Image getLogo() {
		return logo;
	}

}
