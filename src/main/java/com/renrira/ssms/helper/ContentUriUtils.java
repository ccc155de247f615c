package com.renrira.ssms.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

/**
 * What the content resolver tells about a picked file.
 */
public class ContentUriUtils {

    /** The type the file's provider gives, else the one its name's extension stands for, or null. */
    public static String getMimeType(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        return type != null ? type : MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.extractExtension(getName(context, uri)));
    }

    /** The file's display name, or the last segment of its uri when the provider gives none. */
    public static String getName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        }
        return uri.getLastPathSegment();
    }
}
