package com.renrira.ssms.gps.pro_track;

import com.renrira.ssms.gps.FeedTracker;

/**
 * ProTrack 365: the token in parameter access_token, the device id in parameter imeis; the
 * vehicle under "record.0". It sends no address.
 */
public class ProTrackTracker extends FeedTracker {

    public ProTrackTracker() {
        super("?access_token", "?imeis", "record.0", "latitude", "longitude", "status",
                "speed", "gpstime", null, "course");
    }
}
