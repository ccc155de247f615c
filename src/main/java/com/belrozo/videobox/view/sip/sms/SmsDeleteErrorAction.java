/*
 * Event action that, when run against an SMS fragment, shows a simple dialog saying a message
 * could not be deleted and asking the user to try later. It throws NullPointerException if it is
 * given any other element. It shows nothing if the fragment's activity is not a ZMActivity.
 */
package com.belrozo.videobox.view.sip.sms;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.util.DialogUtils;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.videomeetings.R;

final class SmsDeleteErrorAction extends EventAction {
    final PbxSmsFragment fragment;

    SmsDeleteErrorAction(PbxSmsFragment smsFragment, String name) {
        super(name);
        this.fragment = smsFragment;
    }

    public final void run(IUIElement element) {
        if (!(element instanceof PbxSmsFragment)) {
            throw new NullPointerException("PbxSmsFragment OnRequestDoneForDeleteMessage");
        }
        FragmentActivity activity = ((PbxSmsFragment) element).getLifecycleActivity();
        if (activity instanceof ZMActivity) {
            DialogUtils.showSimpleDialog((ZMActivity) activity, R.string.zm_sip_delete_message_error_117773, R.string.zm_sip_try_later_117773, R.string.zm_btn_ok);
        }
    }
}
