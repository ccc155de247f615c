/*
 * Colours a pull-to-refresh spinner from the current theme: the arrow in the primary colour and
 * the circle behind it in the surface colour.
 */
package com.renrira.ssms.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrira.ssms.R;

public class SwipeRefreshLayoutTheme {
    public static void applyTo(SwipeRefreshLayout layout) {
        layout.setColorSchemeColors(Colors.getColorAttr(layout.getContext(), R.attr.colorPrimary));
        layout.setProgressBackgroundColorSchemeColor(Colors.getColorAttr(layout.getContext(), R.attr.colorSurface));
    }
}
