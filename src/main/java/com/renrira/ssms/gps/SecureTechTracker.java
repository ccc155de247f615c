/*
 * Fetches a vehicle's latest event from a GPS endpoint with OkHttp and maps its EventData object
 * to a VehicleLocation. When the reply has no address, it reuses the last resolved address if the
 * coordinates are unchanged, and otherwise looks one up. The tracker keeps the last successful
 * result in an instance field for this comparison. Failures print a stack trace and return null,
 * with no toast.
 */
package com.renrira.ssms.gps;

import android.content.Context;

import com.renrira.ssms.util.Util;

import okhttp3.Request;
import okhttp3.Response;

public class SecureTechTracker extends AbstractVehicleTracker implements ITracker {
    /**
     * Holds the last successful result of this instance. It is a single field, not keyed by
     * vehicle_pk, so calls for different vehicles overwrite each other's entry.
     */
    private VehicleLocation previousLocation;

    @Override
    public VehicleLocation locate(Context context, GpsContext gpsContext) {
        // The token is sent raw as the Authorization header value.
        Request request = new Request.Builder()
                .url(gpsContext.getTracking_url())
                .addHeader("Authorization", gpsContext.getToken())
                .build();
        try {
            Response response = gpsContext.getClient().newCall(request).execute();
            String json = response.body().string();
            LocationModel locObject = Util.convert(json, LocationModel.class);
            VehicleLocation vehicleLocation = new VehicleLocation();
            // If EventData is absent, the first getter call throws and the catch block returns
            // null.
            Location location = locObject.getEventData();
            vehicleLocation.setAddress(location.getAddress());
            vehicleLocation.setLat(location.getLatitude());
            vehicleLocation.setLng(location.getLongitude());
            vehicleLocation.setSpeed(location.getSpeed());
            vehicleLocation.setStatus(location.getStatusCode_desc());
            vehicleLocation.setLastUpdated(location.getTimestamp());
            vehicleLocation.setVehicle_pk(gpsContext.getVehicle_pk());

            if (vehicleLocation.getAddress() == null || vehicleLocation.getAddress().trim().length() == 0) {
                // Reuse the last resolved address while the vehicle has not moved
                if (previousLocation != null && previousLocation.getLat() == vehicleLocation.getLat()
                        && previousLocation.getLng() == vehicleLocation.getLng()
                        && previousLocation.getAddress() != null && !previousLocation.getAddress().contains(
                        "Address not available")) {
                    // Coordinates must match exactly as doubles. A previous address containing
                    // "Address not available" is never reused, so a failed lookup is retried on
                    // the next call.
                    vehicleLocation.setAddress(previousLocation.getAddress());
                } else {
                    String address = getCompleteAddressString(context, gpsContext, vehicleLocation.getLat(), vehicleLocation.getLng());
                    vehicleLocation.setAddress(address);
                }
            }
            // The field is updated after every successful parse, whether the address came from the
            // reply, the cache or a fresh lookup.
            previousLocation = vehicleLocation;
            return vehicleLocation;
        } catch (Exception e) {
            // Unlike the other trackers here, failures are neither toasted nor rethrown, so the
            // caller only sees null.
            e.printStackTrace();
        }
        return null;
    }

    private class LocationModel {
        private Location EventData;

        public Location getEventData() {
            return EventData;
        }

        public void setEventData(Location eventData) {
            EventData = eventData;
        }
    }

    private static class Location {
        private double lat;
        private double lng;
        private String speed;
        private String address;
        private String StatusCode_desc;
        private String timestamp;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLongitude() {
            return lng;
        }

        public void setLongitude(double longitude) {
            this.lng = longitude;
        }

        public double getLatitude() {
            return lat;
        }

        public void setLatitude(double latitude) {
            this.lat = latitude;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getStatusCode_desc() {
            return StatusCode_desc;
        }

        public void setStatusCode_desc(String statusCode_desc) {
            this.StatusCode_desc = statusCode_desc;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
