package app.prefs;

/**
 * A store the app's storage is made of; init hands it the context it works in.
 */
public interface StorageModule {

    void init(ContextHolder context, ContextHolder.Settings settings);

    boolean isCachingAllowed();
}
