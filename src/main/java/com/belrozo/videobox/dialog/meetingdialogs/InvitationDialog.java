/*
 * Shows an incoming call invitation during a meeting and lets the user accept or decline it. show
 * stores the invitation as protobuf bytes in the arguments; onCreateDialog parses them into
 * invitationItem, which dismissForMeeting later reads to close the dialog only for a matching
 * meeting number. Accept either hands the invitation to the current ConfActivity or starts it
 * through IntegrationActivity and leaves this meeting. The Decline button, the back key and
 * outside touches all end in onCancel, which sends the decline.
 */
package com.belrozo.videobox.dialog.meetingdialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.ptapp.PTAppProtos.InvitationItem;
import com.belrozo.videobox.utils.meeting.MeetingAcceptUtil;
import com.belrozo.videobox.utils.meeting.MeetingActionUtil;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class InvitationDialog extends ZMDialogFragment {
    private static final String INVITATION_ARG = "invitation";

    /**
     * Null until onCreateDialog parses the arguments, and it stays null if parsing fails.
     */
    private InvitationItem invitationItem;

    public InvitationDialog() {
        setCancelable(true);
    }

    public static void show(ConfActivity confActivity, InvitationItem invitation) {
        try {
            Bundle args = new Bundle();
            // The bytes go in through putSerializable and are read back with getByteArray. Any
            // exception, for example from a null invitation, is swallowed and no dialog appears.
            args.putSerializable(INVITATION_ARG, invitation.toByteArray());
            InvitationDialog dialog = new InvitationDialog();
            dialog.setArguments(args);
            dialog.show(confActivity.getSupportFragmentManager(), InvitationDialog.class.getName());
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * The dialog is found by its class-name tag and stays open if it shows a different meeting or
     * has not parsed its invitation yet.
     */
    public static void dismissForMeeting(ConfActivity confActivity, long meetingNo) {
        FragmentManager fragmentManager = confActivity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        InvitationDialog dialog = (InvitationDialog) fragmentManager.findFragmentByTag(InvitationDialog.class.getName());
        if (dialog == null) {
            return;
        }

        InvitationItem invitationItem = dialog.invitationItem;
        if (invitationItem != null && invitationItem.getMeetingNumber() == meetingNo) {
            dialog.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            // Without arguments no invitation is read, so onCancel later sends no decline.
            return createEmptyDialog();
        }
        try {
            // A parse failure is ignored; the null check below then yields a bare dialog with no
            // title, message or buttons.
            invitationItem = InvitationItem.parseFrom(args.getByteArray(INVITATION_ARG));
        } catch (Exception e) {
            // ignore
        }
        if (invitationItem == null) {
            return new ZMAlertDialog.Builder(getLifecycleActivity())
                    .create();
        }


        		String message = "";
		// The group wording is used only when both the group ID and the group name are non-empty.
		// It is filled with the group name and member count; otherwise the one-to-one message is
		// used.
		if (!TextUtils.isEmpty(invitationItem.getGroupID()) && !TextUtils.isEmpty(invitationItem.getGroupName())) {
			message = getResources().getString(R.string.zm_msg_calling_new_group_54639, invitationItem.getGroupName(),invitationItem.getGroupmembercount());
        } else {
			message = getResources().getString(R.string.zm_msg_calling_new_11_54639);
        }

        return new ZMAlertDialog.Builder(getLifecycleActivity())
                .setTitle(invitationItem.getFromUserScreenName())
                .setMessage(message)
                .setNegativeButton(R.string.zm_btn_decline, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
		    			// Decline cancels instead of dismissing, so the decline is sent from
		    			// onCancel, the same path as the back key.
		    			dialog.cancel();
                    }
                })
                .setPositiveButton(R.string.zm_btn_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        acceptInvitation(invitationItem);
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A decline is sent only for a parsed invitation while the activity is still attached.
        if (invitationItem != null) {
            ConfActivity activity = (ConfActivity) getLifecycleActivity();
            if (activity != null) {
                declineInvitation(invitationItem);
            }
        }
    }

    private void acceptInvitation(InvitationItem invitation) {
        ConfActivity confActivity = (ConfActivity) getLifecycleActivity();
        if (confActivity == null) {
            return;
        }
        // When the invitation can be taken in the meeting, ConfActivity handles it directly.
        // Otherwise the new invitation is accepted first and the current meeting is left
        // afterwards.
        if (MeetingAcceptUtil.canAcceptInMeeting()) {
            confActivity.onClickAccept(invitation);
        } else {
            IntegrationActivity.acceptNewInvitation(confActivity, invitation);
			MeetingActionUtil.leaveMeeting(confActivity);
        }
    }

    private void declineInvitation(InvitationItem invitation) {
        ConfActivity confActivity = (ConfActivity) getLifecycleActivity();
        if (confActivity == null) {
            return;
        }
        // The application context is passed, not the activity.
        IntegrationActivity.declineNewInvitation(confActivity.getApplicationContext(), invitation);
    }
}
