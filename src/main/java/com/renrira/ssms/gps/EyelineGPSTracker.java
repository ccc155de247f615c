package com.renrira.ssms.gps;

/**
 * Eyeline: the token in header X-Api-Key, the device id in parameter imei; the vehicle under
 * "vehicle".
 */
public class EyelineGPSTracker extends FeedTracker {

    public EyelineGPSTracker() {
        super("X-Api-Key", "?imei", "vehicle", "latitude", "longitude",
                "ignition_status", "speed", "last_seen", "address", "direction");
    }
}
