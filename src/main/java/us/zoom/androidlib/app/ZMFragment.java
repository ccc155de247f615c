package us.zoom.androidlib.app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import us.zoom.androidlib.util.IUIElement;

/**
 * Base of the meeting program's plain fragments.
 */
public class ZMFragment extends Fragment implements IUIElement {
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
