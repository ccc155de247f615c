package com.renrira.ssms.gps;

/**
 * Smarttrack: the token in parameter api_key, the device id in parameter imei; the vehicle
 * under "tracking". It sends no address.
 */
public class SmarttrackGPSTracker extends FeedTracker {

    public SmarttrackGPSTracker() {
        super("?api_key", "?imei", "tracking", "latitude", "longitude", "status",
                "speed", "timestamp", null, "course");
    }
}
