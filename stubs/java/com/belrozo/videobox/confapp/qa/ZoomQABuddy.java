// Stand-in for the meeting service's webinar participant record, which no registry here serves.
package com.belrozo.videobox.confapp.qa;

public class ZoomQABuddy {
    public final String name;
    public final long nodeId;
    public final String jid;

    public ZoomQABuddy(String name, long nodeId, String jid) {
        this.name = name;
        this.nodeId = nodeId;
        this.jid = jid;
    }
}
