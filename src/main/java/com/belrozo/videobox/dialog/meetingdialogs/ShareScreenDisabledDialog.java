/*
 * Tells the presenter that screen sharing is disabled, and stops presenting to the room when the
 * user presses OK or cancels. showDisabledDialog adds the dialog under its class-name tag, and OK
 * and cancellation both end in stopPresenting.
 */
package com.belrozo.videobox.dialog.meetingdialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class ShareScreenDisabledDialog extends ZMDialogFragment {


    public static void showDisabledDialog(FragmentManager fragmentManager) {
        // shouldShow is given the same class-name tag that showNow uses below; when it returns
        // false, nothing is added.
        if (!shouldShow(fragmentManager, ShareScreenDisabledDialog.class.getName(), null)) {
            return;
        }

        ShareScreenDisabledDialog dialog = new ShareScreenDisabledDialog();
        // showNow commits the fragment transaction at once instead of scheduling it.
        dialog.showNow(fragmentManager, ShareScreenDisabledDialog.class.getName());
    }


    private void configureCancelable() {
        setCancelable(true);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getLifecycleActivity();
        // With no host activity, the base class's empty dialog is returned so the method still
        // returns a non-null dialog.
        if (activity == null) {
            return createEmptyDialog();
        }
        ZMAlertDialog dialog = new ZMAlertDialog.Builder(activity)
                .setTitle(R.string.zm_title_share_screen_disabled_117294)
                .setMessage(R.string.zm_hint_share_screen_disabled_117294)
                .setCancelable(true)
                .setPositiveButton(R.string.zm_btn_ok,
                        (dialog1, which) -> stopPresenting())
                .create();

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancellation has the same effect as OK: presentation to the room is stopped.
        stopPresenting();
    }

    @Override
    public void dismiss() {
        // Dismissal goes through the base class's finishFragment with false instead of the default
        // dialog dismissal.
        finishFragment(false);
    }

    private static void stopPresenting() {
        PTAppDelegation.getInstance().stopPresentToRoom(true);
    }

}
