/*
 * One line of a fee receipt: head, amount, period and an extra flag. It is Parcelable so it can be
 * passed between components, and the parcel constructor must read fields in the order
 * writeToParcel writes them.
 */
package com.renrira.ssms.fees.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FeeReceiptLineItem implements Parcelable {
    private String head;
    private String amount;

    private String period;

    private boolean extra;

    public FeeReceiptLineItem() {
    }

    /**
     * Read order head, amount, period, extra matches writeToParcel.
     */
    protected FeeReceiptLineItem(Parcel in) {
        head = in.readString();
        amount = in.readString();
        period = in.readString();
        extra = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(head);
        dest.writeString(amount);
        dest.writeString(period);
        // Stored as a byte, 1 or 0, because Parcel.writeBoolean exists only from API 29.
        dest.writeByte((byte) (extra ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeeReceiptLineItem> CREATOR = new Creator<FeeReceiptLineItem>() {
        @Override
        public FeeReceiptLineItem createFromParcel(Parcel in) {
            return new FeeReceiptLineItem(in);
        }

        @Override
        public FeeReceiptLineItem[] newArray(int size) {
            return new FeeReceiptLineItem[size];
        }
    };

    public String getHead() {
        return head;
    }

    public String getAmount() {
        return amount;
    }

    public String getPeriod() {
        return period;
    }

    public boolean isExtra() {
        return extra;
    }
}
