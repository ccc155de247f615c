package com.belrozo.videobox.conference.model.data;

/**
 * A change of the meeting's status: what changed, its value, and the user it is about.
 */
public class ConfStatusEvent {
    private final int status;
    private final long value;

    public ConfStatusEvent(int status, long value) {
        this.status = status;
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public long getValue() {
        return value;
    }

    public int getEventType() {
        return status;
    }

    public long getNodeId() {
        return value;
    }
}
