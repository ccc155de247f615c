/*
 * Builds a list dialog from the given status strings; picking one posts it as JSON to the app
 * service, then shows either a confirmation dialog or a toast. setStatus must be called before
 * show, because show converts that list to an array.
 */
package com.renrira.ssms.attendance.student.dialog;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.renrira.ssms.service.AppServiceRepository;
import com.renrira.ssms.util.Util;

import java.util.List;

/**
 * Asks the user to mark today's own attendance with one of the allowed statuses.
 */
public class DialogMarkAttendance {

    public static class Builder {
        private final Context context;
        private boolean requireMarkAttendance;
        private List<String> status;
        private boolean showSuccessDialogOnCompletion;

        public Builder(Context context) {
            this.context = context;
        }

        /** A required marking can't be dismissed without choosing. */
        public Builder setRequireMarkAttendance(boolean requireMarkAttendance) {
            this.requireMarkAttendance = requireMarkAttendance;
            return this;
        }

        public Builder setStatus(List<String> status) {
            this.status = status;
            return this;
        }

        public Builder setShowSuccessDialogOnCompletion(boolean showSuccessDialogOnCompletion) {
            this.showSuccessDialogOnCompletion = showSuccessDialogOnCompletion;
            return this;
        }

        public void show() {
            // The same array feeds the dialog and the click lambda, so `which` indexes the status
            // the user saw.
            String[] items = status.toArray(new String[0]);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                    .setTitle("Mark your attendance")
                    .setCancelable(!requireMarkAttendance)
                    .setItems(items, (dialog, which) -> mark(items[which]));
            if (!requireMarkAttendance) {
                builder.setNegativeButton("Later", null);
            }
            builder.show();
        }

        /**
         * Sends the chosen status as the JSON string body, e.g. {"status":"Present"}.
         */
        private void mark(String chosen) {
            JsonObject data = new JsonObject();
            data.addProperty("status", chosen);
            new AppServiceRepository(context).markAttendance(data.toString(), response -> {
                // On success a dialog appears only when requested, otherwise nothing is shown. A
                // failure always gives a toast with the server message or, when that is null, a
                // fixed fallback text.
                if (response.isSuccess() && showSuccessDialogOnCompletion) {
                    new MaterialAlertDialogBuilder(context).setTitle("Attendance marked")
                            .setMessage("Today: " + chosen).setPositiveButton("Ok", null).show();
                } else if (!response.isSuccess()) {
                    Util.showToast(context, response.getMessage() != null ? response.getMessage() : "Could not mark attendance");
                }
            });
        }
    }
}
