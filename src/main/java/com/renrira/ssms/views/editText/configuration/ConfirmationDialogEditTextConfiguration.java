/*
 * Makes a text field act as a single-choice picker over a fixed list, remembering the chosen
 * position between taps.
 */
package com.renrira.ssms.views.editText.configuration;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.Interfaces.OnObjectSelectedListener;
import com.renrira.ssms.helper.util.DefaultOnShowListener;

import java.util.List;

/**
 * Turns a text field into a picker: a tap lists the items with the selected one checked, and Ok
 * puts the checked item into the field and hands it to the listener.
 */
public class ConfirmationDialogEditTextConfiguration<T> {
    private final List<T> items;
    /**
     * -1 means nothing chosen, so the dialog opens with no row checked.
     */
    private int selectedItemPosition = -1;
    private OnObjectSelectedListener<T> listener;

    public ConfirmationDialogEditTextConfiguration(List<T> items) {
        this.items = items;
    }

    public void setSelectedItemPosition(int selectedItemPosition) {
        // Only changes which row is checked the next time the dialog opens; the field's text and
        // the listener are left untouched.
        this.selectedItemPosition = selectedItemPosition;
    }

    public void setListener(OnObjectSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void configure(EditText editText) {
        // Unfocusable so a tap neither raises the keyboard nor allows typing, and the click
        // listener runs instead.
        editText.setFocusable(false);
        editText.setOnClickListener(view -> {
            String[] names = new String[items.size()];
            // Labels come from toString on each tap, so list changes show the next time.
            for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
            // A one-slot array lets the row lambda hold the pending choice; Cancel drops it and
            // only Ok copies it into selectedItemPosition.
            int[] checked = {selectedItemPosition};
            AlertDialog dialog = new MaterialAlertDialogBuilder(view.getContext())
                    .setTitle(editText.getHint())
                    .setSingleChoiceItems(names, selectedItemPosition, (d, which) -> checked[0] = which)
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Ok", (d, which) -> {
                        // Ok with no row picked does nothing.
                        if (checked[0] < 0) return;
                        selectedItemPosition = checked[0];
                        editText.setText(names[selectedItemPosition]);
                        if (listener != null) listener.onObjectSelected(items.get(selectedItemPosition));
                    })
                    .create();
            dialog.setOnShowListener(new DefaultOnShowListener());
            dialog.show();
        });
    }
}
