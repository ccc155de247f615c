// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), which no registry here serves: the real-name (SMS) verification service.
package us.zoom.sdk;

public class SmsService {
    private boolean realNameMeetingUIShown;

    public void enableZoomAuthRealNameMeetingUIShown(boolean enable) {
        realNameMeetingUIShown = enable;
    }
}
