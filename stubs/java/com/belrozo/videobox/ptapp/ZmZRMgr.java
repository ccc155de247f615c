// Stand-in for the meeting service's room-system pairing, which no registry here serves: it records the sign-out.
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.EngineLog;

public class ZmZRMgr {
    private static final ZmZRMgr INSTANCE = new ZmZRMgr();

    public static ZmZRMgr getInstance() {
        return INSTANCE;
    }

    public void onLogout() {
        EngineLog.record("ZmZRMgr.onLogout");
    }
}
