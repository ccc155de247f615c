/*
 * Shows a cancelable single-choice dialog for who attendees may chat with, in meeting or webinar
 * mode. show packs the mode and current privilege code into arguments; onCreateDialog reads them,
 * builds the options, marks the one matching the current code, and routes taps to applyPrivilege.
 * applyPrivilege maps the tapped position back to a privilege code and a tracking event. The item
 * order in onCreateDialog and the switch in applyPrivilege must stay in step: in meeting mode
 * positions 0 to 3 map to codes 4, 3, 5 and 1; in webinar mode position 1 maps to code 2 and
 * position 2 to code 1.
 */
package com.belrozo.videobox.dialog.meetingdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.ConfMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.androidlib.widget.ZMChoiceAdapter;
import us.zoom.androidlib.widget.ZMSimpleMenuItem;
import us.zoom.videomeetings.R;

public class ChatPrivilegeDialog extends ZMDialogFragment {
    /**
     * Any mode value other than MODE_MEETING falls into the webinar branches of onCreateDialog and
     * applyPrivilege.
     */
    public static final int MODE_MEETING = 0;
    public static final int MODE_WEBINAR = 1;

    private static final String MODE_ARG = "MODE";
    /**
     * The key string is used as it stands; show and onCreateDialog must use this same constant for
     * the value to round-trip.
     */
    private static final String CURRENT_PRIVILEGE_ARG = "CURRENT_PRIVILEDGE";

    /**
     * Both fields are filled only from the arguments; with no arguments they keep the int default
     * 0, so mode is MODE_MEETING and privilege 0 matches no option.
     */
    private int mode;
    private int currentPrivilege;
    /**
     * Kept across onCreateDialog calls and cleared before refilling, so a recreated dialog does
     * not show each option twice.
     */
    private ZMChoiceAdapter<ZMSimpleMenuItem> adapter;

