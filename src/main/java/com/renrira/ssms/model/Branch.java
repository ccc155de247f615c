/*
 * A branch as an integer key paired with its display name.
 */
package com.renrira.ssms.model;

public class Branch {
    private int pk;
    private String name;

    public int getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }
}
