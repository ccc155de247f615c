/*
 * Looks up a file by session id and file id in the phone service's message data, then copies its
 * local file into shared storage on a new thread. The callback always gets onStartRequest first,
 * then one onRequestFinished: at once with false when the session, file or local path is missing,
 * otherwise from the worker thread with the result of the copy. On Android 10 and later the copy
 * goes through MediaStore, before that straight into a public directory.
 */
package com.belrozo.videobox.view.sip.sms.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.belrozo.videobox.sip.server.IPBXFile;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PbxMessageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import us.zoom.androidlib.utils.ZmMimeTypeUtils;

/**
 * Saves a downloaded SMS attachment to the picture album, off the main thread.
 */
public final class PbxAttachmentHelper {
    private PbxAttachmentHelper() {
    }

    public static void savePbxFile(Context context, String sessionId, String fileId, boolean toDownloads, ISavePbxFileCallback callback) {
        IPBXMessageSession session = PbxMessageManager.getInstance().getMessageDataAPI().getSessionById(sessionId);
        IPBXFile file = session == null ? null : session.getFileById(fileId);
        callback.onStartRequest();
        if (file == null || file.localPath == null) {
            callback.onRequestFinished(false);
            return;
        }
        Context appContext = context.getApplicationContext();
        String folder = toDownloads ? Environment.DIRECTORY_DOWNLOADS : Environment.DIRECTORY_PICTURES;
        // onRequestFinished runs on this new thread, not the main one, so a callback that touches
        // views must post back to the main thread.
        new Thread(() -> callback.onRequestFinished(copy(appContext, new File(file.localPath), file.fileName, folder))).start();
    }

    private static boolean copy(Context context, File source, String name, String folder) {
        // try-with-resources closes both streams however the copy ends; an exception from open,
        // including the IOException for a failed insert, comes back as false.
        try (InputStream in = new FileInputStream(source); OutputStream out = open(context, name, folder)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static OutputStream open(Context context, String name, String folder) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            ZmMimeTypeUtils.MimeType type = ZmMimeTypeUtils.getMimeTypeOfFile(name);
            // Uses a generic binary type when no type is found for the file name.
            values.put(MediaStore.MediaColumns.MIME_TYPE, type == null ? "application/octet-stream" : type.mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            if (uri == null) {
                throw new IOException("no album");
            }
            return resolver.openOutputStream(uri);
        }
        // Before Android 10 the file goes directly into the public folder, and FileOutputStream
        // replaces any file of the same name there.
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        return new FileOutputStream(new File(dir, name));
    }

    public interface ISavePbxFileCallback {
        void onStartRequest();

        void onRequestFinished(boolean ok);
    }
}
