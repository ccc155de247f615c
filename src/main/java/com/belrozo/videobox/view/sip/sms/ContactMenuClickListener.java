/*
 * Handles a click in a menu of actions for one SMS contact's phone number: the clicked position
 * gives a SipMenuItem, and its action code picks what to do with the number. Contact actions open
 * the contacts editor through intents, copy uses the clipboard, and block goes to
 * CmmSIPCallManager.
 */
package com.belrozo.videobox.view.sip.sms;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.view.sip.SipMenuItem;

import us.zoom.androidlib.widget.ZMMenuAdapter;

/**
 * Runs the picked entry of an unlinked number's menu: 8 new contact, 9 add to a contact, 5 copy, 3 block.
 */
class ContactMenuClickListener implements DialogInterface.OnClickListener {
    private final SmsGroupMembersFragment fragment;
    private final ZMMenuAdapter<SipMenuItem> adapter;
    private final PBXMessageContact contact;

    ContactMenuClickListener(SmsGroupMembersFragment fragment, ZMMenuAdapter<SipMenuItem> adapter, PBXMessageContact contact) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = fragment.getContext();
        SipMenuItem item = adapter.getItem(which);
        // With no context, as when the fragment is detached, or no item at that position, the
        // click does nothing.
        if (context == null || item == null) {
            return;
        }
        String number = contact.getPhoneNumber();
        switch (item.getAction()) {
            case 8:
                // Opens a new-contact form with the number prefilled.
                open(context, new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                        .putExtra(ContactsContract.Intents.Insert.PHONE, number));
                break;
            case 9:
                // Lets the user pick an existing contact to add the number to, or create one.
                open(context, new Intent(Intent.ACTION_INSERT_OR_EDIT).setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
                        .putExtra(ContactsContract.Intents.Insert.PHONE, number));
                break;
            case 5:
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(number, number));
                break;
            case 3:
                CmmSIPCallManager.getInstance().blockPhoneNumber(number);
                break;
            // Unknown action codes do nothing.
            default:
                break;
        }
    }

    private static void open(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no contacts app
        }
    }
}
