package eventtask;

import androidx.fragment.app.Fragment;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.IUIElement;

/**
 * An {@link us.zoom.androidlib.util.EventAction} run on the activity of the element it is queued on.
 */
public abstract class EventAction extends us.zoom.androidlib.util.EventAction {
    public EventAction(String name) {
        super(name);
    }

    public abstract void run(ZMActivity activity);

    @Override
    public final void run(IUIElement element) {
        run((ZMActivity) (element instanceof Fragment ? ((Fragment) element).getActivity() : element));
    }
}
