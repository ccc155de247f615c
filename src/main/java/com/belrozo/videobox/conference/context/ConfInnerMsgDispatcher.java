package com.belrozo.videobox.conference.context;

import com.belrozo.videobox.conference.model.manager.InnerMsgManager;
import com.belrozo.videobox.conference.model.message.ConfInnerMsg;

import java.util.Map;
import java.util.WeakHashMap;

import us.zoom.androidlib.app.ZMActivity;

/**
 * Sends a message between meeting screens to the sessions of the screen it comes from.
 */
public class ConfInnerMsgDispatcher {
    private static final ConfInnerMsgDispatcher INSTANCE = new ConfInnerMsgDispatcher();
    private final Map<ZMActivity, InnerMsgManager> managers = new WeakHashMap<>();

    public static ConfInnerMsgDispatcher getInstance() {
        return INSTANCE;
    }

    /** The sessions of this screen are reached through this manager. */
    public void setInnerMsgManager(ZMActivity activity, InnerMsgManager manager) {
        managers.put(activity, manager);
    }

    /** True when a session of that screen handled the message. */
    public <T> boolean dispatch(ZMActivity activity, ConfInnerMsg<T> msg) {
        InnerMsgManager manager = managers.get(activity);
        return manager != null && manager.dispatch(msg);
    }
}
