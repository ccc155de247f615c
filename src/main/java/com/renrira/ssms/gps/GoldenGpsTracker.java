package com.renrira.ssms.gps;

/**
 * Golden GPS: the token in header Authorization, the device id in parameter imei; the vehicle
 * under "Data.0".
 */
public class GoldenGpsTracker extends FeedTracker {

    public GoldenGpsTracker() {
        super("Authorization", "?imei", "Data.0", "Lat", "Long", "Status", "Speed",
                "GpsTime", "Address", "Course");
    }
}
