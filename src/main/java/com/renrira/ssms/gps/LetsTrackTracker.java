package com.renrira.ssms.gps;

/**
 * LetsTrack: the token in header Authorization (Bearer), the device id in parameter
 * registration; the vehicle under "data.0".
 */
public class LetsTrackTracker extends FeedTracker {

    public LetsTrackTracker() {
        super("Authorization:Bearer", "?registration", "data.0", "lat", "lng",
                "ignition", "speed", "lastUpdated", "address", "heading");
    }
}
