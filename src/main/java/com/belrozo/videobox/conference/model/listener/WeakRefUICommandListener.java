package com.belrozo.videobox.conference.model.listener;

import com.belrozo.videobox.conference.context.user.UserEventItem;
import com.belrozo.videobox.conference.model.message.UICommand;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Receives meeting commands for a target it holds weakly.
 */
public class WeakRefUICommandListener<T> {
    protected WeakReference<T> mRef;

    public WeakRefUICommandListener(T target) {
        setTarget(target);
    }

    public void setTarget(T target) {
        mRef = new WeakReference<>(target);
    }

    /** True when the command was handled. */
    public <X> boolean handleUICommand(UICommand<X> cmd) {
        return false;
    }

    public boolean onUserEvents(boolean isLargeEvent, int eventType, List<UserEventItem> items) {
        return false;
    }
}
