/*
 * Shows server alerts as a chain of dialogs, each one opened only after the previous one is
 * dismissed with Ok. showDialog displays the head of the list and, on Ok, calls itself with the
 * rest of the list.
 */
package com.renrira.ssms.app.dialog;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Shows the server's alerts ({"title", "message"}) one after the other.
 */
public class AppAlertsDialog {
    private final Context context;

    public AppAlertsDialog(Context context) {
        this.context = context;
    }

    public void showDialog(List<JsonObject> alerts) {
        // Stops the chain: an empty list (or the tail after the last alert) shows nothing.
        if (alerts.isEmpty()) return;
        JsonObject alert = alerts.get(0);
        // A missing title or message key passes null, so that part is left out. Ok recurses on
        // subList(1, size), a view of the same list; for three alerts the calls see sizes 3, 2, 1
        // and then 0.
        new MaterialAlertDialogBuilder(context)
                .setTitle(alert.has("title") ? alert.get("title").getAsString() : null)
                .setMessage(alert.has("message") ? alert.get("message").getAsString() : null)
                .setPositiveButton("Ok", (dialog, which) -> showDialog(alerts.subList(1, alerts.size())))
                .show();
    }
}
