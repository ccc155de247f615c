package us.zoom.androidlib.app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;

/**
 * Base of the meeting dialogs and of the screens hosted in a SimpleActivity: shown as a dialog, or
 * as the whole content of its activity.
 */
public class ZMDialogFragment extends DialogFragment implements IUIElement {
    private final EventTaskManager eventTaskManager = new EventTaskManager(this);

    /** False when a fragment with this tag is already there or the state is saved. */
    public static boolean shouldShow(FragmentManager fm, String tag, Bundle args) {
        return fm != null && !fm.isStateSaved() && fm.findFragmentByTag(tag) == null;
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /** A dialog with nothing to show: it closes itself when shown. */
    public Dialog createEmptyDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setOnShowListener(d -> dismissAllowingStateLoss());
        return dialog;
    }

    /** Closes the dialog, or the activity when this is the activity's content. */
    public void finishFragment(boolean animate) {
        if (getShowsDialog()) {
            dismissAllowingStateLoss();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public EventTaskManager getEventTaskManager() {
        return eventTaskManager;
    }

    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        return eventTaskManager;
    }

    public int checkSelfPermission(String permission) {
        return ContextCompat.checkSelfPermission(requireContext(), permission);
    }

    public void zm_requestPermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventTaskManager.setActive(true);
    }

    @Override
    public void onPause() {
        eventTaskManager.setActive(false);
        super.onPause();
    }
}
