/*
 * Routes messages between meeting screens by type to registered sessions, in registration order,
 * stopping at the first session that handles one; ConfInnerMsgDispatcher finds this manager by
 * screen.
 */
package com.belrozo.videobox.conference.model.manager;

import com.belrozo.videobox.conference.context.session.BaseSession;
import com.belrozo.videobox.conference.model.message.ConfInnerMsg;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Hands messages between meeting screens to the sessions registered for their type.
 */
public class InnerMsgManager {
    private final Map<ZmConfInnerMsgType, Set<BaseSession>> sessions = new EnumMap<>(ZmConfInnerMsgType.class);

    public void addConfInnerMsgTypes(BaseSession session, Set<ZmConfInnerMsgType> types) {
        for (ZmConfInnerMsgType type : types) {
            sessions.computeIfAbsent(type, t -> new LinkedHashSet<>()).add(session);
        }
    }

    public void removeConfInnerMsgTypes(BaseSession session, Set<ZmConfInnerMsgType> types) {
        for (ZmConfInnerMsgType type : types) {
            // Removing a type that was never added, or a session not in its set, does nothing.
            Set<BaseSession> set = sessions.get(type);
            if (set != null) {
                set.remove(session);
            }
        }
    }

    /** True when a session handled the message. */
    public <T> boolean dispatch(ConfInnerMsg<T> msg) {
        Set<BaseSession> set = sessions.get(msg.getType());
        if (set != null) {
            // A copy is iterated so handlers may change registrations during dispatch; with no set
            // for the type, or no session returning true, the result is false.
            for (BaseSession session : new ArrayList<>(set)) {
                if (session.handleInnerMsg(msg)) {
                    return true;
                }
            }
        }
        return false;
    }
}
