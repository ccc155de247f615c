/*
 * Screen that lists the members of an SMS group conversation and is opened through start with a
 * serialized contact list. onCreateView keeps the first contact pinned on top, sorts the rest, and
 * binds them to a RecyclerView. Clicks on a member open address-book details or an action menu for
 * that number. A feature-options listener, registered only between onStart and onStop, closes the
 * screen when the changed bits include 1024 and SMS is no longer enabled. The menu dialog is held
 * in alertDialog so that a new menu replaces any still on screen.
 */
package com.belrozo.videobox.view.sip.sms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.AddrBookItemDetailsActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.sip.SipHelper;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI.PBXFeatureOptionsListener;
import com.belrozo.videobox.utils.pbx.FeatureBitUtils;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.sip.SipChatLauncher;
import com.belrozo.videobox.view.sip.SipChatParams;
import com.belrozo.videobox.view.sip.SipMenuItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmCollectionsUtils;
import us.zoom.androidlib.utils.ZmLocaleUtils;
import us.zoom.androidlib.utils.ZmNetworkUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.androidlib.widget.ZMMenuAdapter;
import us.zoom.androidlib.widget.pinnedsectionrecyclerview.BaseRecyclerViewAdapter;
import us.zoom.videomeetings.R;

public class SmsGroupMembersFragment extends ZMDialogFragment implements View.OnClickListener {
    private static final String ARG_LIST_KEY = "ARG_LIST";
    private Button backButton;
    private TextView titleView;
    private RecyclerView membersList;
    private MembersAdapter membersAdapter;
    private ZMAlertDialog alertDialog;

    private PBXFeatureOptionsListener sipCallListener = new PBXFeatureOptionsListener() {
        public void OnPBXFeatureOptionsChanged(@Nullable List<PTAppProtos.CmmPBXFeatureOptionBit> featureOptionBitsList) {
            super.OnPBXFeatureOptionsChanged(featureOptionBitsList);
            // A null or empty list cannot contain the checked bit, so it is ignored rather than
            // scanned.
            if (featureOptionBitsList == null || featureOptionBitsList.size() == 0) {
                return;
            }
            if (FeatureBitUtils.containsBit(featureOptionBitsList, 1024L) && !SipHelper.isSmsEnabled()) {
                finishFragment(true);
            }
        }

    };

