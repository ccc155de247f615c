/*
 * Base for storage modules kept in a private SharedPreferences file whose name each subclass
 * supplies through prefsName; every read or write fetches the preferences afresh through the
 * shared application context.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferenceStore implements StorageModule {

    public ContextHolder context;

    public SharedPreferences getPreferences() {
        // This reads the static appContext, not the context field.
        return ContextHolder.appContext.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
    }

    @Override
    public void init(ContextHolder context, ContextHolder.Settings settings) {
        this.context = context;
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }

    public abstract String prefsName();

    public void clear() {
        // commit writes synchronously, so the clear is on disk when this returns, unlike the
        // asynchronous apply in putString.
        getPreferences().edit().clear().commit();
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
