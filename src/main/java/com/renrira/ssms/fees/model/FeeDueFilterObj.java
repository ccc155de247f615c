/*
 * Filter for fee-due data: a session, a pending fee percentage and a date in epoch millis. The
 * class is Parcelable, so it can travel in Intents and Bundles. Read order in the parcel
 * constructor must match the write order in writeToParcel.
 */
package com.renrira.ssms.fees.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.model.Session;

import java.util.Date;

public class FeeDueFilterObj implements Parcelable {
    private float pendingFeePercentage;

    private Session session;
    private long date;

    public FeeDueFilterObj() {
    }

    /** A copy, so that changes to it leave the given filter as it was. */
    public FeeDueFilterObj(FeeDueFilterObj filter) {
        // The Session reference is shared rather than copied; the copy's setters replace fields
        // without affecting the original.
        session = filter.session;
        pendingFeePercentage = filter.pendingFeePercentage;
        date = filter.date;
    }

    /**
     * Must read session, percentage, date in the same order writeToParcel writes them.
     */
    protected FeeDueFilterObj(Parcel in) {
        session = in.readParcelable(Session.class.getClassLoader());
        pendingFeePercentage = in.readFloat();
        date = in.readLong();
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public float getPendingFeePercentage() {
        return pendingFeePercentage;
    }

    public void setPendingFeePercentage(float pendingFeePercentage) {
        this.pendingFeePercentage = pendingFeePercentage;
    }

    /**
     * Rounds the percentage to the nearest multiple of round, with an exact half rounding down.
     * With round 5: 12 gives mod 2, so 10; 13 gives mod 3 > 2.5, so 15; 12.5 gives mod 2.5, not
     * above 2.5, so 10. A round of 0 makes mod NaN, and the result is NaN.
     */
    public float clampedPercentageWith(float round) {
        float mod = pendingFeePercentage % round;
        float result;
        if (mod == 0) {
            result = pendingFeePercentage;
        } else if(mod > round / 2) {
            result = pendingFeePercentage + (round - mod);
        } else {
            result = pendingFeePercentage - mod;
        }
        return result;
    }

    public long getDate() {
        // A date of 0 means unset and yields the current time on every call, so two calls can
        // return different values.
        return date == 0 ? new Date().getTime() : date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(session, flags);
        dest.writeFloat(pendingFeePercentage);
        dest.writeLong(date);
    }

    public static final Creator<FeeDueFilterObj> CREATOR = new Creator<FeeDueFilterObj>() {
        @Override
        public FeeDueFilterObj createFromParcel(Parcel in) {
            return new FeeDueFilterObj(in);
        }

        @Override
        public FeeDueFilterObj[] newArray(int size) {
            return new FeeDueFilterObj[size];
        }
    };

    @Override
    public String toString() {
        // Shows the session by name only.
        return "FeeDueFilterObj{" +
                "session=" + (session == null ? null : session.getName()) +
                ", pendingFeePercentage=" + pendingFeePercentage +
                ", date=" + date +
                '}';
    }
}
