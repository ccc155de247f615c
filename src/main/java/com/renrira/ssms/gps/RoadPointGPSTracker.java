package com.renrira.ssms.gps;

/**
 * RoadPoint: the token in parameter token, the device id in parameter vehicleNo; the vehicle
 * under "vehicles.0".
 */
public class RoadPointGPSTracker extends FeedTracker {

    public RoadPointGPSTracker() {
        super("?token", "?vehicleNo", "vehicles.0", "lat", "lng", "status", "speed",
                "datetime", "location", "direction");
    }
}
