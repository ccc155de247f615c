/*
 * Wraps a full-size decode of an image file, at system resource density; an undecodable file
 * leaves the drawable without a bitmap.
 */
package com.belrozo.videobox.util;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

/**
 * The thumbnail image of a file.
 */
public class FileThumbnailDrawable extends BitmapDrawable {
    public FileThumbnailDrawable(String imagePath) {
        super(Resources.getSystem(), BitmapFactory.decodeFile(imagePath));
    }
}
