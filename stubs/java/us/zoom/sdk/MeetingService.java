// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), which no registry here serves: joins a meeting and reports its status to the listeners.
// No meeting engine runs: an accepted join goes CONNECTING then INMEETING, on the main thread.
package us.zoom.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingService {
    private final ZoomSDK sdk;
    private final List<MeetingServiceListener> listeners = new ArrayList<>();
    boolean connected;

    MeetingService(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    public void addListener(MeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    /** 0 when the join is accepted; 1 before the SDK is initialised; 6 for a meeting number that is not 9 to 11 digits or no name. */
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (!sdk.isInitialized()) return 1;
        if (params.meetingNo == null || !params.meetingNo.matches("\\d{9,11}") || TextUtils.isEmpty(params.displayName)) return 6;
        connected = true;
        report(MeetingStatus.MEETING_STATUS_CONNECTING);
        report(MeetingStatus.MEETING_STATUS_INMEETING);
        return 0;
    }

    void report(MeetingStatus status) {
        ZoomSDK.post(() -> {
            for (MeetingServiceListener listener : new ArrayList<>(listeners)) {
                listener.onMeetingStatusChanged(status, 0, 0);
            }
        });
    }
}
