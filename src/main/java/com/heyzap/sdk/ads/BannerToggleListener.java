package com.heyzap.sdk.ads;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

/**
 * Switches the buttons between banner mode and the other modes.
 */
final class BannerToggleListener implements CompoundButton.OnCheckedChangeListener {

    final MediationTestActivity activity;
    final Button button1;
    final Button button2;
    final Button button3;

    BannerToggleListener(final MediationTestActivity activity, final Button button1, final Button button2, final Button button3) {
        this.activity = activity;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checking hides buttons 1 and 2 and shows button 3.
        if (b) {
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.VISIBLE);
        } else {
            // Unchecking destroys the banner. Buttons 1 and 2 are not restored here.
            activity.destroyBanner();
            button3.setVisibility(View.GONE);
        }
    }

}
