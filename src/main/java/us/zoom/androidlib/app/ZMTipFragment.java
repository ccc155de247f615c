/*
 * Hosts a tip view made by the subclass in a dialog pinned to the top of the screen that lets
 * touches outside it pass to the screen below, and saves the tip's view state with the fragment.
 */
package us.zoom.androidlib.app;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import us.zoom.androidlib.widget.ZMTip;

/**
 * A tip floating over the meeting screen; the screen under it stays usable.
 */
public abstract class ZMTipFragment extends ZMDialogFragment {
    private ZMTip tip;

    public abstract ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field so onSaveInstanceState can save its views.
        tip = onCreateTip(requireContext(), inflater, savedInstanceState);
        return tip;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only when shown as a dialog with a window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.TOP);
            // Without this flag the dialog would take every touch on the screen.
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tip != null) {
            SparseArray<android.os.Parcelable> state = new SparseArray<>();
            tip.saveHierarchyState(state);
            outState.putSparseParcelableArray("tipState", state);
        }
    }
}
