/*
 * Log wrappers that format the message only when arguments are passed.
 */
package us.zoom.androidlib.util;

import android.util.Log;

/**
 * Logging with printf-style arguments.
 */
public final class ZMLog {
    private ZMLog() {
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        try {
            // A message with a percent sign and no arguments is logged as is; a format that fails
            // falls back to the raw text instead of throwing.
            return args.length == 0 ? format : String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
