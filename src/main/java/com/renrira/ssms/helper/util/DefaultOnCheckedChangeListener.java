package com.renrira.ssms.helper.util;

import android.widget.CompoundButton;

/** A listener that does nothing, to set in place of another. */
public class DefaultOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
