/*
 * Tests the meeting dialogs on a Robolectric ConfActivityNormal. Each dialog is shown, then a
 * button is clicked or the dialog is cancelled, and the test compares EngineLog.CALLS against the
 * exact list of calls expected. The helpers idle the main looper after every show and click,
 * because fragment commits and click handlers run on it. assertCalls clears the log, so each check
 * covers only the calls since the previous one.
 */
package com.belrozo.videobox.dialog.meetingdialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.EngineLog;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.bo.BOUtil;
import com.belrozo.videobox.dialog.AlertTipDialog;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.utils.meeting.MeetingAcceptUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MeetingDialogsTest {
    private ConfActivityNormal activity;
    private final ConfMgr conf = ConfMgr.getInstance();

    /**
     * The conference singleton and the static flags are changed by some tests, so each one is put
     * back here before a fresh activity is built.
     */
    @Before
    public void setUp() {
        EngineLog.CALLS.clear();
        conf.confContext = new CmmConfContext();
        conf.confStatus = new CmmConfStatus();
        conf.allowAttendeeChat = false;
        conf.onHoldUsers.clear();
        BOUtil.inBOMeeting = false;
        MeetingAcceptUtil.canAcceptInMeeting = true;
        activity = Robolectric.buildActivity(ConfActivityNormal.class).setup().get();
    }

    private FragmentManager fm() {
        return activity.getSupportFragmentManager();
    }

    /**
     * show commits asynchronously; idling creates the dialog so getDialog is non-null.
     */
    private Dialog show(DialogFragment fragment) {
        fragment.show(fm(), "dialog");
        ShadowLooper.idleMainLooper();
        return fragment.getDialog();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Order matters: the expected calls must match the log element by element, and assertCalls()
     * with no arguments checks that nothing was called.
     */
    private void assertCalls(String... calls) {
        assertEquals(Arrays.asList(calls), EngineLog.CALLS);
        EngineLog.CALLS.clear();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void permissionDialogRequestsOnButtonAndOnBack() {
        // The positive button and a cancel, as from the back key, must each request the permission
        // once, giving two identical entries.
        click(show(new MeetingPermissionDialog()), android.R.id.button1);
        show(new MeetingPermissionDialog()).cancel();
        ShadowLooper.idleMainLooper();
        assertCalls("ConfActivity.doRequestPermission", "ConfActivity.doRequestPermission");
    }

    @Test
    public void switchCallPassesTheStartFlag() {
        SwitchCallDialog dialog = new SwitchCallDialog();
        Bundle args = new Bundle();
        args.putString(SwitchCallDialog.SCREEN_NAME_ARG, "Ann");
        args.putString(SwitchCallDialog.URL_ACTION_ARG, "zoomus://start");
        // With the start flag set, the title switches to the start wording and true is passed
        // through as the last argument.
        args.putBoolean(SwitchCallDialog.IS_START_ARG, true);
        dialog.setArguments(args);
        Dialog shown = show(dialog);
        assertEquals("Start a new meeting?", text(shown, android.R.id.title));
        click(shown, android.R.id.button1);
        assertCalls("ConfActivity.switchCall zoomus://start Ann true");
    }

    @Test
    public void shareUrlSharesTextOrWarnsOnBlankAndStopsOnCancel() {
        ShareUrlInputDialog.showShareUrlDialog(fm());
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((DialogFragment) fm().findFragmentByTag(ShareUrlInputDialog.class.getName())).getDialog();
        ((EditText) dialog.findViewById(us.zoom.videomeetings.R.id.inputurl)).setText("  ");
        click(dialog, android.R.id.button1);
        assertTrue(fm().findFragmentByTag(AlertTipDialog.class.getName()) != null);
        assertCalls();
        dialog = show(new ShareUrlInputDialog());
        ((EditText) dialog.findViewById(us.zoom.videomeetings.R.id.inputurl)).setText("https://school.example");
        click(dialog, android.R.id.button1);
        // The second button stops sharing instead of starting it.
        click(show(new ShareUrlInputDialog()), android.R.id.button2);
        assertCalls("ZMConfComponentMgr.startShareWebview https://school.example", "ZMConfComponentMgr.stopShare");
    }

    @Test
    public void singleMeetingEndsTheOtherOrLeavesThisOne() {
        click(show(new SingleMeetingRestrictedDialog()), android.R.id.button1);
        // The positive button reports leave reason 1 and ends the other meeting; cancelling
        // reports reason 20 and leaves this meeting.
        assertCalls("ConfMgr.notifyConfLeaveReason 1", "MeetingActionUtil.endOtherMeeting");
        show(new SingleMeetingRestrictedDialog()).cancel();
        ShadowLooper.idleMainLooper();
        assertCalls("ConfMgr.notifyConfLeaveReason 20", "MeetingActionUtil.leaveMeeting");
    }

    @Test
    public void shareScreenDisabledShowsOnceAndStopsPresenting() {
        // Showing twice in a row must add only one fragment, as the count of 1 below checks.
        ShareScreenDisabledDialog.showDisabledDialog(fm());
        ShareScreenDisabledDialog.showDisabledDialog(fm());
        ShadowLooper.idleMainLooper();
        ShareScreenDisabledDialog dialog = (ShareScreenDisabledDialog) fm().findFragmentByTag(ShareScreenDisabledDialog.class.getName());
        assertEquals(1, fm().getFragments().size());
        click(dialog.getDialog(), android.R.id.button1);
        assertCalls("PTAppDelegation.stopPresentToRoom true");
        // Clicking stops presenting and removes the dialog's fragment.
        assertNull(fm().findFragmentByTag(ShareScreenDisabledDialog.class.getName()));
    }

    @Test
    public void registerRequiredWordsWebinarOrMeetingAndOpensTheRegistrationPage() {
        // The webinar flag picks the title wording, and the meeting item's URL is the page opened
        // after leaving.
        conf.confContext.webinar = true;
        conf.confContext.meetingItem = new MeetingInfoProtos.MeetingInfoProto("https://school.example/register");
        Dialog dialog = show(new RegisterRequiredDialog());
        assertEquals("This webinar requires registration", text(dialog, android.R.id.title));
        click(dialog, android.R.id.button1);
        assertCalls("MeetingActionUtil.leaveMeeting");
        assertEquals("https://school.example/register", shadowOf(activity).getNextStartedActivity().getDataString());
        conf.confContext.webinar = false;
        assertEquals("This meeting requires registration", text(show(new RegisterRequiredDialog()), android.R.id.title));
    }

    @Test
    public void startMeetingLeavesTheCallThenStartsByNumberOrId() {
        click(show(StartMeetingConfirmDialog.newInstance(123L, null)), android.R.id.button1);
        // Advancing 100 ms also runs work the dialog posts with a delay, so the start call is
        // logged after the leave and idle calls.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertCalls("PTApp.forceSyncLeaveCurrentCall", "PTApp.dispatchIdleMessage", "MeetingHelper.startImmediateMeeting 123");
        // A number of 0 falls back to the id string, which gives startMeeting instead of
        // startImmediateMeeting.
        click(show(StartMeetingConfirmDialog.newInstance(0L, "abc")), android.R.id.button1);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertCalls("PTApp.forceSyncLeaveCurrentCall", "PTApp.dispatchIdleMessage", "MeetingHelper.startMeeting abc");
        // With both a zero number and an empty id, the click must produce no calls at all.
        click(show(StartMeetingConfirmDialog.newInstance(0L, "")), android.R.id.button1);
        assertCalls();
    }

    @Test
    public void invitationAcceptsHereOrElsewhereAndDeclines() {
        PTAppProtos.InvitationItem item = new PTAppProtos.InvitationItem(77L, "g1", "Class 5", 12, "Ann");
        InvitationDialog.show(activity, item);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((DialogFragment) fm().findFragmentByTag(InvitationDialog.class.getName())).getDialog();
        assertEquals("Ann", text(dialog, android.R.id.title));
        // Message built from the group name and size: "Class 5" and 12 give "Calling you in Class
        // 5 (12 members)".
        assertEquals("Calling you in Class 5 (12 members)", text(dialog, android.R.id.message));
        click(dialog, android.R.id.button1);
        assertCalls("ConfActivity.onClickAccept 77");
        // When accepting inside the meeting is not allowed, accept goes through
        // IntegrationActivity and then leaves the current meeting.
        MeetingAcceptUtil.canAcceptInMeeting = false;
        InvitationDialog.show(activity, item);
        ShadowLooper.idleMainLooper();
        click(((DialogFragment) fm().findFragmentByTag(InvitationDialog.class.getName())).getDialog(), android.R.id.button1);
        assertCalls("IntegrationActivity.acceptNewInvitation 77", "MeetingActionUtil.leaveMeeting");
        InvitationDialog.show(activity, item);
        ShadowLooper.idleMainLooper();
        click(((DialogFragment) fm().findFragmentByTag(InvitationDialog.class.getName())).getDialog(), android.R.id.button2);
        assertCalls("IntegrationActivity.declineNewInvitation 77");
    }

    /**
     * Shows the dialog for a mode and current privilege, then returns its list so rows can be
     * counted and picked.
     */
    private ListView chatPrivilegeList(int mode, int privilege) {
        ChatPrivilegeDialog.show(fm(), mode, privilege);
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) fm().findFragmentByTag(ChatPrivilegeDialog.class.getName())).getDialog().findViewById(android.R.id.list);
    }

    /**
     * The row position doubles as the item id in the click.
     */
    private static void pick(ListView list, int position) {
        list.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chatPrivilegeRowsAndCodesPerMode() {
        // In meeting mode, privilege 3 marks row 1 as selected, and picking row 3 sets privilege 1
        // with tracking code 56.
        ListView list = chatPrivilegeList(ChatPrivilegeDialog.MODE_MEETING, 3);
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(((us.zoom.androidlib.widget.IZMMenuItem) list.getAdapter().getItem(1)).isSelected());
        pick(list, 3);
        assertCalls("CmmConfStatus.changeAttendeeChatPriviledge 1", "ConfTracker.trackChatPrivilegeEvent 56");
        conf.confContext.privateChatOff = true;
        // Turning private chat off removes one row, leaving 3.
        assertEquals(3, chatPrivilegeList(ChatPrivilegeDialog.MODE_MEETING, 1).getAdapter().getCount());

        conf.confContext.webinar = true;
        // In webinar mode, privilege 2 marks row 0. Row 1 sends conference command 119 before
        // setting privilege 2. Row 0 sends only command 120 and a tracking code.
        list = chatPrivilegeList(ChatPrivilegeDialog.MODE_WEBINAR, 2);
        assertEquals("Allow attendees to chat with", text(((DialogFragment) fm().findFragmentByTag(ChatPrivilegeDialog.class.getName())).getDialog(), android.R.id.title));
        assertTrue(((us.zoom.androidlib.widget.IZMMenuItem) list.getAdapter().getItem(0)).isSelected());
        pick(list, 1);
        assertCalls("ConfMgr.handleConfCmd 119", "CmmConfStatus.changeAttendeeChatPriviledge 2", "ConfTracker.trackChatPrivilegeEvent 57");
        pick(chatPrivilegeList(ChatPrivilegeDialog.MODE_WEBINAR, 2), 0);
        assertCalls("ConfMgr.handleConfCmd 120", "ConfTracker.trackChatPrivilegeEvent 53");
    }

    private View tipView(int id) {
        return fm().findFragmentByTag(WaitingRoomTipFragment.class.getName()).getView().findViewById(id);
    }

    /**
     * One waiting user is named and can be admitted from the tip; two users are only counted and
     * the admit button is hidden.
     */
    @Test
    public void waitingRoomTipAdmitsOneUserAndCountsMany() {
        List<CmmUser> waiting = conf.onHoldUsers;
        waiting.add(new CmmUser("Ben", 5L));
        new WaitingRoomTipFragment().showWaitingTip(fm());
        assertEquals("Ben has entered the waiting room", ((TextView) tipView(us.zoom.videomeetings.R.id.joinTitle)).getText().toString());
        assertEquals(View.VISIBLE, tipView(us.zoom.videomeetings.R.id.joinRightBtn).getVisibility());

        waiting.add(new CmmUser("Cal", 6L));
        new WaitingRoomTipFragment().showWaitingTip(fm());
        assertEquals("2 people are in the waiting room", ((TextView) tipView(us.zoom.videomeetings.R.id.joinTitle)).getText().toString());
        assertEquals(View.GONE, tipView(us.zoom.videomeetings.R.id.joinRightBtn).getVisibility());

        BOUtil.inBOMeeting = true;
        // Removing index 1 leaves Ben alone, so the breakout wording applies to a single user.
        waiting.remove(1);
        new WaitingRoomTipFragment().showWaitingTip(fm());
        assertEquals("Admit to breakout room", ((TextView) tipView(us.zoom.videomeetings.R.id.joinRightBtn)).getText().toString());
        tipView(us.zoom.videomeetings.R.id.joinRightBtn).performClick();
        ShadowLooper.idleMainLooper();
        // The admit click sends user command 49 with Ben's id 5, and the tip is then gone.
        assertCalls("ConfMgr.handleUserCmd 49 5");
        assertFalse(WaitingRoomTipFragment.hasTip(fm()));
    }
}
