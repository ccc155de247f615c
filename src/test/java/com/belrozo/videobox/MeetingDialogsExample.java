package com.belrozo.videobox;

import android.app.Dialog;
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
import com.belrozo.videobox.ptapp.PTAppProtos;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the meeting program: opens each meeting dialog over the stand-in meeting screen, saves a
 * picture of it under target/meeting-dialogs/, presses its main button and prints what reached
 * the engine. Run: mvn -q test -Dtest=MeetingDialogsExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingDialogsExample {
    private final File dir = new File("target/meeting-dialogs");
    private ConfActivityNormal screen;

    @Test
    public void openEachDialog() throws IOException {
        dir.mkdirs();
        EngineLog.CALLS.clear();
        ConfMgr conf = ConfMgr.getInstance();
        conf.confContext = new CmmConfContext();
        conf.confContext.meetingItem = new MeetingInfoProtos.MeetingInfoProto("http://localhost/register");
        conf.confStatus = new CmmConfStatus();
        conf.onHoldUsers.add(new CmmUser("Ben", 5L));
        screen = Robolectric.buildActivity(ConfActivityNormal.class).setup().get();
        FragmentManager fm = screen.getSupportFragmentManager();

        MeetingPermissionDialog.show(fm);
        press("permission", android.R.id.button1);
        SwitchCallDialog switchCall = new SwitchCallDialog();
        Bundle args = new Bundle();
        args.putString(SwitchCallDialog.SCREEN_NAME_ARG, "Ann");
        args.putString(SwitchCallDialog.URL_ACTION_ARG, "zoomus://join");
        switchCall.setArguments(args);
        switchCall.show(fm, "switch");
        press("switch-call", android.R.id.button1);
        ShareUrlInputDialog.showShareUrlDialog(fm);
        ShadowLooper.idleMainLooper();
        ((EditText) dialog().findViewById(us.zoom.videomeetings.R.id.inputurl)).setText("http://localhost/lesson");
        press("share-url", android.R.id.button1);
        SingleMeetingRestrictedDialog.show(fm);
        press("single-meeting", android.R.id.button1);
        ShareScreenDisabledDialog.showDisabledDialog(fm);
        press("share-screen-disabled", android.R.id.button1);
        new RegisterRequiredDialog().show(fm, "register");
        press("register-required", android.R.id.button2);
        StartMeetingConfirmDialog.newInstance(123L, null).show(fm, "start");
        press("start-meeting", android.R.id.button1);
        InvitationDialog.show(screen, new PTAppProtos.InvitationItem(77L, "g1", "Class 5", 12, "Ann"));
        press("invitation", android.R.id.button1);
        ChatPrivilegeDialog.show(fm, ChatPrivilegeDialog.MODE_MEETING, 1);
        press("chat-privilege", android.R.id.list);
        new WaitingRoomTipFragment().showWaitingTip(fm);
        press("waiting-room-tip", us.zoom.videomeetings.R.id.joinRightBtn);

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        screen.onWindowFocusChanged(true);
        png(screen.getWindow().getDecorView(), "engine-calls");
        System.out.println("Engine calls:\n  " + String.join("\n  ", EngineLog.CALLS));
    }

    private Dialog dialog() {
        List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        return ((DialogFragment) fragments.get(fragments.size() - 1)).getDialog();
    }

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

    private void png(View view, String name) throws IOException {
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
    }
}
