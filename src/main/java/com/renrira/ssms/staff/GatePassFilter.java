/*
 * Holds the gate pass list filter: a start and end time in epoch millis plus an optional status,
 * and moves them in and out of Intent extras. fromIntent reads the three extras back into a new
 * filter. Equality and the hash compare start, end and the normalized status. isEmpty uses that
 * equality against DEFAULT.
 */
package com.renrira.ssms.staff;

import android.content.Intent;

import java.util.Objects;

public class GatePassFilter {

    /**
     * The two currentTimeMillis calls run at class initialization and can differ by a millisecond.
     * DEFAULT is shared and has setters, so changing it changes what isEmpty compares against.
     */
    public static final GatePassFilter DEFAULT = new GatePassFilter(System.currentTimeMillis(), System.currentTimeMillis(), null);

    public static final String KEY_START_DATE = "start_date";
    public static final String KEY_END_DATE = "end_date";
    /**
     * Unlike the date keys, this key is private, so status extras are only written and read
     * through toIntent, putToIntent and fromIntent.
     */
    private static final String KEY_STATUS = "status";

    private long startDate;
    private long endDate;
    private String status;

    public GatePassFilter(final long startDate, final long endDate, final String status) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
    }

    /**
     * A null intent gives the shared DEFAULT. Missing extras give 0 for both dates and a null
     * status, which does not equal DEFAULT.
     */
    public static GatePassFilter fromIntent(Intent intent) {
        if (intent == null) {
            return DEFAULT;
        }

        long startDate = intent.getLongExtra(KEY_START_DATE, 0L);
        long endDate = intent.getLongExtra(KEY_END_DATE, 0L);
        String status = intent.getStringExtra(KEY_STATUS);
        return new GatePassFilter(startDate, endDate, status);
    }

    public boolean isEmpty() {
        // True only when both timestamps match DEFAULT's exact millisecond values and the status
        // normalizes to the same value as DEFAULT's null status.
        return this.equals(DEFAULT);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GatePassFilter)) return false;
        GatePassFilter filter = (GatePassFilter) obj;
        // Compares through getStatus, so "approved" and "Approved" count as equal.
        return getStartDate() == filter.getStartDate() &&
                getEndDate() == filter.getEndDate() &&
                Objects.equals(getStatus(), filter.getStatus());
    }

    @Override
    public int hashCode() {
        // Uses the same normalized status as equals, so equal filters hash alike.
        return Objects.hash(getStartDate(), getEndDate(), getStatus());
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getStatus() {
        // Normalizes the letter case of known statuses
        if ("Approved".equalsIgnoreCase(status)) {
            return "Approved";
        }
        if ("Rejected".equalsIgnoreCase(status)) {
            return "Rejected";
        }
        if ("Pending".equalsIgnoreCase(status)) {
            return "Pending";
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Intent toIntent() {
        final Intent intent = new Intent();
        putToIntent(intent);
        return intent;
    }

    public void putToIntent(Intent intent) {
        // The normalized status is written, so a round trip through toIntent and fromIntent keeps
        // the capitalized form.
        intent.putExtra(KEY_START_DATE, getStartDate());
        intent.putExtra(KEY_END_DATE, getEndDate());
        intent.putExtra(KEY_STATUS, getStatus());
    }
}
