package com.renrira.ssms.gps;

/**
 * Aryan: the token in header Authorization (Bearer), the device id in parameter vehicle_no; the
 * vehicle under "result.0".
 */
public class AryanVehicleTracker extends FeedTracker {

    public AryanVehicleTracker() {
        super("Authorization:Bearer", "?vehicle_no", "result.0", "latitude",
                "longitude", "status", "speed", "last_update", "location", "heading");
    }
}
