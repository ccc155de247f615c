package com.renrira.ssms.gps;

import android.content.Context;

import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the trackers: the reverse lookup of an address for a position the provider sent
 * without one.
 */
public abstract class AbstractVehicleTracker {

    /**
     * The first address the GpsContext's reverse-lookup service gives for the position, or
     * "Address not available" when it gives none or cannot be reached.
     */
    protected String getCompleteAddressString(Context context, GpsContext gpsContext, double lat, double lng) {
        try {
            HttpUrl url = HttpUrl.get(gpsContext.getGeocoder_url()).newBuilder()
                    .addQueryParameter("latlng", lat + "," + lng).build();
            try (Response response = gpsContext.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("results")
                        .get(0).getAsJsonObject().get("formatted_address").getAsString();
            }
        } catch (Exception e) {
            return "Address not available";
        }
    }
}
