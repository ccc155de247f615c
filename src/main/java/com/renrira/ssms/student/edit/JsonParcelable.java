/*
 * Makes subclasses Parcelable by writing their Gson JSON as a single string and reading it back
 * into a new instance. Only what Gson serializes survives the trip.
 */
package com.renrira.ssms.student.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * A profile section model that travels through a Parcel as its JSON, the form it is saved in.
 */
public abstract class JsonParcelable implements Parcelable {

    /**
     * Each subclass stores creator(itsOwnClass) as its CREATOR, which pairs with writeToParcel
     * below.
     */
    public static <T> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // Array.newInstance creates a real array of the subclass type, so the unchecked
                // cast holds.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toString());
    }
}
