/*
 * Fetches one vehicle's position from a provider's HTTP feed and maps the JSON reply into a
 * VehicleLocation. locate places the token and device id on the URL or headers with put, runs the
 * call, and passes the response to read. read walks the stored paths with at and text, and asks
 * getCompleteAddressString for an address when the feed gives none. Any failure is shown as a
 * toast, and locate returns null.
 */
package com.renrira.ssms.gps;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A provider whose feed answers one vehicle as JSON. The token and the device id go where the
 * provider reads them ("?name": a query parameter; "Name" or "Name:Scheme": a request header),
 * and each field of the VehicleLocation is read at a dotted path below the vehicle's own path in
 * the reply (a number steps into an array); a null field is one the provider does not send.
 */
public abstract class FeedTracker extends AbstractVehicleTracker implements ITracker {
    private final String tokenAt;
    private final String deviceAt;
    /** lat, lng, status, speed, last updated, address, bearing. */
    private final String[] paths;

    protected FeedTracker(String tokenAt, String deviceAt, String vehicle, String... fields) {
        this.tokenAt = tokenAt;
        this.deviceAt = deviceAt;
        this.paths = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // Each field path is rooted at the vehicle path, so "units.0" and "lat" give
            // "units.0.lat". A null field stays null, which at treats as absent.
            paths[i] = fields[i] == null ? null : vehicle + "." + fields[i];
        }
    }

    @Override
    public VehicleLocation locate(Context context, GpsContext gpsContext) {
        try {
            HttpUrl.Builder url = HttpUrl.get(gpsContext.getTracking_url()).newBuilder();
            Request.Builder request = new Request.Builder();
            put(url, request, tokenAt, gpsContext.getToken());
            put(url, request, deviceAt, gpsContext.getImei());
            return read(context, gpsContext, gpsContext.getClient().newCall(request.url(url.build()).build()).execute());
        } catch (Exception e) {
            // The toast is posted to the main looper so it can show whatever thread locate runs
            // on. Errors thrown by read, such as "Location not found.", end up here too.
            new Handler(context.getMainLooper())
                    .post(() -> Toast.makeText(context.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show());
            return null;
        }
    }

    private VehicleLocation read(Context context, GpsContext gpsContext, Response answer) throws IOException {
        try (Response response = answer) {
            // A non-2xx reply leaves reply null, so at finds no latitude and the check below
            // throws.
            JsonElement reply = response.isSuccessful() ? JsonParser.parseString(response.body().string()) : null;
            if (at(reply, paths[0]) == null || at(reply, paths[1]) == null) {
                throw new IOException("Location not found.");
            }
            VehicleLocation location = new VehicleLocation();
            location.setVehicle_pk(gpsContext.getVehicle_pk());
            location.setLat(at(reply, paths[0]).getAsDouble());
            location.setLng(at(reply, paths[1]).getAsDouble());
            location.setStatus(text(reply, paths[2]));
            location.setSpeed(text(reply, paths[3]));
            location.setLastUpdated(text(reply, paths[4]));
            location.setAddress(text(reply, paths[5]));
            // Bearing is set only when the feed sends it; text that is not a number throws
            // NumberFormatException, which locate catches.
            if (text(reply, paths[6]) != null) {
                location.setBearing(Float.valueOf(text(reply, paths[6])));
            }
            // This also covers feeds built with a null address path, which never supply one.
            if (TextUtils.isEmpty(location.getAddress())) {
                location.setAddress(getCompleteAddressString(context, gpsContext, location.getLat(), location.getLng()));
            }
            return location;
        }
    }

    private static void put(HttpUrl.Builder url, Request.Builder request, String at, String value) {
        if (at.startsWith("?")) {
            url.addQueryParameter(at.substring(1), value);
        } else {
            // "Authorization:Bearer" sends the header Authorization with the value "Bearer
            // <token>", while "apikey" sends the raw value.
            String[] header = at.split(":");
            request.header(header[0], header.length > 1 ? header[1] + " " + value : value);
        }
    }

    private static JsonElement at(JsonElement json, String path) {
        if (path == null) {
            return null;
        }
        for (String key : path.split("\\.")) {
            if (json == null || json.isJsonNull()) {
                return null;
            }
            if (json.isJsonArray()) {
                // Inside an array, each key must be an index; an index past the end yields null.
                // For example, "geometry.coordinates.1" picks the second coordinate.
                int index = Integer.parseInt(key);
                json = index < json.getAsJsonArray().size() ? json.getAsJsonArray().get(index) : null;
            } else {
                json = json.getAsJsonObject().get(key);
            }
        }
        // A JSON null counts as missing, just like an absent key.
        return json == null || json.isJsonNull() ? null : json;
    }

    private static String text(JsonElement json, String path) {
        JsonElement value = at(json, path);
        return value == null ? null : value.getAsString();
    }
}
