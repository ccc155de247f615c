package com.renrira.ssms.extended;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.renrira.ssms.util.DialogContactSelectorUtils;

import java.util.List;

/**
 * Dials one of the contacts ({"mobile", "type"}): straight away when there is one, after the user
 * picks one from a list when there are more.
 */
public class DialContactsClickListener implements View.OnClickListener {
    private final List<JsonObject> contacts;

    public DialContactsClickListener(List<JsonObject> contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        if (contacts.size() == 1) {
            dial(context, contacts.get(0));
        } else if (contacts.size() > 1) {
            new DialogContactSelectorUtils(context).showDialog(contacts);
        }
    }

    private void dial(Context context, JsonObject contact) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.get("mobile").getAsString())));
    }
}
