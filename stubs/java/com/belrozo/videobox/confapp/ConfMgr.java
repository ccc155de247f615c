// Stand-in for the meeting service's native conference manager, which no registry here serves: it keeps the meeting state the screens read and records their commands.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.EngineLog;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

import java.util.ArrayList;
import java.util.List;

public class ConfMgr {
    private static final ConfMgr INSTANCE = new ConfMgr();

    public CmmConfContext confContext;
    public CmmConfStatus confStatus;
    public boolean allowAttendeeChat;
    public CmmUser myself;
    public CmmUserList userList;
    public ZoomQAComponent qaComponent;
    public final List<CmmUser> onHoldUsers = new ArrayList<>();

    public static ConfMgr getInstance() {
        return INSTANCE;
    }

    public CmmConfContext getConfContext() {
        return confContext;
    }

    public CmmConfStatus getConfStatusObj() {
        return confStatus;
    }

    public CmmUser getMyself() {
        return myself;
    }

    public CmmUserList getUserList() {
        return userList;
    }

    public ZoomQAComponent getQAComponent() {
        return qaComponent;
    }

    public List<CmmUser> getClientOnHoldUserList() {
        return new ArrayList<>(onHoldUsers);
    }

    public boolean isAllowAttendeeChat() {
        return allowAttendeeChat;
    }

    /** 119 allows attendee chat, 120 stops it. */
    public boolean handleConfCmd(int cmd) {
        EngineLog.record("ConfMgr.handleConfCmd " + cmd);
        if (cmd == 119 || cmd == 120) {
            allowAttendeeChat = cmd == 119;
        }
        return true;
    }

    /** 48 admits a waiting user, 49 admits one into a breakout meeting. */
    public boolean handleUserCmd(int cmd, long nodeId) {
        EngineLog.record("ConfMgr.handleUserCmd " + cmd + " " + nodeId);
        if (cmd == 48 || cmd == 49) {
            onHoldUsers.removeIf(user -> user.getNodeId() == nodeId);
        }
        return true;
    }

    public void notifyConfLeaveReason(String reason, boolean notify) {
        EngineLog.record("ConfMgr.notifyConfLeaveReason " + reason);
    }
}
