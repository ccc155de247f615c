/*
 * Confirms leaving the current call to start or join another one. The isStart argument picks the
 * title, message and button text. The caller supplies screen name, URL action and isStart in the
 * arguments under the public keys. The leave button passes all three to the conference activity's
 * switchCall, and Cancel just closes.
 */
package com.belrozo.videobox.dialog.meetingdialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ConfActivity;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class SwitchCallDialog extends ZMDialogFragment {
  public final static String SCREEN_NAME_ARG = "screenName";
  public final static String URL_ACTION_ARG = "urlAction";
  public final static String IS_START_ARG = "isStart";

  public SwitchCallDialog() {
    setCancelable(true);
  }


  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final FragmentActivity activity = getLifecycleActivity();
    // A missing activity or missing arguments give the base class's empty dialog, which offers no
    // way to switch.
    if (activity == null) {
      return createEmptyDialog();
    }
    Bundle arguments = getArguments();
    if (arguments == null) {
      return createEmptyDialog();
    }
    String screenName = arguments.getString(SCREEN_NAME_ARG);
    String urlAction = arguments.getString(URL_ACTION_ARG);
    // isStart defaults to false, so an absent flag shows the join wording and switches as a join.
    // Screen name and URL action are passed on as read and may be null.
    final boolean isStart = arguments.getBoolean(IS_START_ARG, false);

    ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(activity)
    .setTitle(isStart ? R.string.zm_alert_switch_call_start_new_meeting_title_160917 :
        R.string.zm_alert_switch_call_join_new_meeting_title_160917)
    .setMessage(isStart ? R.string.zm_alert_switch_call_start_new_meeting_message_160917 :
        R.string.zm_alert_switch_call_join_new_meeting_message_160917)
    .setCancelable(true)
    .setNegativeButton(R.string.zm_btn_cancel_160917, (dialog, which) -> {
    })
    .setPositiveButton(isStart ? R.string.zm_btn_leave_start_160917 :
            R.string.zm_btn_leave_join_160917, (dialog, which) -> {
          // The activity is fetched again at click time, and a null host turns the click into a
          // no-op.
          ConfActivity confActivity = (ConfActivity) getLifecycleActivity();
          if (confActivity != null) {
            confActivity.switchCall(urlAction, screenName, isStart);
          }
        });

    return builder.create();
  }

}
