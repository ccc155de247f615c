package com.belrozo.videobox.conference.context.user;

/**
 * One user a user event is about.
 */
public class UserEventItem {
    public final long nodeId;

    public UserEventItem(long nodeId) {
        this.nodeId = nodeId;
    }
}
