package com.renrira.ssms.gps;

/**
 * Speed Track India: the token in header apikey, the device id in parameter imei; the vehicle
 * under "gps".
 */
public class SpeedIndiaTracker extends FeedTracker {

    public SpeedIndiaTracker() {
        super("apikey", "?imei", "gps", "latitude", "longitude", "vehicle_status",
                "speed", "updated_at", "address", "angle");
    }
}
