// Stand-in for Google Mobile Ads' native ad formats: not the real SDK.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

/**
 * An AdMob native ad: headline, body and images.
 */
public abstract class NativeAd {

	/** An ad image: its drawable (bounds set to its size) and where it is stored. */
	public static final class Image {

		private final Drawable drawable;
		private final Uri uri;

		public Image(Drawable drawable, Uri uri) {
			this.drawable = drawable;
			this.uri = uri;
		}

		public Drawable getDrawable() {
			return drawable;
		}

		public Uri getUri() {
			return uri;
		}

	}

	private final CharSequence headline;
	private final CharSequence body;
	private final List<Image> images;

	NativeAd(CharSequence headline, CharSequence body, List<Image> images) {
		this.headline = headline;
		this.body = body;
		this.images = images;
	}

	public CharSequence getHeadline() {
		return headline;
	}

	public CharSequence getBody() {
		return body;
	}

	public List<Image> getImages() {
		return images;
	}

}
