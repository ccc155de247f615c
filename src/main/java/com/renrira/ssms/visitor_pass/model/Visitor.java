package com.renrira.ssms.visitor_pass.model;

/**
 * A visitor's pass, as the server lists it.
 */
public class Visitor {
    private long pk;
    private String name;
    private String mobile;
    private String purpose;
    private String visit_date;
}
