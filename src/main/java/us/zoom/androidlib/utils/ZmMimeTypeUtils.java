/*
 * Maps file names to extensions, icons and MIME types using the platform's MIME table, and opens a
 * file in another app through a FileProvider content URI after checking that some app can handle
 * it.
 */
package us.zoom.androidlib.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import us.zoom.androidlib.R;

/**
 * File types: their icons, their MIME types, and opening a file in another app.
 */
public final class ZmMimeTypeUtils {
    private ZmMimeTypeUtils() {
    }

    public static class MimeType {
        public final String mimeType;
        /** 1 image, 7 document, 0 other. */
        public final int fileType;

        MimeType(String mimeType, int fileType) {
            this.mimeType = mimeType;
            this.fileType = fileType;
        }
    }

    /** "a.PDF" gives "pdf"; no extension gives "". */
    public static String getFileExtendName(String fileName) {
        // The last dot counts, so "a.tar.gz" gives "gz", and "a." gives "" like a name with no
        // dot.
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static int getIconByExt(String ext) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // PDF gets its own icon before the MIME check; other extensions get the image icon only
        // when the table gives an image/ type.
        if ("pdf".equals(ext)) {
            return R.drawable.zm_ic_file_pdf;
        }
        return mime != null && mime.startsWith("image/") ? R.drawable.zm_ic_file_image : R.drawable.zm_ic_file_other;
    }

    public static int getIconForFile(String fileName) {
        return getIconByExt(getFileExtendName(fileName));
    }

    /** Null when the extension is unknown. */
    public static MimeType getMimeTypeOfFile(String fileName) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtendName(fileName));
        if (mime == null) {
            return null;
        }
        // If the table maps "png" to "image/png", "x.png" gets fileType 1; any application/ type
        // gets 7.
        return new MimeType(mime, mime.startsWith("image/") ? 1 : mime.startsWith("application/") ? 7 : 0);
    }

    public static boolean openFile(Context context, File file) {
        return openFile(context, file, false);
    }

    /** With chooser, the user picks the app every time. False when no app opens the file. */
    public static boolean openFile(Context context, File file, boolean chooser) {
        Intent intent = viewIntent(context, file);
        // A file with no known type, a missing file or no app to handle it returns false before
        // anything starts.
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            // The chooser is titled with the file name.
            context.startActivity(chooser ? Intent.createChooser(intent, file.getName()) : intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean hasActivityToOpenFile(Context context, File file) {
        Intent intent = viewIntent(context, file);
        return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    private static Intent viewIntent(Context context, File file) {
        MimeType type = getMimeTypeOfFile(file.getName());
        if (type == null || !file.exists()) {
            return null;
        }
        // The authority is the package name plus ".zmfiles" and must match a FileProvider declared
        // for this app; the read flag lets the receiving app open the URI.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".zmfiles", file);
        return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type.mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