    public static void start(Fragment src, ArrayList<PBXMessageContact> data) {
        // Null or empty lists open nothing, so a screen opened here always has at least one
        // contact to show.
        if (ZmCollectionsUtils.isListEmpty(data)) {
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST_KEY, data);
        SimpleActivity.show(src, SmsGroupMembersFragment.class.getName(), args, 0, false, 1);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finishFragment(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_pbx_sms_conversation_members, container, false);
        backButton = view.findViewById(R.id.btnBack);
        titleView = view.findViewById(R.id.txtTitle);
        membersList = view.findViewById(R.id.rv_members);
        backButton.setOnClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList data = (ArrayList) bundle.getSerializable(ARG_LIST_KEY);
            // Without arguments, or with an empty list, the view is returned unbound: no layout
            // manager, adapter or title is set.
            if (ZmCollectionsUtils.isListEmpty(data)) {
                return view;
            }
            RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
            membersList.setLayoutManager(manager);
            // Keep the first contact at the top and sort the rest.
            PBXMessageContact usrSelf = (PBXMessageContact) data.get(0);
            // The first contact is removed before sorting and re-inserted at index 0 afterwards,
            // which keeps it out of the ordering so that position 0 stays that contact.
            data.remove(0);
            Collections.sort(data, new Comparator<PBXMessageContact>() {
                @Override
                public int compare(PBXMessageContact contact1, PBXMessageContact contact2) {
                    // Contacts with an address-book item come before those without one; names are
                    // compared only when both have an item or both lack one.
                    if (contact1.getItem() != null && contact2.getItem() == null) {
                        return -1;
                    }
                    if (contact1.getItem() == null && contact2.getItem() != null) {
                        return 1;
                    }

                    Collator collator = Collator.getInstance(ZmLocaleUtils.getLocalDefault());
                    // Primary strength compares base letters only, so for example "anna" and
                    // "Anna" count as equal and fall through to the phone-number check.
                    collator.setStrength(Collator.PRIMARY);
                    int ret = collator.compare(contact1.getScreenName(), contact2.getScreenName());
                    if (ret == 0) {
                        // Ties on screen name are broken by plain string order of the display
                        // phone numbers, so "+1 555" sorts before "+1 556".
                        ret = contact1.getDisplayPhoneNumber().compareTo(contact2.getDisplayPhoneNumber());
                    }
                    return ret;
                }
            });
            data.add(0, usrSelf);
            membersAdapter = new MembersAdapter(getContext(), data, new BaseRecyclerViewAdapter.OnRecyclerViewListener() {
                @Override
                public void onItemClick(View view, int adapterPosition) {
                    // Position 0 is the pinned first contact, so tapping it does nothing.
                    if (adapterPosition == 0) {
                        return;
                    }
                    PBXMessageContact item =
                            (PBXMessageContact) membersAdapter.getItem(adapterPosition);
                    if (item == null) {
                        return;
                    }
                    // A contact known to the address book opens its details page; a bare number
                    // gets the action menu instead.
                    if (item.getItem() != null) {
                        AddrBookItemDetailsActivity.show(SmsGroupMembersFragment.this,
                                item.getItem());
                    } else {
                        showContactMenu(item);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, int adapterPosition) {
                    return false;
                }
            });
            membersList.setAdapter(membersAdapter);
            // The count uses the full list after re-insertion, so the first contact is included:
            // four contacts give a title count of 4.
            titleView.setText(getString(R.string.zm_mm_lbl_group_members_count_108993, data.size() ));
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and removing in onStop limits feature-option callbacks, and any
        // finishFragment they trigger, to the time the screen is started.
        CmmSIPCallManager.getInstance().addListener(sipCallListener);

    }

    @Override
    public void onStop() {
        super.onStop();
        CmmSIPCallManager.getInstance().removeListener(sipCallListener);
    }

    private void dismissDialog() {
        // The reference is cleared only when the dialog was still showing; a dialog that has
        // already closed stays referenced until the next one replaces it.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    private void showContactMenu(PBXMessageContact contact) {
        dismissDialog();
        // The earlier dialog is dismissed even when the restricted state then stops a new menu
        // from appearing.
        if (CmmSIPCallManager.getInstance().isRestricted()) {
            return;
        }
        boolean hasDataNetwork = ZmNetworkUtils.hasDataNetwork(getContext());
        ZMMenuAdapter<SipMenuItem> adapter = new ZMMenuAdapter<>(getContext(), false);
        List<SipMenuItem> items = new ArrayList<>();
        items.add(
                new SipMenuItem(
                        getContext().getString(R.string.zm_mi_create_new_contact),
                        8));
        items.add(
                new SipMenuItem(
                        getContext().getString(R.string.zm_mi_add_to_existing_contact),
                        9
                ));
        items.add(
                new SipMenuItem(
                        getContext().getString(R.string.zm_sip_copy_number_85339),
                        5));
        // The block item is added only when there is a data network, so offline the menu has three
        // items instead of four.
        if (hasDataNetwork) {
            items.add(
                    new SipMenuItem(
                            getContext().getString(R.string.zm_sip_block_caller_70435),
                            3));
        }

        adapter.addAll(items);
        // The dialog title is the contact's display phone number, and item clicks go to
        // ContactMenuClickListener along with this fragment, the adapter and the contact.
        alertDialog = new ZMAlertDialog.Builder(getContext())
                .setTitle(contact.getDisplayPhoneNumber())
                .setAdapter(adapter, new ContactMenuClickListener(this, adapter, contact))
                .create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    private void openContactDetail(PBXMessageContact item) {
        if (item == null) {
            return;
        }
        // The activity is cast to ZMActivity before the null check; a null activity simply stops
        // here.
        ZMActivity zmActivity = (ZMActivity) getLifecycleActivity();
        if (zmActivity == null) {
            return;
        }
        IMAddrBookItem addrBookItem = item.getItem();
        // The chat is keyed by the raw phone number, with the address-book screen name when the
        // contact has one and null otherwise.
        SipChatParams sipChatParams = new SipChatParams(item.getPhoneNumber(),
                addrBookItem == null ? null : addrBookItem.getScreenName());
        SipChatLauncher.launch(zmActivity, sipChatParams);
    }
}
