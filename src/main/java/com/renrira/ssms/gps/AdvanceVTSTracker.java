package com.renrira.ssms.gps;

/**
 * Advance VTS: the token in parameter token, the device id in parameter imei; the vehicle under
 * "data".
 */
public class AdvanceVTSTracker extends FeedTracker {

    public AdvanceVTSTracker() {
        super("?token", "?imei", "data", "lat", "lng", "ignition", "speed", "gps_time",
                "address", "course");
    }
}
