package us.zoom.androidlib.data.event;

import us.zoom.androidlib.data.IUIElement;

/**
 * The fragments' spelling of {@link us.zoom.androidlib.util.EventAction}, run on a fragment.
 */
public abstract class EventAction extends us.zoom.androidlib.util.EventAction {
    public EventAction() {
    }

    public EventAction(String name) {
        super(name);
    }

    public abstract void run(IUIElement element);

    @Override
    public final void run(us.zoom.androidlib.util.IUIElement element) {
        run((IUIElement) element);
    }
}
