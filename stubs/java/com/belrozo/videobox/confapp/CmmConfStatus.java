// Stand-in for the meeting service's native conference status, which no registry here serves: it keeps the attendee chat privilege.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.EngineLog;
import com.belrozo.videobox.view.IMAddrBookItem;

public class CmmConfStatus {
    public static IMAddrBookItem streamStartLeader;
    public int attendeeChatPriviledge = 1;

    public static IMAddrBookItem getStreamStartLeaderItem() {
        return streamStartLeader;
    }

    public int getAttendeeChatPriviledge() {
        return attendeeChatPriviledge;
    }

    public boolean changeAttendeeChatPriviledge(int code) {
        EngineLog.record("CmmConfStatus.changeAttendeeChatPriviledge " + code);
        attendeeChatPriviledge = code;
        return true;
    }
}
