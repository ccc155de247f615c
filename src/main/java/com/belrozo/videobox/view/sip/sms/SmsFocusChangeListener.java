/*
 * Focus listener for the SMS message input that acts only while the fragment's activity exists and
 * is not finishing. Gaining focus notifies the input panel, and losing focus runs the fragment's
 * focus-lost handling unless the bottom panel is showing.
 */
package com.belrozo.videobox.view.sip.sms;

import android.app.Activity;
import android.view.View;

final class SmsFocusChangeListener implements View.OnFocusChangeListener {
    final PbxSmsFragment fragment;

    SmsFocusChangeListener(PbxSmsFragment smsFragment) {
        this.fragment = smsFragment;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        Activity lifecycleActivity = fragment.getLifecycleActivity();
        if (lifecycleActivity != null && !lifecycleActivity.isFinishing()) {
            if (hasFocus) {
                fragment.inputPanel.onInputFocused();
            }
            if (!hasFocus && !this.fragment.bottomPanel.isShowing()) {
                PbxSmsFragment.onInputFocusLost(fragment);
            }
        }
    }
}
