package com.renrira.ssms.gps;

import okhttp3.OkHttpClient;

/**
 * Where one vehicle's position is read, as the school's server hands it out: the provider's
 * tracker key, its feed URL, the school's token there and the vehicle's device id, and the
 * reverse-lookup service that turns a position into an address.
 */
public class GpsContext {
    private static final OkHttpClient client = new OkHttpClient();

    private long vehicle_pk;
    private String tracker;
    private String tracking_url;
    private String token;
    private String imei;
    private String geocoder_url;

    public long getVehicle_pk() {
        return vehicle_pk;
    }

    public String getTracker() {
        return tracker;
    }

    public String getTracking_url() {
        return tracking_url;
    }

    public String getToken() {
        return token;
    }

    public String getImei() {
        return imei;
    }

    public String getGeocoder_url() {
        return geocoder_url;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
