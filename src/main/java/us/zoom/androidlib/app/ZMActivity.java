/*
 * Keeps a process-wide list of its live activities in creation order, added in onCreate and
 * removed in onDestroy, and lets each activity's event task manager run actions only between
 * onResume and onPause.
 */
package us.zoom.androidlib.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;

/**
 * Base of the meeting screens: keeps the in-process stack of open screens and runs queued event
 * actions while resumed.
 */
public class ZMActivity extends FragmentActivity implements IUIElement {
    private static final List<ZMActivity> sActivityStack = new ArrayList<>();
    private final EventTaskManager eventTaskManager = new EventTaskManager(this);

    public static int getInProcessActivityCountInStack() {
        return sActivityStack.size();
    }

    public static ZMActivity getInProcessActivityInStackAt(int index) {
        // An out-of-range index gives null instead of throwing.
        return index >= 0 && index < sActivityStack.size() ? sActivityStack.get(index) : null;
    }

    public EventTaskManager getEventTaskManager() {
        return eventTaskManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivityStack.add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Activating after super drains any actions queued while paused.
        eventTaskManager.setActive(true);
    }

    @Override
    protected void onPause() {
        // Deactivated before super so actions pushed from here on wait for the next resume.
        eventTaskManager.setActive(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        sActivityStack.remove(this);
        super.onDestroy();
    }
}
