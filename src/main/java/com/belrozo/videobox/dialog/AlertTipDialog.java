/*
 * Dialog fragment that shows one string resource and an OK button.
 */
package com.belrozo.videobox.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

/**
 * A message with an OK button.
 */
public class AlertTipDialog extends ZMDialogFragment {
    private static final String ARG_MESSAGE = "message";

    public static void showDialog(FragmentActivity activity, FragmentManager fm, int messageRes) {
        Bundle args = new Bundle();
        // The resource id goes into the fragment arguments rather than a field, so a dialog
        // recreated by the fragment manager rebuilds the same message.
        args.putInt(ARG_MESSAGE, messageRes);
        AlertTipDialog dialog = new AlertTipDialog();
        dialog.setArguments(args);
        // The class name is the fragment tag, so every instance shares one tag.
        dialog.show(fm, AlertTipDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the dialog was created without the arguments that showDialog
        // sets.
        return new ZMAlertDialog.Builder(requireActivity())
                .setMessage(requireArguments().getInt(ARG_MESSAGE))
                .setPositiveButton(R.string.zm_btn_ok, null)
                .create();
    }
}
