// Stand-in for the meeting service's room-presentation engine, which no registry here serves: it records the calls.
package com.belrozo.videobox.ptapp.delegate;

import com.belrozo.videobox.EngineLog;

public class PTAppDelegation {
    private static final PTAppDelegation INSTANCE = new PTAppDelegation();

    public static PTAppDelegation getInstance() {
        return INSTANCE;
    }

    public void stopPresentToRoom(boolean notify) {
        EngineLog.record("PTAppDelegation.stopPresentToRoom " + notify);
    }
}
