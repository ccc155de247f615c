package com.renrira.ssms.gps;

/**
 * OneQlik: the token in header Authorization (Bearer), the device id in parameter imei; the
 * vehicle under "data.deviceStatus".
 */
public class OneQlikTracker extends FeedTracker {

    public OneQlikTracker() {
        super("Authorization:Bearer", "?imei", "data.deviceStatus", "latitude",
                "longitude", "ignition", "speed", "lastLocationTime", "address",
                "course");
    }
}
