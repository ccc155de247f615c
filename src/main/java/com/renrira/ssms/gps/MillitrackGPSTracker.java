package com.renrira.ssms.gps;

/**
 * Millitrack: the token in parameter key, the device id in parameter vehicle; the vehicle under
 * "response.location".
 */
public class MillitrackGPSTracker extends FeedTracker {

    public MillitrackGPSTracker() {
        super("?key", "?vehicle", "response.location", "lat", "lng", "ign", "spd",
                "received", "addr", "bearing");
    }
}
