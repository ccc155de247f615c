/*
 * Small wrappers that resolve colour resources, theme colour attributes and colour state lists
 * through the androidx compat helpers.
 */
package com.renrira.ssms.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public class Colors {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(View view, int colorRes) {
        return getColor(view.getContext(), colorRes);
    }

    public static int getColorAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // A theme attribute may point to a colour resource or hold a literal colour. A non-zero
        // resourceId is looked up as a resource; otherwise the resolved data is taken as the
        // colour itself.
        return value.resourceId != 0 ? getColor(context, value.resourceId) : value.data;
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return AppCompatResources.getColorStateList(context, colorRes);
    }
}
