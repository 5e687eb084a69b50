// Stand-in for the Heyzap ad SDK's AdChoices tap handler: not the real SDK.
package com.heyzap.sdk.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on the AdChoices image opens the ad's AdChoices page.
 */
final class AdChoicesClickListener implements View.OnClickListener {

	final NativeAdBinder parent;

	AdChoicesClickListener(final NativeAdBinder parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parent.nativeAd.getAdChoicesUrl())));
	}

}
