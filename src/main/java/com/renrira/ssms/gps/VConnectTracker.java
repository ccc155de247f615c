package com.renrira.ssms.gps;

/**
 * V Connect: the token in header token, the device id in parameter device_id; the vehicle under
 * "feature".
 */
public class VConnectTracker extends FeedTracker {

    public VConnectTracker() {
        super("token", "?device_id", "feature", "geometry.coordinates.1",
                "geometry.coordinates.0", "properties.status", "properties.speed",
                "properties.time", "properties.address", "properties.heading");
    }
}
