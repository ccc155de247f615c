package com.renrira.ssms.onlinelecture.model;

/**
 * A live lecture: its key on the server and the link that opens it outside the app.
 */
public class LiveLectureDetail {
    private long lecture_pk;
    private String link;

    public long getLecture_pk() {
        return lecture_pk;
    }

    public String getLink() {
        return link;
    }
}
