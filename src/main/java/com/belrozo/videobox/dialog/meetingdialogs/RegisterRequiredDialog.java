/*
 * Shows an alert saying that the meeting or webinar needs registration, and leaves the current
 * meeting on every way out of it. The title comes from the conference context when the dialog is
 * created. Register leaves the meeting and then opens the registration URL from the meeting item.
 * Cancel and back-press cancellation both leave the meeting as well, casting the host activity to
 * the conference activity type.
 */
package com.belrozo.videobox.dialog.meetingdialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.utils.meeting.MeetingActionUtil;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class RegisterRequiredDialog extends ZMDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Webinar wording is used only when a conference context exists and reports a webinar; a
        // null context falls back to the meeting wording.
        int titleId;
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext != null && confContext.isWebinar()) {
            titleId = R.string.zm_msg_webinar_need_register;
        } else {
            titleId = R.string.zm_msg_meeting_need_register;
        }
        ZMAlertDialog alertDialog = new ZMAlertDialog.Builder(getLifecycleActivity())
                .setTitle(titleId)
                .setPositiveButton(R.string.zm_btn_register,
                        (dialog, which) -> openRegistrationPage())
                .setNegativeButton(R.string.zm_btn_cancel,
                        (dialog, which) -> MeetingActionUtil.leaveMeeting((ConfActivity)getLifecycleActivity())).create();
        // Touching outside does not dismiss the dialog, so the user must press a button or back
        // out, and backing out still leaves through onCancel.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        MeetingActionUtil.leaveMeeting((ConfActivity)getLifecycleActivity());
    }

    /**
     * The meeting is left before anything is looked up, so each early return below (no activity,
     * context or meeting item) still ends the meeting. The webinar registration URL is read for
     * both titles, and a null or empty URL opens nothing.
     */
    private void openRegistrationPage() {
        // Leave meeting
        MeetingActionUtil.leaveMeeting((ConfActivity)getLifecycleActivity());
        ConfActivityNormal activity = (ConfActivityNormal)getLifecycleActivity();
        if (activity == null) {
            return;
        }
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return;
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem == null) {
            return;
        }
        String url = meetingItem.getWebinarRegUrl();
        if (!ZmStringUtils.isEmptyOrNull(url)) {
            ZmUIUtils.openURL(activity, url);
        }
    }
}
