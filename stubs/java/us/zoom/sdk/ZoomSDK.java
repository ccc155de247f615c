// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), which no registry here serves: the SDK's entry point.
// It initialises with a key and secret, hands out the meeting services, and runs no real meeting.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class ZoomSDK {
    private static final ZoomSDK instance = new ZoomSDK();

    private boolean initialized;
    private final MeetingService meetingService = new MeetingService(this);
    private final InMeetingService inMeetingService = new InMeetingService(meetingService);
    private final MeetingSettingsHelper meetingSettingsHelper = new MeetingSettingsHelper();
    private final SmsService smsService = new SmsService();

    private ZoomSDK() {
    }

    public static ZoomSDK getInstance() {
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Reports 0 when the key, the secret and the domain are given, else 2 (illegal key or secret), as the SDK does: later, on the main thread. */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        int result = TextUtils.isEmpty(params.appKey) || TextUtils.isEmpty(params.appSecret) || TextUtils.isEmpty(params.domain) ? 2 : 0;
        post(() -> {
            initialized = result == 0;
            listener.onZoomSDKInitializeResult(result, 0);
        });
    }

    /** Null until the SDK is initialised. */
    public MeetingService getMeetingService() {
        return initialized ? meetingService : null;
    }

    public InMeetingService getInMeetingService() {
        return initialized ? inMeetingService : null;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return meetingSettingsHelper;
    }

    public SmsService getSmsService() {
        return smsService;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
