/*
 * Keeps one checked flag per item, built from the selection in the constructor and updated by
 * every tick in the dialog. OK collects the flagged items and passes them to the listener; Cancel
 * reports nothing.
 */
package com.renrira.ssms.common.util;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.UniqueObject;

import java.util.ArrayList;
import java.util.List;

/** A dialog of check boxes over items, the selected ones ticked; OK hands back the ticked items in list order. */
public class MultiChoiceDialogBuilder {
    private final Context context;
    private final List<UniqueObject> items;
    private final boolean[] checked;
    private String title;
    private OnSuccessListener<List<UniqueObject>> listener;

    public MultiChoiceDialogBuilder(Context context, List<UniqueObject> items, List<UniqueObject> selected) {
        this.context = context;
        this.items = items;
        checked = new boolean[items.size()];
        // Uses selected.contains, so matching depends on UniqueObject's equals; selected objects
        // that are not among the items are ignored.
        for (int i = 0; i < items.size(); i++) checked[i] = selected.contains(items.get(i));
    }

    public MultiChoiceDialogBuilder setOnItemsSelectedListener(OnSuccessListener<List<UniqueObject>> listener) {
        this.listener = listener;
        return this;
    }

    public MultiChoiceDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public void show() {
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).getName();
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", (dialog, which) -> {
                    List<UniqueObject> result = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) if (checked[i]) result.add(items.get(i));
                    // Without a listener OK only closes the dialog; with nothing ticked the
                    // listener gets an empty list.
                    if (listener != null) listener.onSuccess(result);
                })
                .show();
    }
}
