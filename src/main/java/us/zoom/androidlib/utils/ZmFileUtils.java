package us.zoom.androidlib.utils;

import android.content.Context;
import android.text.format.Formatter;

/**
 * File helpers.
 */
public final class ZmFileUtils {
    private ZmFileUtils() {
    }

    /** For example 1536 bytes gives "1.5 kB". */
    public static String toFileSizeString(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }
}
