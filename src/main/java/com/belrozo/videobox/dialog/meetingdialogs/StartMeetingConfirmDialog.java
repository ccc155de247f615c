/*
 * Asks whether to leave the current call and start another meeting, identified by a meeting number
 * or a meeting ID string stored as fragment arguments by newInstance. Yes forcibly leaves the
 * call, dispatches idle messages, then posts the start to the activity's decor view 100 ms later.
 * No only closes the dialog.
 */
package com.belrozo.videobox.dialog.meetingdialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.util.MeetingHelper;
import com.belrozo.videobox.util.StartMeetingParamsHelper;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class StartMeetingConfirmDialog extends ZMDialogFragment {
  private final static String MEETING_NUMBER_ARG = "meetingNumber";
  private final static String MEETING_ID_ARG = "meetingId";

  /**
   * A number of 0 means no number, and the meeting is then started by meetingId. With both
   * missing, Yes does nothing.
   */
  public static StartMeetingConfirmDialog newInstance(long number, String meetingId) {
    StartMeetingConfirmDialog dialog = new StartMeetingConfirmDialog();
    Bundle args = new Bundle();
    args.putLong(MEETING_NUMBER_ARG, number);
    args.putString(MEETING_ID_ARG, meetingId);
    dialog.setArguments(args);
    return dialog;
  }

  public StartMeetingConfirmDialog() {
    setCancelable(true);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(getLifecycleActivity())
        .setTitle(R.string.zm_alert_switch_start_meeting)
        .setCancelable(true)
        .setNegativeButton(R.string.zm_btn_no, (dialog, which) -> {
        })
        .setPositiveButton(R.string.zm_btn_yes, (dialog, which) -> {
          leaveAndStartMeeting();
        })
        ;

    return builder.create();
  }


  private void leaveAndStartMeeting() {
    Bundle bundle = getArguments();
    if (bundle == null) {
      return;
    }
    // 0 is the default when the key is absent, which matches the "no number" value newInstance
    // accepts.
    long number = bundle.getLong(MEETING_NUMBER_ARG, 0);
    String meetingId = bundle.getString(MEETING_ID_ARG);
    // When neither identifier is usable, the method returns before leaving, so the current call
    // survives bad arguments.
    if (number == 0 && ZmStringUtils.isEmptyOrNull(meetingId)) {
      return;
    }

    PTApp ptApp = PTApp.getInstance();
    // The leave runs before the activity check, so a detached dialog still ends the current call
    // but starts nothing.
    ptApp.forceSyncLeaveCurrentCall();
    ptApp.dispatchIdleMessage();
    ZMActivity activity = (ZMActivity)getLifecycleActivity();
    if (activity == null) {
      return;
    }

    // Start the new meeting shortly after the current call has been left
    Runnable startMeetingRunnable = new Runnable() {
      @Override
      public void run() {
        // A non-zero number takes priority. For example, number 0 with meetingId set starts by ID
        // with empty start parameters.
        if (number != 0) {
          MeetingHelper.startImmediateMeeting(activity, number, false);
        } else {
          MeetingHelper.startMeeting(activity, meetingId, StartMeetingParamsHelper.emptyParams());
        }
      }
    };
    activity.getWindow().getDecorView().postDelayed(startMeetingRunnable, 100);
  }
}
