// Stand-in for the meeting service's native app engine, which no registry here serves: it records the calls.
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.EngineLog;

public class PTApp {
    private static final PTApp INSTANCE = new PTApp();

    public static PTApp getInstance() {
        return INSTANCE;
    }

    public void forceSyncLeaveCurrentCall() {
        EngineLog.record("PTApp.forceSyncLeaveCurrentCall");
    }

    public void dispatchIdleMessage() {
        EngineLog.record("PTApp.dispatchIdleMessage");
    }
}
