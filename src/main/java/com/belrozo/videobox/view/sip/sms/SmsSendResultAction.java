/*
 * Event action that reports the result of sending an SMS in an OK dialog, using the title and
 * message given at construction. Run against a PbxSmsFragment, it shows the dialog only when the
 * fragment's activity is a ZMActivity. Any other element triggers a NullPointerException.
 */
package com.belrozo.videobox.view.sip.sms;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.util.DialogUtils;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.videomeetings.R;

final class SmsSendResultAction extends EventAction {
    final String title;
    final String message;
    final PbxSmsFragment fragment;

    SmsSendResultAction(PbxSmsFragment smsFragment, String name, String title, String message) {
        super(name);
        this.fragment = smsFragment;
        this.title = title;
        this.message = message;
    }

    public final void run(IUIElement element) {
        if (!(element instanceof PbxSmsFragment)) {
            throw new NullPointerException("PbxSmsFragment OnRequestDoneForSendMessage");
        }
        FragmentActivity activity = ((PbxSmsFragment) element).getLifecycleActivity();
        if (activity instanceof ZMActivity) {
            // Pressing OK clears the message input and refreshes the send state of the fragment
            // captured in the constructor, not the element passed to run.
            DialogUtils.showOkDialog((ZMActivity) activity, this.title, this.message, R.string.zm_btn_ok, new Runnable() {
                public final void run() {
                    PbxSmsFragment.getMessageInput(SmsSendResultAction.this.fragment).setText("");
                    PbxSmsFragment.updateSendState(SmsSendResultAction.this.fragment);
                }
            });
        }
    }
}
