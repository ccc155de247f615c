// Stand-in for the phone service's SMS chat screen launcher, which no registry here serves: it records the request.
package com.belrozo.videobox.view.sip;

import com.belrozo.videobox.EngineLog;

import us.zoom.androidlib.app.ZMActivity;

public class SipChatLauncher {
    public static void launch(ZMActivity activity, SipChatParams params) {
        EngineLog.record("SipChatLauncher.launch " + params.phoneNumber);
    }
}
