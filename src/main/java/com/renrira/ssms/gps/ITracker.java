package com.renrira.ssms.gps;

import android.content.Context;

import org.json.JSONException;

import java.io.IOException;

/**
 * Reads one vehicle's position from its provider; null when the provider has none to give.
 */
public interface ITracker {
    VehicleLocation locate(Context context, GpsContext gpsContext) throws IOException, JSONException;
}
