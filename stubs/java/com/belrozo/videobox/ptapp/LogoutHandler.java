// Stand-in for the meeting service's sign-out, which no registry here serves: it records the request and reports the logout done (app event 66).
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.EngineLog;

import us.zoom.androidlib.app.ZMActivity;

public class LogoutHandler {
    private static final LogoutHandler INSTANCE = new LogoutHandler();

    public static LogoutHandler getInstance() {
        return INSTANCE;
    }

    public void startLogout(ZMActivity activity, LogoutListener listener) {
        EngineLog.record("LogoutHandler.startLogout");
        activity.getWindow().getDecorView().post(() -> PTUI.getInstance().dispatchPTAppEvent(66, 0));
    }

    public interface LogoutListener {
        void onLogoutComplete();

        void onLogoutCancelled();
    }
}
