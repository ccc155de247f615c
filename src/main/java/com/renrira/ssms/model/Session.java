/*
 * Describes an academic session by pk, name and active flag, plus a from/to date pair kept as ISO
 * yyyy-MM-dd strings, and carries it through a Parcel. Identity is the pk alone.
 * getSessionDateRange turns the two strings into a millisecond pair through LocalDateUtils.
 */
package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import com.renrira.ssms.util.LocalDateUtils;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Objects;

public class Session implements Parcelable {

    public final static String DEFAULT_MIN_DATE = "1970-01-01";
    public final static String DEFAULT_MAX_DATE = "2100-01-01";
    /**
     * The defaults give a wide range, 1970-01-01 to 2100-01-01, for instances that never set
     * dates; the setters can still put null here.
     */
    private String from_date = DEFAULT_MIN_DATE;
    private String to_date = DEFAULT_MAX_DATE;
    private String name;
    private boolean active;
    private long pk;

    public Session() {
    }

    protected Session(Parcel in) {
        from_date = in.readString();
        to_date = in.readString();
        name = in.readString();
        active = in.readByte() != 0;
        pk = in.readLong();
    }

    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(from_date);
        parcel.writeString(to_date);
        parcel.writeString(name);
        parcel.writeByte((byte) (active ? 1 : 0));
        parcel.writeLong(pk);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Session session = (Session) o;
        // Only pk is compared, so two sessions with different names or dates but the same pk are
        // equal; hashCode uses the same single field.
        return pk == session.pk;
    }

    public Pair<Long, Long> getSessionDateRange() {
        Pair<Long, Long> dateRange = Pair.create(0L, 0L);
        // If either date is null the pair stays (0, 0). Otherwise LocalDate.parse needs the
        // yyyy-MM-dd form, as in the 1970-01-01 default, and throws DateTimeParseException on any
        // other text.
        if (Objects.nonNull(getFrom_date()) && Objects.nonNull(getTo_date())) {
            LocalDate from = LocalDate.parse(getFrom_date());
            LocalDate to = LocalDate.parse(getTo_date());
            long fromMillis = LocalDateUtils.milliSecondsOf(from);
            long toMillis = LocalDateUtils.milliSecondsOf(to);
            dateRange = Pair.create(fromMillis, toMillis);
        }
        return dateRange;
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 plus Long.hashCode(pk); for pk 5 that is 36, and it
        // stays consistent with equals by using pk alone.
        return Arrays.hashCode(new Object[]{pk});
    }
}
