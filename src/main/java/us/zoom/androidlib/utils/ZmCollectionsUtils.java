/*
 * Empty-collection check that treats null the same as an empty collection.
 */
package us.zoom.androidlib.utils;

import java.util.Collection;

/**
 * Collection checks.
 */
public final class ZmCollectionsUtils {
    private ZmCollectionsUtils() {
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
