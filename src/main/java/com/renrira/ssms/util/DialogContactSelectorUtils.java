package com.renrira.ssms.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;

import java.util.List;

/** Lets the user pick one of several numbers ({"mobile", "type"}) and opens the dialer with it. */
public class DialogContactSelectorUtils {
    private final Context context;

    public DialogContactSelectorUtils(Context context) {
        this.context = context;
    }

    public void showDialog(List<JsonObject> contacts) {
        CharSequence[] items = new CharSequence[contacts.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = contacts.get(i).get("type").getAsString() + ": " + contacts.get(i).get("mobile").getAsString();
        }
        new MaterialAlertDialogBuilder(context)
                .setTitle("Select Contact")
                .setItems(items, (dialog, which) -> context.startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + contacts.get(which).get("mobile").getAsString()))))
                .show();
    }
}
