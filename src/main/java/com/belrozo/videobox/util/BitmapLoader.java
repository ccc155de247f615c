/*
 * Decodes an image file at a power-of-two reduction chosen so its pixel count fits a budget, after
 * first reading only its bounds.
 */
package com.belrozo.videobox.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes images scaled down to a pixel budget.
 */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** Null when the file is not an image. */
    public static Bitmap decodeFile(String path, int maxPixels, boolean lowColor, boolean mutable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = 1;
        // Long math keeps width*height from overflowing. Example: 4000x3000 is 12,000,000 pixels
        // against a 2,000,000 budget; sample 2 gives 3,000,000 and sample 4 gives 750,000, so
        // about 1000x750 is decoded.
        while ((long) options.outWidth * options.outHeight / ((long) options.inSampleSize * options.inSampleSize) > maxPixels) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = lowColor ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        options.inMutable = mutable;
        return BitmapFactory.decodeFile(path, options);
    }
}
