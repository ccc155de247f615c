/*
 * Looks up a vehicle by number on a GPS web API through a single Webb client and maps the JSON
 * data object to a VehicleLocation. getLocation does the request and the field mapping, and locate
 * adds the vehicle key and a fallback address. Any failure shows a toast and returns null.
 * VehicleData formats the epoch-seconds receive time as text.
 */
package com.renrira.ssms.gps;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.goebl.david.Webb;
import com.renrira.ssms.util.Util;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class LocoNavGPSTracker extends AbstractVehicleTracker implements ITracker {
    private static final String PARAM_VEHICLE_NUMBER = "vehicle_number";
    /**
     * One Webb client is created per tracker instance and reused for every request this instance
     * makes.
     */
    private final Webb webb;

    public LocoNavGPSTracker() {
        webb = Webb.create();
    }

    @Override
    public VehicleLocation locate(Context context, GpsContext gpsContext) throws IOException, JSONException {
        try {
            VehicleLocation location = getLocation(gpsContext.getTracking_url(), gpsContext.getToken(), gpsContext.getImei());
            location.setVehicle_pk(gpsContext.getVehicle_pk());
            if (location.getAddress() == null || location.getAddress().trim().length() == 0) {
                String address = getCompleteAddressString(context, gpsContext, location.getLat(), location.getLng());
                location.setAddress(address);
            }
            return location;
        } catch (Exception e) {
            new Handler(context.getMainLooper())
                    .post(() -> Toast.makeText(context.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG)
                            .show());
            return null;
        }
    }

    /**
     * The IMEI is sent as the vehicle_number query parameter, and the token goes into
     * Authorization as is, with no scheme prefix.
     */
    private VehicleLocation getLocation(String tracking_url, String token, String imei) throws Exception {
        JSONObject jsonObject = webb.get(tracking_url)
                .param(PARAM_VEHICLE_NUMBER, imei)
                .header("Authorization", token)
                .ensureSuccess().asJsonObject().getBody();
        VehicleResponse vehicleResponse = Util.convert(jsonObject.toString(), VehicleResponse.class);
        // A null body or a missing data object is reported as a "Bus not found" exception, which
        // locate shows as a toast.
        if (vehicleResponse == null || vehicleResponse.data == null) {
            throw new Exception("Bus not found");
        }
        VehicleData vehicleData = vehicleResponse.data;
        VehicleLocation vehicleLocation = new VehicleLocation();
        // cordinate holds latitude at index 0 and longitude at index 1. A missing array or bad
        // number throws, and the request is treated as failed.
        vehicleLocation.setLat(Double.parseDouble(vehicleData.cordinate[0]));
        vehicleLocation.setLng(Double.parseDouble(vehicleData.cordinate[1]));
        vehicleLocation.setStatus(vehicleData.ignition);
        // The ignition string is used as the status as is, and the time is stored already prefixed
        // with "Last Updated: ".
        vehicleLocation.setLastUpdated(String.format("Last Updated: %s", vehicleData.getLastUpdated()));
        vehicleLocation.setAddress(vehicleData.address);

        return vehicleLocation;
    }

    static class VehicleResponse {
        VehicleData data;

        private VehicleResponse() {
        }
    }

    static class AllVehiclesResponse {
        int count;
        VehicleResponse[] data;

        private AllVehiclesResponse() {
        }
    }

    static class VehicleData {
        String device_id;
        String vehicle_number;
        String type;
        String orientation;
        String[] cordinate; // [lat, lng]
        String address;
        String city;
        String state;
        String share_link;
        double speed;
        long last_received_at; // Unix Time in seconds
        String motion_state;
        String ignition;
        String motion_status;

        private VehicleData() {
        }

        /**
         * Interprets last_received_at as seconds since the epoch at a fixed +05:30 offset. The
         * time is therefore shifted forward five and a half hours from UTC and then formatted as d
         * MMM yyyy 'at' hh:mm a.
         */
        public String getLastUpdated() {
            return LocalDateTime
                    .ofEpochSecond(this.last_received_at, 1000, ZoneOffset.of("+05:30"))
                    .format(DateTimeFormatter.ofPattern("d MMM yyyy 'at' hh:mm a"));
        }
    }
}
