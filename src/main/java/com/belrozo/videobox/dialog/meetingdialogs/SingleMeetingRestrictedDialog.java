/*
 * Asks the user what to do when this meeting is blocked because another meeting is running: end
 * the other meeting or leave this one. The positive button reports leave reason "1" and ends the
 * other meeting. The negative button and any cancel report reason "20" and leave the current
 * meeting through ConfActivity. Each path does nothing if the fragment is no longer attached to an
 * activity.
 */
package com.belrozo.videobox.dialog.meetingdialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.utils.meeting.MeetingActionUtil;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class SingleMeetingRestrictedDialog extends ZMDialogFragment {
    public static void show(FragmentManager fragmentManager) {
        // The arguments bundle is empty; onCreateDialog reads nothing from it.
        Bundle args = new Bundle();
        SingleMeetingRestrictedDialog dialog = new SingleMeetingRestrictedDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, SingleMeetingRestrictedDialog.class.getName());
    }

    public SingleMeetingRestrictedDialog() {
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ZMAlertDialog.Builder(getLifecycleActivity())
                   .setTitle(R.string.zm_alert_meeting_alert)
                   .setMessage(R.string.zm_msg_conffail_single_meeting_restricted_confirm)
                   .setPositiveButton(R.string.zm_btn_end_other_meeting, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int whichButton) {
                           ConfActivity activity = (ConfActivity) getLifecycleActivity();
                           if (activity != null) {
                               // The reason is reported before the other meeting is ended.
                               // endOtherMeeting takes no activity, yet it still runs only while
                               // one is attached.
                               ConfMgr.getInstance().notifyConfLeaveReason("1", true);
                               MeetingActionUtil.endOtherMeeting();
                           }
                       }
                   })
                   .setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int whichButton) {
                           ConfActivity activity = (ConfActivity) getLifecycleActivity();
                           if (activity != null) {
                               // Same reason and call as onCancel, so the Cancel button and the
                               // back key end the same way.
                               ConfMgr.getInstance().notifyConfLeaveReason("20", true);
                               MeetingActionUtil.leaveMeeting(activity);
                           }
                       }
                   })
                   .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ConfActivity activity = (ConfActivity) getLifecycleActivity();
        if (activity != null) {
            // Reached by the back key or any other cancel, since the dialog is cancelable.
            ConfMgr.getInstance().notifyConfLeaveReason("20", true);
            MeetingActionUtil.leaveMeeting(activity);
        }
    }
}
