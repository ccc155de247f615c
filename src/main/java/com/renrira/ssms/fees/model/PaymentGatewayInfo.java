/*
 * Holds a payment gateway's id and name as read from the server, plus a selected flag for the
 * screen. equals and hashCode both use only id, so lookups in sets and maps match gateways by id
 * alone.
 */
package com.renrira.ssms.fees.model;

import com.renrira.ssms.R;

import java.util.Objects;

/**
 * A gateway the school takes online payments through, as the server lists it; equal by id.
 */
public class PaymentGatewayInfo {
    private String id;
    private String name;
    /**
     * Being transient, Gson neither reads nor writes this field, so the flag starts false and
     * stays on the device.
     */
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Every gateway returns the same drawable, whatever its id.
     */
    public int getImageDrawable() {
        return R.drawable.ic_payment_gateway;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PaymentGatewayInfo && Objects.equals(id, ((PaymentGatewayInfo) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
