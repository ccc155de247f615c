/*
 * Returns true when the object is not null; usable as a method reference.
 */
package com.renrira.ssms.common.util;

public class ObjectsUtil {
    public static boolean nonNull(Object object) {
        return object != null;
    }
}
