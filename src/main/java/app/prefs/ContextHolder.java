package app.prefs;

import android.content.Context;

/**
 * Holds the application context for the stores; making one sets the static appContext they read.
 */
public class ContextHolder {
    public static Context appContext;

    public ContextHolder(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The settings a store is started with; the stores here take none. */
    public static class Settings {
    }
}
