/*
 * Fetches one vehicle's latest position from a GPS web service and turns it into a
 * VehicleLocation. locate sends a GET through getLocationDetail and deserializes the JSON into
 * LocationResponse. It converts the first entry of the Response list with
 * Location.toVehicleLocation, tags it with the vehicle key and fills a blank address from the
 * coordinates. Any failure along this path is logged, shown as a toast and turned into a null
 * result.
 */
package com.renrira.ssms.gps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.goebl.david.Webb;
import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import java.util.List;

import org.json.JSONObject;

public class ApexGPSTracker extends AbstractVehicleTracker implements ITracker {

    @Override
    public VehicleLocation locate(Context context, GpsContext gpsContext) {
        try {
            // The tracking URL, token and IMEI all come from gpsContext. This blocking HTTP call
            // means locate must run off the main thread.
            JSONObject locationJson = getLocationDetail(gpsContext.getTracking_url(), gpsContext.getToken(), gpsContext.getImei());
            LocationResponse locationResponse = Util.convert(locationJson.toString(), LocationResponse.class);
            // A missing or empty Response list is raised as an exception so that it takes the same
            // path as a failed request: it is logged, toasted and returns null.
            if (CollectionsUtil.isEmpty(locationResponse.locations)) {
                throw new RuntimeException("Location not found.");
            }
            // Only the first entry of the list is used. Any further entries are ignored.
            VehicleLocation vehicleLocation = locationResponse.locations.get(0).toVehicleLocation();
            vehicleLocation.setVehicle_pk(gpsContext.getVehicle_pk());
            // If the service sent no address text, the inherited getCompleteAddressString looks
            // one up from the parsed latitude and longitude.
            if (TextUtils.isEmpty(vehicleLocation.getAddress())) {
                String address = getCompleteAddressString(context, gpsContext, vehicleLocation.getLat(), vehicleLocation.getLng());
                vehicleLocation.setAddress(address);
            }
            return vehicleLocation;
        } catch (Exception e) {
            Log.e("Error locationDetail", e.getMessage());
            e.printStackTrace();
            // A Toast has to be shown from a thread with a Looper, so the message is posted to the
            // main looper rather than shown from the calling thread.
            new Handler(Looper.getMainLooper())
                    .post(() -> Toast.makeText(context.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG)
                            .show());
            return null;
        }
    }

    /**
     * The token is sent as a Basic Authorization value and the IMEI travels in the UID header.
     * ensureSuccess makes a non-success status throw, which locate catches.
     */
    private JSONObject getLocationDetail(String tracking_url, String token, String imei) {
        Webb webb = Webb.create();
        return webb
                .get(tracking_url)
                .header("Authorization", "Basic " + token)
                .header("UID", imei)
                .ensureSuccess().asJsonObject().getBody();
    }

    private static class LocationResponse {
        /**
         * Gson's SerializedName binds the JSON key Response to this list, so the Java field name
         * can differ from the key.
         */
        @SerializedName("Response")
        private List<Location> locations;
    }

    private static class Location {
        private String Location;
        private String Latitude;
        private String Longitude;
        private String Ignition;
        String VehicleStatus;
        private Float Angle;

        public String getAddress() {
            return Location;
        }

        public void setAddress(String address) {
            Location = address;
        }

        String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        String getIgnition() {
            return Ignition;
        }

        public void setIgnition(String ignition) {
            Ignition = ignition;
        }

        /**
         * The last-updated text is read from the VehicleStatus field as it stands.
         */
        String getLocationTime() {
            return VehicleStatus;
        }

        public Float getAngle() {
            return Angle;
        }

        public void setAngle(Float angle) {
            Angle = angle;
        }

        public VehicleLocation toVehicleLocation() {
            VehicleLocation vehicleLocation = new VehicleLocation();
            vehicleLocation.setAddress(this.getAddress());
            // Latitude and longitude arrive as strings. A null or non-numeric value throws here,
            // and locate turns that into a null result.
            vehicleLocation.setLat(Double.parseDouble(this.getLatitude()));
            vehicleLocation.setLng(Double.parseDouble(this.getLongitude()));
            // Only the exact string "1" maps to "On". Any other value, including a null ignition,
            // maps to "Off".
            vehicleLocation.setStatus(getIgnition() != null && getIgnition().equals("1") ? "On" : "Off");
            vehicleLocation.setLastUpdated(this.getLocationTime());
            vehicleLocation.setBearing(this.getAngle());
            return vehicleLocation;
        }
    }
}
