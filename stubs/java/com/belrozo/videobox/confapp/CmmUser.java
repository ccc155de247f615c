// Stand-in for the meeting service's native user record, which no registry here serves.
package com.belrozo.videobox.confapp;

public class CmmUser {
    private final String screenName;
    private final long nodeId;

    public boolean host;
    public boolean coHost;

    public CmmUser(String screenName, long nodeId) {
        this.screenName = screenName;
        this.nodeId = nodeId;
    }

    public boolean isHost() {
        return host;
    }

    public boolean isCoHost() {
        return coHost;
    }

    public String getUserGUID() {
        return "guid-" + nodeId;
    }

    public String getScreenName() {
        return screenName;
    }

    public long getNodeId() {
        return nodeId;
    }
}
