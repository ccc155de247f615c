package com.renrira.ssms.thought.model;

/**
 * A thought shown to the school from its start date, as the server lists it.
 */
public class Thought {
    private long pk;
    private long thought_type_pk;
    private String title;
    private String content;
    private String start_date;
}
