/*
 * Wraps a pk and a name as a value type. parse builds one from a Gson JsonObject, equality and
 * hashing use both fields, and toString gives the bare name for display.
 */
package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * A pk and name pair that can travel through both Java serialization and a Parcel, such as a
 * lookup entry (category, caste, religion...).
 */
public class UniqueObject implements Serializable, Parcelable {
    private long pk;
    private String name;

    public static UniqueObject parse(JsonObject jsonObject) {
        // A new Gson is built on each call; the JSON keys must be pk and name to fill the fields.
        return new Gson().fromJson(jsonObject, UniqueObject.class);
    }

    public UniqueObject() {
    }

    protected UniqueObject(Parcel in) {
        pk = in.readLong();
        name = in.readString();
    }

    public static final Creator<UniqueObject> CREATOR = new Creator<UniqueObject>() {
        @Override
        public UniqueObject createFromParcel(Parcel in) {
            return new UniqueObject(in);
        }

        @Override
        public UniqueObject[] newArray(int size) {
            return new UniqueObject[size];
        }
    };

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns only the name, which is null when unset, so views that render items by toString
        // show the name text.
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UniqueObject that = (UniqueObject) o;
        // Unlike Session, both pk and name must match; a null name equals only another null name.
        return pk == that.pk && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // For pk 3 and a null name, the result is 31 times 34 plus 0, which is 1054.
        return Arrays.hashCode(new Object[]{pk, name});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pk);
        dest.writeString(name);
    }
}
