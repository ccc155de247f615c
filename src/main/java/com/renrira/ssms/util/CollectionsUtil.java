package com.renrira.ssms.util;

import java.util.ArrayList;
import java.util.List;

public class CollectionsUtil {
    /** The list, or an empty list for null. */
    public static <T> List<T> emptyOrList(List<T> list) {
        return list != null ? list : new ArrayList<>();
    }
}