    /**
     * The class name is the fragment tag, which is how dismissIfShowing finds this dialog again.
     */
    public static void show(FragmentManager fragmentManager, int mode, int privilege) {
        Bundle args = new Bundle();
        args.putInt(MODE_ARG, mode);
        args.putInt(CURRENT_PRIVILEGE_ARG, privilege);
        ChatPrivilegeDialog dialog = new ChatPrivilegeDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, ChatPrivilegeDialog.class.getName());
    }

    /**
     * A null manager, or no fragment under the tag, makes this a no-op.
     */
    public static void dismissIfShowing(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        ChatPrivilegeDialog dialog = (ChatPrivilegeDialog) fragmentManager.findFragmentByTag(ChatPrivilegeDialog.class.getName());
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public ChatPrivilegeDialog() {
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context zMActivity = getLifecycleActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.mode = bundle.getInt(MODE_ARG, MODE_MEETING);
            // A missing privilege key defaults to 1, which in meeting mode selects "everyone" when
            // that option is present.
            this.currentPrivilege = bundle.getInt(CURRENT_PRIVILEGE_ARG, 1);
        }

        List<ZMSimpleMenuItem> items = new ArrayList();

        if (this.mode == MODE_MEETING) {

            // The order added here fixes the positions applyPrivilege receives: 0 no one, 1 host
            // only, 2 host and public, 3 everyone.
            items.add(new ZMSimpleMenuItem(zMActivity.getString(R.string.zm_mi_no_one_65892), null));
            items.add(new ZMSimpleMenuItem(zMActivity.getString(R.string.zm_mi_host_only_11380), null));
            items.add(new ZMSimpleMenuItem(zMActivity.getString(R.string.zm_mi_host_and_public_65892), null));

            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            // The fourth option exists only while private chat is not off, so position 3 can be
            // tapped only in that case.
            if (confContext != null && !confContext.isPrivateChatOFF()) {
                items.add(new ZMSimpleMenuItem(zMActivity.getString(R.string.zm_mi_everyone_122046), null));
            }

            final int privilege = this.currentPrivilege;
            // Example: code 3 selects position 1 and code 5 selects position 2. Code 1 selects
            // position 3 only if that option was added; any code outside 1, 3, 4 and 5 leaves
            // nothing selected.
            if (privilege != 1) {
                switch(privilege) {
                    case 3:
                        items.get(1).setSelected(true);
                        break;
                    case 4:
                        items.get(0).setSelected(true);
                        break;
                    case 5:
                        items.get(2).setSelected(true);
                }
            } else if (confContext != null && !confContext.isPrivateChatOFF()) {
                items.get(3).setSelected(true);
            }
        } else {
            // webinar's attendee chat settings
            items.add(new ZMSimpleMenuItem(zMActivity.getString(R.string.zm_mi_no_one_11380), null));
            items.add(new ZMSimpleMenuItem(zMActivity.getString(R.string.zm_webinar_txt_all_panelists), null));
            items.add(new ZMSimpleMenuItem(zMActivity.getString(R.string.zm_mi_panelists_and_attendees_11380), null));

            // When attendee chat is disallowed, "no one" is marked whatever the stored code.
            // Otherwise code 2 marks panelists, and every other code marks panelists and
            // attendees.
            if (!ConfMgr.getInstance().isAllowAttendeeChat()) {
                items.get(0).setSelected(true);
            } else if (this.currentPrivilege == 2) {
                items.get(1).setSelected(true);
            } else {
                items.get(2).setSelected(true);
            }

        }

        if (adapter == null) {
            adapter = new ZMChoiceAdapter(
                    this.getLifecycleActivity(),
                    R.drawable.zm_group_type_select,
                    zMActivity.getString(R.string.zm_accessibility_icon_item_selected_19247));
        } else {
            adapter.clear();
        }

        adapter.addAll(items);

        // The title depends on whether the conference context reports a webinar, not on the mode
        // argument, so title and option set are chosen independently.
        int stringId = R.string.zm_mi_allow_participants_chat_75334;

        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext != null && confContext.isWebinar()) {
            stringId = R.string.zm_mi_allow_attendees_chat_75334;
        }

        ZMAlertDialog dialog = new ZMAlertDialog.Builder(zMActivity)
                .setTitle(stringId)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped list position, interpreted by applyPrivilege
                        // according to mode.
                        applyPrivilege(which);
                    }
                })
                .create();
        // Tapping outside cancels the dialog without changing any setting.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private ZMChoiceAdapter<ZMSimpleMenuItem> buildAdapter(Context context) {
        List<ZMSimpleMenuItem> items = new ArrayList();
        if (this.mode == MODE_MEETING) {
            items.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_no_one_65892), null));
            items.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_host_only_11380), null));
            items.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_host_and_public_65892), null));
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext != null && !confContext.isPrivateChatOFF()) {
                items.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_everyone_122046), null));
            }
            switch(this.currentPrivilege) {
                case 3:
                    items.get(1).setSelected(true);
                    break;
                case 4:
                    items.get(0).setSelected(true);
                    break;
                case 5:
                    items.get(2).setSelected(true);
                    break;
                case 1:
                    if (confContext != null && !confContext.isPrivateChatOFF()) {
                        items.get(3).setSelected(true);
                    }
            }
        } else {
            items.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_no_one_11380), null));
            items.add(new ZMSimpleMenuItem(context.getString(R.string.zm_webinar_txt_all_panelists), null));
            items.add(new ZMSimpleMenuItem(context.getString(R.string.zm_mi_panelists_and_attendees_11380), null));
            if (!ConfMgr.getInstance().isAllowAttendeeChat()) {
                items.get(0).setSelected(true);
            } else if (this.currentPrivilege == 2) {
                items.get(1).setSelected(true);
            } else {
                items.get(2).setSelected(true);
            }
        }
        if (this.adapter == null) {
            this.adapter = new ZMChoiceAdapter(this.getLifecycleActivity(), R.drawable.zm_group_type_select, context.getString(R.string.zm_accessibility_icon_item_selected_19247));
        } else {
            this.adapter.clear();
        }
        this.adapter.addAll(items);
        return this.adapter;
    }

    private void applyPrivilege(int selWhich) {
        ConfMgr conference = ConfMgr.getInstance();
        CmmConfStatus confStatus = conference.getConfStatusObj();
        // Without a status object nothing changes and no tracking event is sent.
        if (confStatus != null) {
            if (this.mode == MODE_MEETING) {
                // Inverse of the selection mapping in onCreateDialog, with tracking ids 53 to 56
                // in position order; a position outside 0 to 3 does nothing.
                switch(selWhich) {
                    case 0:
                        confStatus.changeAttendeeChatPriviledge(4);
                        com.belrozo.videobox.tracking.ConfTracker.trackChatPrivilegeEvent(53);
                        break;
                    case 1:
                        confStatus.changeAttendeeChatPriviledge(3);
                        com.belrozo.videobox.tracking.ConfTracker.trackChatPrivilegeEvent(54);
                        break;
                    case 2:
                        confStatus.changeAttendeeChatPriviledge(5);
                        com.belrozo.videobox.tracking.ConfTracker.trackChatPrivilegeEvent(55);
                        break;
                    case 3:
                        confStatus.changeAttendeeChatPriviledge(1);
                        com.belrozo.videobox.tracking.ConfTracker.trackChatPrivilegeEvent(56);
                }
            } else {
                switch(selWhich) {
                    case 0:
                        // "No one" turns attendee chat off with command 120 only if it is
                        // currently on, and leaves the stored privilege code unchanged.
                        if (conference.isAllowAttendeeChat()) {
                            conference.handleConfCmd(120);
                        }

                        com.belrozo.videobox.tracking.ConfTracker.trackChatPrivilegeEvent(53);
                        break;
                    case 1:
                        // Selecting panelists first makes sure attendee chat is on with command
                        // 119, then sets code 2.
                        if (!conference.isAllowAttendeeChat()) {
                            conference.handleConfCmd(119);
                        }

                        confStatus.changeAttendeeChatPriviledge(2);
                        com.belrozo.videobox.tracking.ConfTracker.trackChatPrivilegeEvent(57);
                        break;
                    // Position 2, and any higher position, also turns chat on if needed and then
                    // sets code 1.
                    default:
                        if (!conference.isAllowAttendeeChat()) {
                            conference.handleConfCmd(119);
                        }

                        confStatus.changeAttendeeChatPriviledge(1);
                        com.belrozo.videobox.tracking.ConfTracker.trackChatPrivilegeEvent(58);
                }
            }

        }
    }
}
