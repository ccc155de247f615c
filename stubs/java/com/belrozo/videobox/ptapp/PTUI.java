// Stand-in for the meeting service's native event source, which no registry here serves: it hands app events to its listeners.
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class PTUI {
    private static final PTUI INSTANCE = new PTUI();
    private final List<IPTUIListener> listeners = new ArrayList<>();

    public static PTUI getInstance() {
        return INSTANCE;
    }

    public void addPTUIListener(IPTUIListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePTUIListener(IPTUIListener listener) {
        listeners.remove(listener);
    }

    public void dispatchPTAppEvent(int eventType, long eventData) {
        for (IPTUIListener listener : new ArrayList<>(listeners)) {
            listener.onPTAppEvent(eventType, eventData);
        }
    }

    public interface IPTUIListener {
        void onPTAppEvent(int eventType, long eventData);
    }

    public static class SimplePTUIListener implements IPTUIListener {
        @Override
        public void onPTAppEvent(int eventType, long eventData) {
        }
    }
}
