/*
 * Null-tolerant collection helpers. emptyOrList swaps null for a new empty list, which
 * toStringJoining relies on so that a null list joins to an empty string.
 */
package com.renrira.ssms.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class CollectionsUtil {
    public static <T> List<T> emptyOrList(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    public static String toStringJoining(List<?> list, String separator) {
        // Each element goes through String.valueOf, so a null element appears as "null".
        return emptyOrList(list).stream().map(String::valueOf).collect(Collectors.joining(separator));
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
