/*
 * A plain holder that a tracker fills through its setters and VehicleTrackingActivity reads to
 * fill its address, status and last-updated lines and to time its next read.
 */
package com.renrira.ssms.gps;

/**
 * Where a vehicle is, as its tracker read it. interval is how soon to read again, in
 * milliseconds (0: the screen's own).
 */
public class VehicleLocation {
    private long vehicle_pk;
    private double lat;
    private double lng;
    private String address;
    private String status;
    /**
     * Shown on screen as given, never parsed as a time.
     */
    private String lastUpdated;
    /**
     * Kept as text, not a number; when null the screen shows the status line without a speed.
     */
    private String speed;
    /**
     * Boxed, so it stays null when the tracker sets no heading.
     */
    private Float bearing;
    /**
     * The screen uses it only when above 0; 0 or a negative value falls back to REFRESH_INTERVAL.
     */
    private long interval;

    public long getVehicle_pk() {
        return vehicle_pk;
    }

    public void setVehicle_pk(long vehicle_pk) {
        this.vehicle_pk = vehicle_pk;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setBearing(Float bearing) {
        this.bearing = bearing;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
