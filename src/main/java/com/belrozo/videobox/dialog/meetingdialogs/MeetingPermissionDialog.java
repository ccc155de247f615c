/*
 * Explains a permission prompt and then has ConfActivity request the permission. The Got it button
 * and a cancel both call requestPermission, so either way of closing the dialog leads to the
 * request.
 */
package com.belrozo.videobox.dialog.meetingdialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class MeetingPermissionDialog extends ZMDialogFragment {
    public static void show(FragmentManager fragmentManager) {
        MeetingPermissionDialog dialog = new MeetingPermissionDialog();
        dialog.show(fragmentManager, MeetingPermissionDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(getLifecycleActivity())
                .setCancelable(true)
                .setTitle(R.string.zm_title_permission_prompt)
                .setMessage(R.string.zm_msg_meeting_permission)
                .setPositiveButton(R.string.zm_btn_got_it, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermission();
                    }
                });
        ZMAlertDialog dialog = builder.create();
        // Outside touches do not close it, but the back key still cancels, which runs onCancel and
        // so still requests the permission.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        requestPermission();
    }

    private void requestPermission() {
        ConfActivity confActivity = (ConfActivity) getLifecycleActivity();
        // If the fragment is no longer attached to an activity, no request is made.
        if (confActivity == null) {
            return;
        }
        confActivity.doRequestPermission();
    }
}
