/*
 * Holds a transport assignment as two legs, pick and drop, plus a shared name. Each leg has a
 * time, a stop point, a registration number, a vehicle pk and an operator list.
 * getPickLocationPoint and getDropLocationPoint bundle one leg into a LocationPoint, so one type
 * can carry either leg. Transport, Operator and LocationPoint all travel through Parcels; the
 * nested arrays are written by writeTypedArray and rebuilt from Operator.CREATOR.
 */
package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Transport implements Parcelable {

    /**
     * Times are kept as the strings given, with no parsing here.
     */
    private String pick_time;
    private String drop_time;
    private String name;
    private String pick_registration_no, drop_registration_no;
    private String pick_point, drop_point;
    /**
     * Either array may be null; writeTypedArray writes a null array as length -1, and
     * createTypedArray reads that back as null.
     */
    private Operator[] pick_operators, drop_operators;

    /**
     * One person attached to a leg, with name, designation, mobile and image as strings. Its only
     * constructor reads a Parcel, and the write order (name, designation, mobile, image) must
     * match it.
     */
    public static class Operator implements Parcelable {
        String name, designation, mobile, image;

        protected Operator(Parcel in) {
            name = in.readString();
            designation = in.readString();
            mobile = in.readString();
            image = in.readString();
        }

        public static final Creator<Operator> CREATOR = new Creator<Operator>() {
            @Override
            public Operator createFromParcel(Parcel in) {
                return new Operator(in);
            }

            @Override
            public Operator[] newArray(int size) {
                return new Operator[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesignation() {
            return designation;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getImage() {
            return image;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(name);
            parcel.writeString(designation);
            parcel.writeString(mobile);
            parcel.writeString(image);
        }
    }

    /**
     * A single leg as an immutable value: every field is final and set once, either by the public
     * constructor or from a Parcel. The operators array itself is held, not copied.
     */
    public static class LocationPoint implements Parcelable {
        private final long vehiclePk;
        private final String name;
        private final String time;
        private final String vehicleNo;
        private final Operator[] operators;

        public LocationPoint(long vehiclePk, String name, String time, String vehicleNo, Operator[] operators) {
            this.vehiclePk = vehiclePk;
            this.name = name;
            this.time = time;
            this.vehicleNo = vehicleNo;
            // The array is stored as given, so the LocationPoint and the Transport it came from
            // share the same array and the same Operator objects.
            this.operators = operators;
        }

        protected LocationPoint(Parcel in) {
            vehiclePk = in.readLong();
            name = in.readString();
            time = in.readString();
            vehicleNo = in.readString();
            // Operators come last in the Parcel and are rebuilt through Operator.CREATOR, matching
            // writeTypedArray in writeToParcel.
            operators = in.createTypedArray(Operator.CREATOR);
        }

        public static final Creator<LocationPoint> CREATOR = new Creator<LocationPoint>() {
            @Override
            public LocationPoint createFromParcel(Parcel in) {
                return new LocationPoint(in);
            }

            @Override
            public LocationPoint[] newArray(int size) {
                return new LocationPoint[size];
            }
        };

        public long getVehiclePk() {
            return vehiclePk;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }

        public Operator[] getOperators() {
            return operators;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(vehiclePk);
            parcel.writeString(name);
            parcel.writeString(time);
            parcel.writeString(vehicleNo);
            // Passes the incoming flags on to each Operator's writeToParcel.
            parcel.writeTypedArray(operators, i);
        }
    }

    /**
     * Vehicle keys for the two legs; they are declared after the nested types but are still the
     * last two values in the Parcel.
     */
    private long pick_vehicle_pk;
    private long drop_vehicle_pk;

    /**
     * The read order is times, points, name, registration numbers, operator arrays, then vehicle
     * pks, which differs from the field declaration order. writeToParcel must follow exactly this
     * order, or every later value lands in the wrong field.
     */
    protected Transport(Parcel in) {
        pick_time = in.readString();
        drop_time = in.readString();
        pick_point = in.readString();
        drop_point = in.readString();
        name = in.readString();
        pick_registration_no = in.readString();
        drop_registration_no = in.readString();

        pick_operators = in.createTypedArray(Operator.CREATOR);
        drop_operators = in.createTypedArray(Operator.CREATOR);
        pick_vehicle_pk = in.readLong();
        drop_vehicle_pk = in.readLong();
    }

    public static final Creator<Transport> CREATOR = new Creator<Transport>() {
        @Override
        public Transport createFromParcel(Parcel in) {
            return new Transport(in);
        }

        @Override
        public Transport[] newArray(int size) {
            return new Transport[size];
        }
    };

    public String getPick_time() {
        return pick_time;
    }

    public void setPick_time(String pick_time) {
        this.pick_time = pick_time;
    }

    public String getDrop_time() {
        return drop_time;
    }

    public void setDrop_time(String drop_time) {
        this.drop_time = drop_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPick_registration_no() {
        return pick_registration_no;
    }

    public void setPick_registration_no(String pick_registration_no) {
        this.pick_registration_no = pick_registration_no;
    }

    public String getDrop_registration_no() {
        return drop_registration_no;
    }

    public void setDrop_registration_no(String drop_registration_no) {
        this.drop_registration_no = drop_registration_no;
    }

    public Operator[] getPick_operators() {
        return pick_operators;
    }

    public void setPick_operators(Operator[] pick_operators) {
        this.pick_operators = pick_operators;
    }

    public Operator[] getDrop_operators() {
        return drop_operators;
    }

    public void setDrop_operators(Operator[] drop_operators) {
        this.drop_operators = drop_operators;
    }

    public long getPick_vehicle_pk() {
        return pick_vehicle_pk;
    }

    public void setPick_vehicle_pk(long pick_vehicle_pk) {
        this.pick_vehicle_pk = pick_vehicle_pk;
    }

    public long getDrop_vehicle_pk() {
        return drop_vehicle_pk;
    }

    public void setDrop_vehicle_pk(long drop_vehicle_pk) {
        this.drop_vehicle_pk = drop_vehicle_pk;
    }

    public String getPick_point() {
        return pick_point;
    }

    public void setPick_point(String pick_point) {
        this.pick_point = pick_point;
    }

    public String getDrop_point() {
        return drop_point;
    }

    public void setDrop_point(String drop_point) {
        this.drop_point = drop_point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pick_time);
        dest.writeString(drop_time);
        dest.writeString(pick_point);
        dest.writeString(drop_point);
        dest.writeString(name);
        dest.writeString(pick_registration_no);
        dest.writeString(drop_registration_no);
        // Flags pass through to each Operator, which ignores them.
        dest.writeTypedArray(pick_operators, flags);
        dest.writeTypedArray(drop_operators, flags);
        dest.writeLong(pick_vehicle_pk);
        dest.writeLong(drop_vehicle_pk);
    }

    public LocationPoint getDropLocationPoint() {
        // Creates a fresh LocationPoint on each call from the drop fields. A point built earlier
        // keeps the values it was given at that moment, except that it still shares the operators
        // array.
        return new LocationPoint(drop_vehicle_pk, drop_point, drop_time, drop_registration_no, drop_operators);
    }

    public LocationPoint getPickLocationPoint() {
        // Same as the drop version, using the pick fields in the same constructor order: vehicle
        // pk, point, time, registration number, operators.
        return new LocationPoint(pick_vehicle_pk, pick_point, pick_time, pick_registration_no, pick_operators);
    }
}
