package com.renrira.ssms.model;

/**
 * A library book issued to the user; return_date is null while the user still has it.
 */
public class Book {
    private long pk;
    private String title;
    private String author;
    private String accession_no;
    private String issue_date;
    private String due_date;
    private String return_date;

    public long getPk() {
        return pk;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getAccession_no() {
        return accession_no;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public String getDue_date() {
        return due_date;
    }

    public String getReturn_date() {
        return return_date;
    }
}
