// Stand-in for the meeting service's share component, which no registry here serves: it records the share requests.
package com.belrozo.videobox.confapp.component;

import com.belrozo.videobox.EngineLog;

public class ZMConfComponentMgr {
    private static final ZMConfComponentMgr INSTANCE = new ZMConfComponentMgr();

    public static ZMConfComponentMgr getInstance() {
        return INSTANCE;
    }

    public void startShareWebview(String url) {
        EngineLog.record("ZMConfComponentMgr.startShareWebview " + url);
    }

    public void stopShare() {
        EngineLog.record("ZMConfComponentMgr.stopShare");
    }
}
