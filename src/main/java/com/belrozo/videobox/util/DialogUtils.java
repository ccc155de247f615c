/*
 * Shows alert dialogs at once on the given activity: one built from resource ids, whose button has
 * no listener, and one built from strings, whose button runs a callback.
 */
package com.belrozo.videobox.util;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Plain message dialogs.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void showSimpleDialog(ZMActivity activity, int titleRes, int messageRes, int buttonRes) {
        new ZMAlertDialog.Builder(activity).setTitle(titleRes).setMessage(messageRes).setPositiveButton(buttonRes, null).show();
    }

    public static void showOkDialog(ZMActivity activity, String title, String message, int buttonRes, Runnable onOk) {
        // onOk must be non-null; it runs when the button is clicked.
        new ZMAlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(buttonRes, (dialog, which) -> onOk.run()).show();
    }
}
