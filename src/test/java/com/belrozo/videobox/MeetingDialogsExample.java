/*
 * Drives a single Robolectric test through the meeting UI. It first seeds the conference
 * singleton, then builds the meeting screen and shows one dialog after another on its fragment
 * manager. For each dialog, press idles the main looper, finds the newest live dialog, saves a
 * bitmap of it and clicks the given view. Activities launched by the screen are rebuilt from the
 * recorded intents with open. Every step appends to the shared EngineLog.CALLS list, which is
 * cleared at the start and printed at the end.
 */
package com.belrozo.videobox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.dialog.meetingdialogs.ChatPrivilegeDialog;
import com.belrozo.videobox.dialog.meetingdialogs.InvitationDialog;
import com.belrozo.videobox.dialog.meetingdialogs.MeetingPermissionDialog;
import com.belrozo.videobox.dialog.meetingdialogs.RegisterRequiredDialog;
import com.belrozo.videobox.dialog.meetingdialogs.ShareScreenDisabledDialog;
import com.belrozo.videobox.dialog.meetingdialogs.ShareUrlInputDialog;
import com.belrozo.videobox.dialog.meetingdialogs.SingleMeetingRestrictedDialog;
import com.belrozo.videobox.dialog.meetingdialogs.StartMeetingConfirmDialog;
import com.belrozo.videobox.dialog.meetingdialogs.SwitchCallDialog;
import com.belrozo.videobox.dialog.meetingdialogs.WaitingRoomTipFragment;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.conference.model.data.ChatMessageEvent;
import com.belrozo.videobox.conference.model.message.UICommand;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.fragment.SignOutDialog;
import com.belrozo.videobox.fragment.VersionUpdateDialog;
import com.belrozo.videobox.fragment.WaitingRoomChatFragment;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.update.VersionDownloadManager;
import com.belrozo.videobox.utils.meeting.MeetingUIRegistry;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.sip.server.IPBXFile;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PbxMessageManager;
import com.belrozo.videobox.view.sip.sms.PBXMessageContact;
import com.belrozo.videobox.view.sip.sms.PbxContentPreviewFragment;
import com.belrozo.videobox.view.sip.sms.SmsGroupMembersFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Plays the meeting program: opens each meeting dialog over the stand-in meeting screen, saves a
 * picture of it under target/meeting-dialogs/, presses its main button and prints what reached
 * the engine; then opens the waiting-room chat, an SMS conversation's members and an SMS picture.
 * Run: mvn -q test -Dtest=MeetingDialogsExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingDialogsExample {
    private final File dir = new File("target/meeting-dialogs");
    private ConfActivityNormal screen;

    @Test
    public void openEachDialog() throws IOException {
        // All bitmaps are written into this folder, so it must exist before the first png call.
        dir.mkdirs();
        // The log is shared static state, so clearing it keeps the final printout to this run's
        // calls.
        EngineLog.CALLS.clear();
        ConfMgr conf = ConfMgr.getInstance();
        // The conference state is seeded before the screen is built. The meeting item carries the
        // registration link for the register dialog, and Ben, id 5, gives the waiting-room tip
        // someone to show.
        conf.confContext = new CmmConfContext();
        conf.confContext.meetingItem = new MeetingInfoProtos.MeetingInfoProto("http://localhost/register");
        conf.confStatus = new CmmConfStatus();
        conf.onHoldUsers.add(new CmmUser("Ben", 5L));
        // setup runs the activity through create, start and resume, so dialogs can be shown on its
        // fragment manager.
        screen = Robolectric.buildActivity(ConfActivityNormal.class).setup().get();
        FragmentManager fm = screen.getSupportFragmentManager();

        // Each block from here on follows one pattern: show a dialog, then press snapshots it
        // under the given name and clicks its positive button.
        MeetingPermissionDialog.show(fm);
        press("permission", android.R.id.button1);
        SwitchCallDialog switchCall = new SwitchCallDialog();
        Bundle args = new Bundle();
        args.putString(SwitchCallDialog.SCREEN_NAME_ARG, "Ann");
        args.putString(SwitchCallDialog.URL_ACTION_ARG, "zoomus://join");
        // Without these arguments the dialog would have no screen name or URL to pass on.
        switchCall.setArguments(args);
        switchCall.show(fm, "switch");
        press("switch-call", android.R.id.button1);
        ShareUrlInputDialog.showShareUrlDialog(fm);
        // show commits asynchronously, so the looper must run before the dialog's input field can
        // be found and filled.
        ShadowLooper.idleMainLooper();
        ((EditText) dialog().findViewById(R.id.inputurl)).setText("http://localhost/lesson");
        press("share-url", android.R.id.button1);
        SingleMeetingRestrictedDialog.show(fm);
        press("single-meeting", android.R.id.button1);
        ShareScreenDisabledDialog.showDisabledDialog(fm);
        press("share-screen-disabled", android.R.id.button1);
        new RegisterRequiredDialog().show(fm, "register");
        press("register-required", android.R.id.button1);
        // The meeting number 123 is given with a null id; the dialog test shows that a nonzero
        // number leads to the immediate-start path.
        StartMeetingConfirmDialog.newInstance(123L, null).show(fm, "start");
        press("start-meeting", android.R.id.button1);
        // By the dialog test, 77 is the id reported on accept, Ann is the title, and "Class 5" and
        // 12 appear in the message as group name and member count.
        InvitationDialog.show(screen, new PTAppProtos.InvitationItem(77L, "g1", "Class 5", 12, "Ann"));
        press("invitation", android.R.id.button1);
        ChatPrivilegeDialog.show(fm, ChatPrivilegeDialog.MODE_MEETING, 1);
        // The list id makes press click row 1 of the privilege list instead of a button.
        press("chat-privilege", android.R.id.list);
        new WaitingRoomTipFragment().showWaitingTip(fm);
        press("waiting-room-tip", R.id.joinRightBtn);

        // The download manager's state is set before the update dialog is created, which may read
        // it.
        VersionDownloadManager.getInstance(screen).setDownloadState(1, 0, 0);
        VersionUpdateDialog.newInstance("5.1", "Faster joins", null).show(fm, "update");
        press("version-update", android.R.id.button1);
        SignOutDialog.newMessageIdInstance(R.string.zm_msg_signout_confirm, false).show(fm, "signout");
        press("sign-out", android.R.id.button1);

        // launch starts an activity from the screen; Robolectric only records the intent, and open
        // then builds it.
        WaitingRoomChatFragment.launch(screen);
        ZMActivity chat = open(shadowOf(screen).getNextStartedActivity());
        // A received chat message is dispatched through the registry after the chat is open, so
        // the snapshot includes it.
        MeetingUIRegistry.dispatch(new UICommand<>(ZmConfUICmdType.CHAT_MESSAGE_RECEIVED, new ChatMessageEvent("m1", "Host", "The class starts soon")));
        ShadowLooper.idleMainLooper();
        png(chat.getWindow().getDecorView(), "waiting-room-chat");
        // start needs a calling fragment; commitNow attaches this empty one at once so it can
        // start an activity.
        Fragment src = new Fragment();
        fm.beginTransaction().add(src, "src").commitNow();
        // Three members, and only Amy also has an address-book entry, so the snapshot covers both
        // kinds of row.
        SmsGroupMembersFragment.start(src, new ArrayList<>(Arrays.asList(new PBXMessageContact("1", "+1 555 0101", "Me", null),
                new PBXMessageContact("2", "+1 555 0102", "Zoe", null), new PBXMessageContact("3", "+1 555 0103", "Amy", new IMAddrBookItem("Amy")))));
        png(open(shadowOf(screen).getNextStartedActivity()).getWindow().getDecorView(), "sms-members");
        // Session s1 with file f1 is registered in the message manager's data, so the preview
        // fragment can resolve both ids from its arguments.
        IPBXMessageSession session = new IPBXMessageSession();
        IPBXFile file = new IPBXFile();
        file.fileName = "timetable.png";
        file.fileType = 4;
        session.files.put("f1", file);
        PbxMessageManager.getInstance().dataAPI.sessions.put("s1", session);
        Bundle preview = new Bundle();
        preview.putString(PbxContentPreviewFragment.ARG_SESSION_ID, "s1");
        preview.putString(PbxContentPreviewFragment.ARG_FILE_ID, "f1");
        // The preview is hosted directly in SimpleActivity, which receives the fragment class name
        // and its arguments as extras.
        ZMActivity attachment = open(new Intent(screen, SimpleActivity.class)
                .putExtra("fragment", PbxContentPreviewFragment.class.getName()).putExtra("args", preview));
        // A picture of the meeting screen becomes the file's content, so the download below points
        // at a real PNG. The same render is also saved as engine-calls.png, and the final step
        // overwrites it.
        File image = new File(screen.getCacheDir(), file.fileName);
        try (FileOutputStream out = new FileOutputStream(image)) {
            png(screen.getWindow().getDecorView(), "engine-calls").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reports the download as finished with the local path, so the open preview can show the
        // image.
        PbxMessageManager.getInstance().onFileDownloaded("s1", "f1", image.getPath());
        ShadowLooper.idleMainLooper();
        png(attachment.getWindow().getDecorView(), "sms-attachment");

        // Advancing the clock by 200 ms lets delayed tasks run before the final picture.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        screen.onWindowFocusChanged(true);
        png(screen.getWindow().getDecorView(), "engine-calls");
        // Prints each logged call on its own indented line, in the order the calls were made.
        System.out.println("Engine calls:\n  " + String.join("\n  ", EngineLog.CALLS));
    }

    /**
     * Builds SimpleActivity with the given intent, whatever component the intent names. The
     * intent's extras decide what it shows, and idling lets its fragment finish attaching.
     */
    private ZMActivity open(Intent intent) {
        ZMActivity activity = (ZMActivity) Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Walks the fragments from the newest back and returns the first DialogFragment whose dialog
     * exists. Earlier dialogs may still be in the manager, so this picks the one just shown.
     */
    private Dialog dialog() {
        List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; ; i--) {
            if (fragments.get(i) instanceof DialogFragment && ((DialogFragment) fragments.get(i)).getDialog() != null) {
                return ((DialogFragment) fragments.get(i)).getDialog();
            }
        }
    }

    /**
     * Idles first so the dialog just shown exists. A ListView gets an item click on position 1
     * with id 1, and any other view gets performClick. Idling again runs the click's posted work
     * before the next step.
     */
    private void press(String name, int buttonId) throws IOException {
        ShadowLooper.idleMainLooper();
        Dialog dialog = dialog();
        png(dialog.getWindow().getDecorView(), name);
        View button = dialog.findViewById(buttonId);
        if (button instanceof ListView) {
            ((ListView) button).performItemClick(null, 1, 1);
        } else {
            button.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * A view never laid out has width 0 and cannot be turned into a bitmap, so it is measured
     * within 320 by 470 px and placed at the origin. The view is drawn into an ARGB bitmap,
     * written as name.png at full quality and returned for further use.
     */
    private Bitmap png(View view, String name) throws IOException {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }
}
