package com.renrira.ssms.helper;

public class FileUtils {

    /** The text after the file name's last dot; "" when it has none. */
    public static String extractExtension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }
}
