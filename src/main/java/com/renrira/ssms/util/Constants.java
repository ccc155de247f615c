/*
 * Shared colour resource arrays for list items.
 */
package com.renrira.ssms.util;

import com.renrira.ssms.R;

public class Constants {
    /** Icon colours, readable on the matching darkBackgroundColors. */
    public static final int[] lightBackgroundOnColors = {R.color.list_green_on_color, R.color.list_red_on_color, R.color.list_lime_on_color};
    /**
     * Matched by index with lightBackgroundOnColors, so both arrays must keep the same length and
     * order.
     */
    public static final int[] darkBackgroundColors = {R.color.list_green, R.color.list_red, R.color.list_lime};
}
