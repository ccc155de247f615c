/*
 * Institute details read from server JSON by Gson and cached by CacheHelper as one entry.
 */
package com.renrira.ssms.app.model;

/**
 * Has no setters; its fields are only filled by deserialization.
 */
public class Institute {
    private String name;
    private String logo;
    private String address;
    private String phone;
    private String email;
    private String website;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }
}
