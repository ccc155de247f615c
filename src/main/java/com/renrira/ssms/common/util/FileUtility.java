/*
 * Starts Android activities that capture, pick and view files. A camera capture writes into a
 * content Uri that createNewImageUri builds from an empty temp file in the app's external pictures
 * directory. The gallery and document pickers both use request code 224 and the camera uses 2, so
 * the caller's onActivityResult must tell them apart by those codes. For viewing, PDFs go to the
 * in-app PdfViewerActivity when the user's module settings select it, and everything else goes to
 * a generic ACTION_VIEW intent. openIntent launches the chosen intent and shows a toast when no
 * activity can handle it.
 */
package com.renrira.ssms.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.common.PdfViewerActivity;
import com.renrira.ssms.helper.ContentUriUtils;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.util.Util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtility {

    /**
     * The camera app writes the full-size photo to photoFileUri through EXTRA_OUTPUT, and the
     * result returns with request code 2. Nothing is launched when the Uri is null, which is what
     * createNewImageUri returns when file creation fails.
     */
    public static void pickFromCamera(Activity activity, Uri photoFileUri) {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.resolveActivity(activity.getPackageManager());
        if (photoFileUri != null) {
            try {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFileUri);
                // If no camera app is installed, ActivityNotFoundException is caught here and its
                // message is shown as a toast.
                activity.startActivityForResult(intent, 2);
            } catch (ActivityNotFoundException e) {
                Util.showToast(activity, e.getMessage());
            }
        }

    }

    /**
     * With EXTRA_ALLOW_MULTIPLE, a picker may return several images as ClipData instead of a
     * single data Uri. The result comes back with request code 224, the same code pickFile uses.
     */
    public static void pickFromGallery(Activity activity) {

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        activity.startActivityForResult(intent, 224);

    }

    /**
     * File.createTempFile appends random digits after the prefix, giving names of the form
     * JPEG_<yyyyMMdd_HHmmss>_<digits>.jpg. Two calls in the same second therefore still get
     * distinct files. If getExternalFilesDir returns null, createTempFile falls back to the
     * default temp directory.
     */
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photo = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return photo;
    }

    /**
     * Failure is only logged, not thrown, so callers get null and must check for it.
     */
    public static Uri createNewImageUri(Context context) {

        File photoFile = null;
        try {
            photoFile = createImageFile(context);
        } catch (IOException ex) {
            // Error occurred while creating the File
            Log.e("FilePickerUtility", "File Creation Error");
        }

        Uri photoFileUri = null;

        if (photoFile != null) {
            // The authority has to match a FileProvider the app registers, and the file must lie
            // under one of its configured paths, or getUriForFile throws.
            photoFileUri = FileProvider.getUriForFile(context, "com.renrira.eduCare.spsacademy.fileprovider", photoFile);
        }

        return photoFileUri;
    }


    /**
     * A null file yields null. Otherwise the content Uri from the provider is preferred, and a
     * plain file Uri is the fallback.
     */
    public static Uri getFileUri(Context context, File file) {
        if (file != null) {
            Uri uri = FileProvider.getUriForFile(context, "com.renrira.eduCare.spsacademy.fileprovider", file);
            if (uri != null) {
                return uri;
            }
            return Uri.fromFile(file);
        }
        return null;
    }


    public static void pickFile(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        activity.startActivityForResult(intent, 224);
    }

    public static void open(Context context, Uri uri) {
        openIntent(context, getIntentToViewFile(context, uri));
    }


    public static void open(Context context, Uri uri, String fileTypeOverride, String title) {
        openIntent(context, getIntentToViewFile(context, uri, fileTypeOverride, title));
    }

    public static Intent getIntentToViewFile(Context context, Uri uri, String fileTypeOverride) {
        return getIntentToViewFile(context, uri, fileTypeOverride, null);
    }


    public static Intent getIntentToViewFile(Context context, Uri uri) {
        return getIntentToViewFile(context, uri, null, null);
    }

    /**
     * The in-app viewer is chosen only when the override contains "pdf" and openInbuiltViewer
     * returns true. For example, "application/pdf" with the setting "inbuilt" opens
     * PdfViewerActivity, while the same override with any other setting, or a null override, goes
     * to ACTION_VIEW. An empty title is replaced by the name that ContentUriUtils reads from the
     * Uri.
     */
    public static Intent getIntentToViewFile(Context context, Uri uri, String fileTypeOverride, String title) {
        if ((fileTypeOverride != null && fileTypeOverride.contains("pdf")) && FileUtility.openInbuiltViewer(context)) {
            String _title = TextUtils.isEmpty(title) ? ContentUriUtils.getName(context, uri) : title;
            String fileType = TextUtils.isEmpty(fileTypeOverride) ? ContentUriUtils.getMimeType(context, uri) : fileTypeOverride;
            Intent intent = new Intent(context, PdfViewerActivity.class);
            intent.putExtra("uri", uri);
            intent.putExtra("file_type", fileType);
            intent.putExtra("title", _title);
            return intent;
        } else {
            return getViewerIntent(uri, fileTypeOverride);
        }
    }

    /**
     * Only ActivityNotFoundException is caught; any other exception from startActivity propagates
     * to the caller.
     */
    public static void openIntent(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException notFoundException) {
            Util.showToast(context, "File is there but viewer not found");
        }
    }


    /**
     * Gets intent to view the file.
     *
     * @param uri  of the file to be viewed
     * @param type mime type
     * @return the intent
     */
    @NonNull
    private static Intent getViewerIntent(@NonNull Uri uri, String type) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, (null == type) ? "*/*" : type);
        // The read grant lets the receiving app open a content Uri from this app's FileProvider,
        // which it could not read otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return intent;
    }

    /**
     * Util.getUser(context) is dereferenced without a check, so a logged-in user is required.
     * Missing settings count as an empty value and return false. The match ignores case and
     * accepts "default" or "inbuilt": "Inbuilt" gives true, while "external" or "" gives false.
     */
    public static boolean openInbuiltViewer(Context context) {
        AppSetting moduleSettings = AppContextHelper.getModuleSettings(context, Util.getUser(context).getRole());
        String pdf_viewer;
        if (moduleSettings != null && moduleSettings.getGeneralSetting() != null) {
            pdf_viewer = moduleSettings.getGeneralSetting().getPdf_viewer();
        } else {
            pdf_viewer = "";
        }


        return "default".equalsIgnoreCase(pdf_viewer) || "inbuilt".equalsIgnoreCase(pdf_viewer);
    }
}
