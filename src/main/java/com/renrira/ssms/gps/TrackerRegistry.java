/*
 * Maps string tracker keys to ready-made ITracker instances so callers can choose a provider by
 * name. The map is filled once in a static initializer, and each key holds one shared instance.
 * Per-instance state, such as one tracker's cached previous location or another's Webb client, is
 * therefore shared by every caller that uses that key.
 */
package com.renrira.ssms.gps;

import com.renrira.ssms.gps.jimi_tracker.JimiTracker;
import com.renrira.ssms.gps.pro_track.ProTrackTracker;

import java.util.HashMap;
import java.util.Map;

public class TrackerRegistry {

    /**
     * The HashMap is only written in the static block below, and afterwards it is only read
     * through get.
     */
    private static final Map<String, ITracker> trackers = new HashMap<>();

    static {
        trackers.put("advance_vts_tracker", new AdvanceVTSTracker());
        trackers.put("apex_gps_tracker", new ApexGPSTracker());
        trackers.put("aryan_tracker", new AryanVehicleTracker());
        trackers.put("dmp_tracker", new DmpTracker());
        trackers.put("eyeline_tracker", new EyelineGPSTracker());
        trackers.put("fleet_hunt_gps_tracker", new FleetHuntGpsTracker());
        trackers.put("globe_tracker", new GlobeTrackTracker());
        trackers.put("golden_gps_tracker", new GoldenGpsTracker());
        trackers.put("millitrack_tracker", new MillitrackGPSTracker());
        trackers.put("one_qlik", new OneQlikTracker());
        trackers.put("roadpoint_tracker", new RoadPointGPSTracker());
        trackers.put("secure_tech_gps_tracker", new SecureTechTracker());
        trackers.put("speed_track_india", new SpeedIndiaTracker());
        trackers.put("vehicle_gps_tracker", new VehicleGpsTracker());
        trackers.put("v_connect_tracker", new VConnectTracker());
        trackers.put("lets_track", new LetsTrackTracker());
        trackers.put("smarttrack_tracker", new SmarttrackGPSTracker());
        trackers.put("loconav_tracker", new LocoNavGPSTracker());
        trackers.put("jimi_lab_tracker", new JimiTracker());
        trackers.put("pro_track_365", new ProTrackTracker());
    }

    private TrackerRegistry() {
    }

    /**
     * Keys must match exactly, including case. An unknown or null key returns null, so callers
     * need to check for null.
     */
    public static ITracker get(String tracker) {
        return trackers.get(tracker);
    }

}
