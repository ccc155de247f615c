/*
 * Holds the absent report's criteria, a day count plus the chosen class sections and stations. It
 * carries them between the report screen and the filters screen as a Parcelable intent extra under
 * INTENT_KEY. Both lists start empty. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.renrira.ssms.attendance.student;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.model.UniqueObject;

import java.util.ArrayList;
import java.util.List;

class AbsentReportFilter implements Parcelable {
    public static final int DEFAULT_DAYS = 3;
    /**
     * Chains to the private constructor first, so both lists are non-null before the days are set.
     */
    public AbsentReportFilter(int days) {
        this();
        this.days = days;
    }
    public static final String INTENT_KEY = "KeyAbsentReportFilter";
    /**
     * Built through the days constructor, so it has empty lists and three days.
     */
    public static final AbsentReportFilter DEFAULT = new AbsentReportFilter(DEFAULT_DAYS);

    private List<UniqueObject> classSections;
    private List<UniqueObject> stations;
    private int days;

    private AbsentReportFilter() {
        this.classSections = new ArrayList<>();
        this.stations = new ArrayList<>();
    }
    public static AbsentReportFilter fromIntent(Intent intent) {
        // Returns null when the intent has no extra under INTENT_KEY.
        return intent.getParcelableExtra(INTENT_KEY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as class sections, stations, then days. The Parcel constructor reads them back
        // in the same order, and any mismatch would read fields from the wrong positions.
        dest.writeTypedList(this.classSections);
        dest.writeTypedList(this.stations);
        dest.writeInt(this.days);
    }

    protected AbsentReportFilter(Parcel in) {
        this.classSections = in.createTypedArrayList(UniqueObject.CREATOR);
        this.stations = in.createTypedArrayList(UniqueObject.CREATOR);
        this.days = in.readInt();
    }

    public static final Parcelable.Creator<AbsentReportFilter> CREATOR = new Parcelable.Creator<AbsentReportFilter>() {
        @Override
        public AbsentReportFilter createFromParcel(Parcel source) {
            return new AbsentReportFilter(source);
        }

        @Override
        public AbsentReportFilter[] newArray(int size) {
            return new AbsentReportFilter[size];
        }
    };

    public List<UniqueObject> getClassSections() {
        return classSections;
    }

    /**
     * Stores the given list itself rather than a copy, so the caller and this filter share it.
     */
    public void setClassSections(List<UniqueObject> classSections) {
        this.classSections = classSections;
    }

    public List<UniqueObject> getStations() {
        return stations;
    }

    public void setStations(List<UniqueObject> stations) {
        this.stations = stations;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * Packs this filter into a new intent under INTENT_KEY. The filters screen returns it as its
     * result data.
     */
    public Intent toIntent() {
        return new Intent().putExtra(INTENT_KEY, this);
    }
}
