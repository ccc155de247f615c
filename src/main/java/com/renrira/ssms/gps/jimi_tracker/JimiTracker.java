package com.renrira.ssms.gps.jimi_tracker;

import com.renrira.ssms.gps.FeedTracker;

/**
 * Jimi: the token in parameter access_token, the device id in parameter imeis; the vehicle
 * under "result.0". It sends no address.
 */
public class JimiTracker extends FeedTracker {

    public JimiTracker() {
        super("?access_token", "?imeis", "result.0", "lat", "lng", "status", "speed",
                "gpsTime", null, "direction");
    }
}
