package us.zoom.androidlib.utils;

import java.util.Calendar;

/**
 * Date helpers.
 */
public final class ZmTimeUtils {
    private ZmTimeUtils() {
    }

    /** 1 when both times fall on the same calendar day, otherwise 0. */
    public static int dateDiff(long t1, long t2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(t1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(t2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR) ? 1 : 0;
    }
}
