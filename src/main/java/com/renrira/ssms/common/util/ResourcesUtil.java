package com.renrira.ssms.common.util;

import android.content.Context;
import android.util.TypedValue;

public class ResourcesUtil {
    /** The resource id the theme attribute points at, 0 when the theme has none. */
    public static int getResource(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }

    /** The dimension the theme attribute names, in pixels; defaultPx when the theme has none. */
    public static float getDimension(Context context, int attr, int defaultPx) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return TypedValue.complexToDimension(value.data, context.getResources().getDisplayMetrics());
        }
        return defaultPx;
    }
}
