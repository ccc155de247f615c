package com.renrira.ssms.gps;

/**
 * DMP: the token in parameter apikey, the device id in parameter deviceid; the vehicle under
 * "position".
 */
public class DmpTracker extends FeedTracker {

    public DmpTracker() {
        super("?apikey", "?deviceid", "position", "lat", "lon", "state", "speed",
                "time", "address", "angle");
    }
}
