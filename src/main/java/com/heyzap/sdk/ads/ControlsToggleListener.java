package com.heyzap.sdk.ads;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Shows or hides button 3 and the controls layout.
 */
final class ControlsToggleListener implements CompoundButton.OnCheckedChangeListener {

    final MediationTestActivity activity;
    final Button button1;
    final Button button2;
    final Button button3;
    final LinearLayout layout;

    ControlsToggleListener(final MediationTestActivity activity, final Button button1, final Button button2, final Button button3, final LinearLayout layout) {
        this.activity = activity;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.layout = layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checking hides buttons 1 and 2. Unchecking leaves them hidden.
        if (b) {
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        } else {
            button3.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }
    }

}
