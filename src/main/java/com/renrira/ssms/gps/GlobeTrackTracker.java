package com.renrira.ssms.gps;

/**
 * Globe Track: the token in parameter access_token, the device id in parameter unit_id; the
 * vehicle under "units.0". It sends no address.
 */
public class GlobeTrackTracker extends FeedTracker {

    public GlobeTrackTracker() {
        super("?access_token", "?unit_id", "units.0", "lat", "lng", "engine", "speed",
                "dt_tracker", null, "angle");
    }
}
