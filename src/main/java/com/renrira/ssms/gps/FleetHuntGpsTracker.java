/*
 * Polls a GPS endpoint with OkHttp and builds a VehicleLocation from the device object in its JSON
 * reply. locate returns null without a message when the reply's status is not 1. It shows a toast
 * and returns null when the request or the parsing throws. The nested Location class holds the
 * device fields as strings, and its getServer_time getter reformats the UTC server timestamp for
 * display.
 */
package com.renrira.ssms.gps;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.renrira.ssms.util.Util;

import java.util.Date;
import java.util.TimeZone;

import okhttp3.Request;
import okhttp3.Response;

public class FleetHuntGpsTracker extends AbstractVehicleTracker implements ITracker {

    @Override
    public VehicleLocation locate(Context context, GpsContext gpsContext) {
        Request request = new Request.Builder()
                .url(gpsContext.getTracking_url())
                .build();
        try {
            // The call is synchronous and uses the OkHttp client supplied by gpsContext. The body
            // is read fully into a string before it is parsed.
            Response response = gpsContext.getClient().newCall(request).execute();
            String json = response.body().string();
            JsonObject data = Util.convert(json, JsonObject.class);
            VehicleLocation location = null;
            // A reply with a missing status, or a status other than 1, leaves location null, so
            // the method returns null and no toast is shown.
            if (data.has("status") && data.get("status").getAsInt() == 1) {
                JsonObject locObject;
                // The device field may be an array or a single object. For an array, only element
                // 0 is used.
                if (data.get("device").isJsonArray()) {
                    locObject = data.getAsJsonArray("device").get(0).getAsJsonObject();
                } else {
                    locObject = data.getAsJsonObject("device");
                }
                Log.e("locObject", locObject.toString());
                Location locationData = Util.convert(locObject.toString(), Location.class);
                location = new VehicleLocation();
                location.setAddress(locationData.getAddress());
                // Double.valueOf throws on a null or malformed coordinate string, and the catch
                // block turns that into a toast and a null result.
                location.setLat(Double.valueOf(locationData.getLatitude()));
                location.setLng(Double.valueOf(locationData.getLongitude()));
                location.setVehicle_pk(gpsContext.getVehicle_pk());
                // "1" maps to "ON" and any other non-null value maps to "OFF". A null ignition is
                // passed through, so the status stays null.
                if (locationData.getIgnition() != null) {
                    location.setStatus(locationData.getIgnition().equals("1") ? "ON" : "OFF");
                } else {
                    location.setStatus(locationData.getIgnition());
                }
                location.setLastUpdated(locationData.getServer_time());
                // Every location from this tracker carries the same fixed interval of 10_000.
                location.setInterval(10_000L);
                // A null or whitespace-only address is replaced by one looked up from the
                // coordinates.
                if (location.getAddress() == null || location.getAddress().trim().length() == 0) {
                    String address = getCompleteAddressString(context, gpsContext, location.getLat(), location.getLng());
                    location.setAddress(address);
                }
                // Bearing is set only when angle is non-empty. A non-numeric angle makes
                // Float.valueOf throw, which discards the whole result.
                if (locationData.getAngle() != null && locationData.getAngle().length() > 0) {
                    location.setBearing(Float.valueOf(locationData.getAngle()));
                }
            }

            return location;
        } catch (Exception e) {
            e.printStackTrace();
            // The toast is posted through the context's main looper because locate runs on a
            // background thread while it waits on the network.
            new Handler(context.getMainLooper())
                    .post(() -> Toast.makeText(context.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG)
                            .show());
            return null;
        }
    }

    private static class Location {
        private String address;
        private String ignition;
        private String latitude;
        private String longitude;
        private String speed;
        private String server_time;
        private String angle;

        String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        String getIgnition() {
            return ignition;
        }

        public void setIgnition(String ignition) {
            this.ignition = ignition;
        }

        /**
         * Reads server_time as a UTC value in yyyy-MM-dd HH:mm:ss form and reformats it with the d
         * MMM yyyy, hh:mm a pattern. If Util.convertToDate returns null, the raw string is
         * returned unchanged.
         */
        public String getServer_time() {
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            Date date = Util.convertToDate(this.server_time, "yyyy-MM-dd HH:mm:ss", timeZone);
            return date != null ? Util.formatDate(date, "d MMM yyyy,  hh:mm a") : this.server_time;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getAngle() {
            return angle;
        }

        public void setAngle(String angle) {
            this.angle = angle;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
