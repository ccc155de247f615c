package us.zoom.androidlib.utils;

/**
 * String checks.
 */
public final class ZmStringUtils {
    private ZmStringUtils() {
    }

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.isEmpty();
    }

    /** Null and "" count as the same. */
    public static boolean isSameString(String a, String b) {
        return isEmptyOrNull(a) ? isEmptyOrNull(b) : a.equals(b);
    }
}
