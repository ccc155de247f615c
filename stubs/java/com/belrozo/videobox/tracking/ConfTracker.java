// Stand-in for the meeting service's usage tracker, which no registry here serves: it records the events.
package com.belrozo.videobox.tracking;

import com.belrozo.videobox.EngineLog;

public class ConfTracker {
    public static void trackChatPrivilegeEvent(int event) {
        EngineLog.record("ConfTracker.trackChatPrivilegeEvent " + event);
    }
}
