package com.belrozo.videobox.util;

/**
 * The phone service's attachment types.
 */
public final class MediaTypes {
    private MediaTypes() {
    }

    /** 1 JPEG, 4 PNG, 5 GIF. */
    public static boolean isImage(int fileType) {
        return fileType == 1 || fileType == 4 || fileType == 5;
    }
}
