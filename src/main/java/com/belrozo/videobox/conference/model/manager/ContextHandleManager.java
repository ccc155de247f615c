/*
 * Routes meeting commands by type to registered sessions. Each type maps to an ordered set of
 * sessions, and dispatch offers the command to them in registration order until one claims it.
 */
package com.belrozo.videobox.conference.model.manager;

import com.belrozo.videobox.conference.context.session.BaseSession;
import com.belrozo.videobox.conference.model.message.UICommand;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Hands the meeting engine's commands to the sessions registered for their type.
 */
public class ContextHandleManager {
    /**
     * The LinkedHashSet keeps registration order and ignores a second add of the same session;
     * sets emptied by removal stay in the map.
     */
    private final Map<ZmConfUICmdType, Set<BaseSession>> sessions = new EnumMap<>(ZmConfUICmdType.class);

    public void addConfUICommands(BaseSession session, Set<ZmConfUICmdType> types) {
        for (ZmConfUICmdType type : types) {
            sessions.computeIfAbsent(type, t -> new LinkedHashSet<>()).add(session);
        }
    }

    public void removeConfUICommands(BaseSession session, Set<ZmConfUICmdType> types) {
        for (ZmConfUICmdType type : types) {
            Set<BaseSession> set = sessions.get(type);
            if (set != null) {
                set.remove(session);
            }
        }
    }

    /** True when a session handled the command. */
    public <T> boolean dispatch(UICommand<T> cmd) {
        Set<BaseSession> set = sessions.get(cmd.getType());
        if (set != null) {
            // Iterating a copy lets a handler register or unregister sessions mid-dispatch without
            // a ConcurrentModificationException; the first true stops the loop, so later sessions
            // never see a claimed command.
            for (BaseSession session : new ArrayList<>(set)) {
                if (session.handleUICommand(cmd)) {
                    return true;
                }
            }
        }
        return false;
    }
}
