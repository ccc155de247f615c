package com.belrozo.videobox.view;

import com.belrozo.videobox.confapp.qa.ZoomQABuddy;

import java.io.Serializable;

/**
 * The recipient of in-meeting chat: node 0 is everyone, node 1 all panelists, others one user.
 */
public class ConfChatAttendeeItem implements Serializable {
    public String name;
    public String email;
    public long nodeID;
    public String jid;
    public int role;

    public ConfChatAttendeeItem(String name, String email, long nodeID, String jid, int role) {
        this.name = name;
        this.email = email;
        this.nodeID = nodeID;
        this.jid = jid;
        this.role = role;
    }

    public ConfChatAttendeeItem(ZoomQABuddy buddy) {
        this(buddy.name, null, buddy.nodeId, buddy.jid, -1);
    }
}
