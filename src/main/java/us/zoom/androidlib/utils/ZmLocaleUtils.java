package us.zoom.androidlib.utils;

import java.util.Locale;

/**
 * The locale the texts are formatted in.
 */
public final class ZmLocaleUtils {
    private ZmLocaleUtils() {
    }

    public static Locale getLocalDefault() {
        return Locale.getDefault();
    }
}
