/*
 * Hidden views use GONE so they take no layout space, and the background tint goes through
 * ViewCompat so it also works on older API levels.
 */
package com.renrira.ssms.common.util;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewUtility {
    public static void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void tintViewBackground(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }
}
