/*
 * Process-wide registry, shared through a static map, from command type to the listeners
 * registered for it. Unlike the session managers, dispatch offers each command to every listener
 * of its type and reports whether any handled it, and user events go to every USER_EVENTS
 * listener. Listeners are held strongly here, while their targets are weak.
 */
package com.belrozo.videobox.utils.meeting;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.context.user.UserEventItem;
import com.belrozo.videobox.conference.model.listener.WeakRefUICommandListener;
import com.belrozo.videobox.conference.model.message.UICommand;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands the meeting engine's commands to the UI pieces registered for them.
 */
public final class MeetingUIRegistry {
    /**
     * A LinkedHashSet per type keeps registration order and ignores a duplicate registration of
     * the same listener.
     */
    private static final Map<ZmConfUICmdType, Set<WeakRefUICommandListener<?>>> listeners = new EnumMap<>(ZmConfUICmdType.class);

    private MeetingUIRegistry() {
    }

    public static void register(Fragment owner, ZmUISessionType type, WeakRefUICommandListener<?> listener, Set<ZmConfUICmdType> commands) {
        for (ZmConfUICmdType command : commands) {
            listeners.computeIfAbsent(command, c -> new LinkedHashSet<>()).add(listener);
        }
    }

    public static void unregister(Fragment owner, ZmUISessionType type, WeakRefUICommandListener<?> listener, Set<ZmConfUICmdType> commands, boolean all) {
        for (ZmConfUICmdType command : commands) {
            Set<WeakRefUICommandListener<?>> set = listeners.get(command);
            if (set != null) {
                set.remove(listener);
            }
        }
    }

    /** True when a registered piece handled the command. */
    public static <T> boolean dispatch(UICommand<T> cmd) {
        boolean handled = false;
        for (WeakRefUICommandListener<?> listener : registered(cmd.getType())) {
            // The OR does not short-circuit: a listener still runs after an earlier one returned
            // true.
            handled |= listener.handleUICommand(cmd);
        }
        return handled;
    }

    public static void dispatchUserEvents(boolean isLargeEvent, int eventType, List<UserEventItem> items) {
        for (WeakRefUICommandListener<?> listener : registered(ZmConfUICmdType.USER_EVENTS)) {
            // Return values are ignored here; only registration for USER_EVENTS decides who is
            // called.
            listener.onUserEvents(isLargeEvent, eventType, items);
        }
    }

    private static List<WeakRefUICommandListener<?>> registered(ZmConfUICmdType type) {
        Set<WeakRefUICommandListener<?>> set = listeners.get(type);
        // Copying lets listeners register or unregister during dispatch; a type with no set yields
        // an empty list.
        return set == null ? new ArrayList<>() : new ArrayList<>(set);
    }
}
