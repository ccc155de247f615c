package com.renrira.ssms.events.model;

/**
 * A school event from from_date to to_date (yyyy-MM-dd, both included).
 */
public class Event {
    private long pk;
    private String title;
    private String from_date;
    private String to_date;

    public long getPk() {
        return pk;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom_date() {
        return from_date;
    }

    public String getTo_date() {
        return to_date;
    }
}
