// Stand-in for the meeting service's meeting starter, which no registry here serves: it records the requests.
package com.belrozo.videobox.util;

import android.os.Bundle;

import com.belrozo.videobox.EngineLog;

import us.zoom.androidlib.app.ZMActivity;

public class MeetingHelper {
    public static void startImmediateMeeting(ZMActivity activity, long meetingNumber, boolean video) {
        EngineLog.record("MeetingHelper.startImmediateMeeting " + meetingNumber);
    }

    public static void startMeeting(ZMActivity activity, String meetingId, Bundle params) {
        EngineLog.record("MeetingHelper.startMeeting " + meetingId);
    }
}
