package us.zoom.androidlib.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs actions on its element while that element is resumed; actions pushed while it is paused
 * wait until it resumes.
 */
public class EventTaskManager {
    private final IUIElement element;
    private final List<EventAction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean active;

    public EventTaskManager(IUIElement element) {
        this.element = element;
    }

    public void push(EventAction action) {
        if (active) {
            action.run(element);
        } else {
            pending.add(action);
        }
    }

    /** Like push, but from the next turn of the main loop. */
    public void pushLater(EventAction action) {
        handler.post(() -> push(action));
    }

    public void setActive(boolean active) {
        this.active = active;
        while (this.active && !pending.isEmpty()) {
            pending.remove(0).run(element);
        }
    }
}
