package com.heyzap.sdk.ads;

import android.view.View;

/**
 * Reaches adView through the binder's listener.
 */
final class ContentClickListener implements View.OnClickListener {

    final ContentAdBinder parent;

    ContentClickListener(final ContentAdBinder parent) {
        this.parent = parent;
    }

    // In the event we click on the entire ad, this is how
    // we will handle it, using the view we use
    @Override
    public void onClick(View v) {
        parent.nativeAd.doClick(parent.parent.adView);
    }

}
