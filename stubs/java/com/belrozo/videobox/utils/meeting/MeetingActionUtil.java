// Stand-in for the meeting service's leave/end actions, which no registry here serves: it records them.
package com.belrozo.videobox.utils.meeting;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.EngineLog;

public class MeetingActionUtil {
    public static void leaveMeeting(ConfActivity activity) {
        EngineLog.record("MeetingActionUtil.leaveMeeting");
    }

    public static void endOtherMeeting() {
        EngineLog.record("MeetingActionUtil.endOtherMeeting");
    }
}
