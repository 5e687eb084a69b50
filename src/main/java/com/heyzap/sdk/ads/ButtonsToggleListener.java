package com.heyzap.sdk.ads;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

/**
 * Reveals the two buttons when checked.
 */
final class ButtonsToggleListener implements CompoundButton.OnCheckedChangeListener {

    final MediationTestActivity activity;
    final Button button1;
    final Button button2;

    ButtonsToggleListener(final MediationTestActivity activity, final Button button1, final Button button2) {
        this.activity = activity;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecking changes nothing. Other toggles hide these buttons.
        if (b) {
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
        }
    }

}
