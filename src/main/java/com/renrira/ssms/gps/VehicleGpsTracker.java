package com.renrira.ssms.gps;

/**
 * Vehicle GPS: the token in parameter user_key, the device id in parameter imei; the vehicle
 * under "VehicleData".
 */
public class VehicleGpsTracker extends FeedTracker {

    public VehicleGpsTracker() {
        super("?user_key", "?imei", "VehicleData", "Latitude", "Longitude",
                "IgnitionStatus", "Speed", "DateTime", "Location", "Direction");
    }
}
