/*
 * Asks for a URL to share into the conference as a web view. showShareUrlDialog adds the dialog
 * with an empty argument bundle under its class-name tag. Share checks the typed text and either
 * starts the web-view share or shows an invalid-URL tip. Cancel and cancellation both stop the
 * current share.
 */
package com.belrozo.videobox.dialog.meetingdialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.dialog.AlertTipDialog;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class ShareUrlInputDialog extends ZMDialogFragment {
  public ShareUrlInputDialog() {
    setCancelable(true);
  }

  public static void showShareUrlDialog(FragmentManager fragmentManager) {
    Bundle arguments = new Bundle();
    ShareUrlInputDialog dialog = new ShareUrlInputDialog();
    dialog.setArguments(arguments);
    dialog.show(fragmentManager, ShareUrlInputDialog.class.getName());
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The layout is inflated with a null parent because the alert dialog, not a container, hosts
    // the view.
    View rootView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.zm_inputurl, null, false);
    final EditText inputUrl = rootView.findViewById(R.id.inputurl);
    ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(getLifecycleActivity())
        .setTitle(R.string.zm_btn_share_url)
        .setView(rootView)
        .setPositiveButton(R.string.zm_btn_share, (dialog, which) -> {
          // The text is read when Share is pressed, not when the dialog is built.
          String url = inputUrl.getText().toString();
          ConfActivityNormal activity = (ConfActivityNormal) getLifecycleActivity();
          // Whitespace-only input counts as empty: "  " trims to "" and shows the invalid-URL tip.
          // Any other input is shared as typed, without trimming.
          if ("".equals(url.trim())) {
            // The tip needs the activity's fragment manager, so it is skipped when the dialog has
            // no host.
            if (null != activity) {
              AlertTipDialog.showDialog(activity, activity.getSupportFragmentManager(), R.string.zm_alert_invlid_url);
            }
          } else {
            ZMConfComponentMgr.getInstance().startShareWebview(url);
          }
        }).setNegativeButton(R.string.zm_btn_cancel, (dialog, which) -> {
          ZMConfComponentMgr.getInstance().stopShare();
        });
    ZMAlertDialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }
  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    ZMConfComponentMgr.getInstance().stopShare();
  }
}
