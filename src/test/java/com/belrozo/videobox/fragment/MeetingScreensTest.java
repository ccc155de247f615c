/*
 * Robolectric tests for the meeting screens: the waiting-room chat, the sign-out dialog and the
 * version-update dialog. Each test starts from a fresh ConfActivity and a reset ConfMgr singleton.
 * The tests drive the UI by sending commands to MeetingUIRegistry or by clicking dialog buttons.
 * They check the results through the views and through the ordered list of names recorded in
 * EngineLog.CALLS. openChat and chat fetch the chat fragment from the activity that
 * WaitingRoomChatFragment.launch starts, and versionDialog idles the main looper before it looks
 * the dialog fragment up by its class-name tag.
 */
package com.belrozo.videobox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.EngineLog;
import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.MinVersionForceUpdateActivity;
import com.belrozo.videobox.SimpleInMeetingActivity;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.conference.model.data.ChatMessageEvent;
import com.belrozo.videobox.conference.model.data.ConfStatusEvent;
import com.belrozo.videobox.conference.model.message.UICommand;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.update.VersionDownloadManager;
import com.belrozo.videobox.utils.meeting.MeetingUIRegistry;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class MeetingScreensTest {
    /**
     * ConfMgr is a singleton that outlives each test, so setUp replaces every piece of conference
     * state it holds before any activity reads it.
     */
    private final ConfMgr conf = ConfMgr.getInstance();
    private ConfActivity meeting;

    @Before
    public void setUp() {
        // EngineLog.CALLS is shared static state; clearing it first lets each test compare the
        // whole list of recorded calls, in order.
        EngineLog.CALLS.clear();
        conf.confContext = new CmmConfContext();
        conf.confStatus = new CmmConfStatus();
        conf.myself = new CmmUser("Me", 2L);
        conf.userList = new CmmUserList();
        // Built only after the conference state is reset, so ConfActivity sees the new context,
        // status, self user and empty user list.
        meeting = Robolectric.buildActivity(ConfActivity.class).setup().get();
    }

    /**
     * launch only records an intent on the meeting activity; the chat screen exists once that
     * intent is built into a SimpleInMeetingActivity. getNextStartedActivity pops the intent, so
     * each later call after a new launch builds a new screen.
     */
    private SimpleInMeetingActivity openChat() {
        WaitingRoomChatFragment.launch(meeting);
        Intent intent = shadowOf(meeting).getNextStartedActivity();
        return Robolectric.buildActivity(SimpleInMeetingActivity.class, intent).setup().get();
    }

    private WaitingRoomChatFragment chat(SimpleInMeetingActivity screen) {
        // Takes the first fragment in the manager, so this assumes the chat fragment is the only
        // one the screen has added.
        return (WaitingRoomChatFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void waitingRoomChatShowsMessagesAndPicksTheRecipientByRole() {
        // With no host in the user list, the recipient node ID starts at 0.
        SimpleInMeetingActivity screen = openChat();
        assertEquals(0L, chat(screen).chatItem.nodeID);
        MeetingUIRegistry.dispatch(new UICommand<>(ZmConfUICmdType.CHAT_MESSAGE_RECEIVED, new ChatMessageEvent("m1", "Host", "Please wait")));
        ListView list = screen.findViewById(R.id.chatListView);
        assertEquals("Host: Please wait", list.getAdapter().getItem(0).toString());
        MeetingUIRegistry.dispatch(new UICommand<>(ZmConfUICmdType.CHAT_MESSAGE_DELETED, "m1"));
        assertEquals(0, list.getAdapter().getCount());
        // A status-changed event with code 39 and value 1 leaves the screen open, while the same
        // code with value 7 finishes it.
        MeetingUIRegistry.dispatch(new UICommand<>(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED, new ConfStatusEvent(39, 1L)));
        assertFalse(screen.isFinishing());
        MeetingUIRegistry.dispatch(new UICommand<>(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED, new ConfStatusEvent(39, 7L)));
        assertTrue(screen.isFinishing());

        // A host user with node 9 plus attendeeChatPriviledge 3 makes a newly opened chat address
        // node 9. Once the conference is a webinar, a new chat addresses node 1 instead.
        CmmUser host = new CmmUser("Teacher", 9L);
        host.host = true;
        conf.userList.users.add(host);
        conf.confStatus.attendeeChatPriviledge = 3;
        assertEquals(9L, chat(openChat()).chatItem.nodeID);
        conf.confContext.webinar = true;
        assertEquals(1L, chat(openChat()).chatItem.nodeID);
    }

    @Test
    public void signOutFinishesTheScreensAndShowsLogin() {
        // Started as well, to show that sign-out finishes the meeting screen but leaves this one
        // running.
        ConfActivityNormal normal = Robolectric.buildActivity(ConfActivityNormal.class).setup().get();
        SignOutDialog dialog = SignOutDialog.newMessageIdInstance(R.string.zm_btn_signout, false);
        // The dialog is shown and its positive button clicked, each followed by idling the main
        // looper. This way, work posted to the looper runs before the next step.
        dialog.show(meeting.getSupportFragmentManager(), "signout");
        ShadowLooper.idleMainLooper();
        dialog.getDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        // Sign-out must record exactly these two calls: the logout handler first, then
        // ZmZRMgr.onLogout.
        assertEquals(Arrays.asList("LogoutHandler.startLogout", "ZmZRMgr.onLogout"), EngineLog.CALLS);
        assertTrue(meeting.isFinishing());
        assertFalse(normal.isFinishing());
        // The login intent is read from the application's shadow rather than the activity's,
        // because that is where the start is recorded.
        Intent login = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * Idles first so that a dialog fragment shown just before is attached, then finds it by its
     * class-name tag, which the explicit show calls in these tests also use.
     */
    private Dialog versionDialog(ZMActivity host) {
        ShadowLooper.idleMainLooper();
        return ((VersionUpdateDialog) host.getSupportFragmentManager().findFragmentByTag(VersionUpdateDialog.class.getName())).getDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void eachDownloadStateShowsItsButtons() {
        ZMActivity host = Robolectric.buildActivity(MinVersionForceUpdateActivity.class).setup().get();
        VersionDownloadManager downloads = VersionDownloadManager.getInstance(host);
        // Download state 1 with no progress, set before any dialog is shown, is the state in which
        // the dialog offers an Update button that runs the given callback.
        downloads.setDownloadState(1, 0, 0);
        // A one-element array lets the lambdas change the counter they capture. The first callback
        // adds 1 and the second adds 10, so a total of 11 shows that each click ran its own
        // dialog's callback exactly once.
        int[] updates = {0};
        VersionUpdateDialog.newInstance("5.1", "Faster joins", () -> updates[0]++).show(host.getSupportFragmentManager(), VersionUpdateDialog.class.getName());
        Dialog dialog = versionDialog(host);
        assertEquals("Faster joins", text(dialog, R.id.txtNote));
        assertEquals("Update", text(dialog, android.R.id.button1));
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals(1, updates[0]);
        // Idles so the clicked dialog's posted work finishes before the next show reuses the same
        // tag.
        ShadowLooper.idleMainLooper();
        VersionUpdateDialog.newInstance("5.2", "Fewer drops", () -> updates[0] += 10).show(host.getSupportFragmentManager(), VersionUpdateDialog.class.getName());
        versionDialog(host).findViewById(android.R.id.button1).performClick();
        assertEquals(11, updates[0]);
        ShadowLooper.idleMainLooper();
        // With storage permission granted and a null callback, clicking Update records
        // UpdateInstaller.startUpdate, which is the only call recorded up to this point.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VersionUpdateDialog.newInstance("5.1", "", null).show(host.getSupportFragmentManager(), VersionUpdateDialog.class.getName());
        versionDialog(host).findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("UpdateInstaller.startUpdate"), EngineLog.CALLS);

        // State 2 at 25 of 100 gives the downloading form. Moving to state 4 at 50 of 100 then
        // updates the progress bar of the dialog already open, once the looper idles.
        downloads.setDownloadState(2, 25, 100);
        VersionUpdateDialog.showVersionDialog(host);
        dialog = versionDialog(host);
        assertEquals("Downloading…", text(dialog, android.R.id.title));
        assertEquals("Download in background", text(dialog, android.R.id.button1));
        downloads.setDownloadState(4, 50, 100);
        ShadowLooper.idleMainLooper();
        assertEquals(50, ((ProgressBar) dialog.findViewById(R.id.down_pre)).getProgress());
        // State 3 shows the failure form. Its positive button cancels the download and then asks
        // for a new one, adding both calls after the earlier startUpdate.
        downloads.setDownloadState(3, 0, 0);
        VersionUpdateDialog.showVersionDialog(host);
        dialog = versionDialog(host);
        assertEquals("Download failed", text(dialog, android.R.id.title));
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals(Arrays.asList("UpdateInstaller.startUpdate", "VersionDownloadManager.cancelDownload",
                "UpdateInstaller.redownload"), EngineLog.CALLS);
    }

    @Test
    public void reshowingTheDownloadDialogKeepsTheForceUpdateScreen() {
        // Showing the download dialog twice in a row must leave a dialog with the downloading
        // title and must not finish the force-update activity that hosts it.
        ZMActivity host = Robolectric.buildActivity(MinVersionForceUpdateActivity.class).setup().get();
        VersionDownloadManager.getInstance(host).setDownloadState(2, 25, 100);
        VersionUpdateDialog.showVersionDialog(host);
        versionDialog(host);
        VersionUpdateDialog.showVersionDialog(host);
        assertEquals("Downloading…", text(versionDialog(host), android.R.id.title));
        assertFalse(host.isFinishing());
    }
}
