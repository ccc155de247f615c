package us.zoom.androidlib.util;

/**
 * A piece of UI work queued on an {@link EventTaskManager}; it runs once the element is resumed.
 */
public abstract class EventAction {
    private final String name;

    public EventAction() {
        this("");
    }

    public EventAction(String name) {
        this.name = name;
    }

    public abstract void run(IUIElement element);

    @Override
    public String toString() {
        return name;
    }
}
