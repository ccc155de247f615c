/*
 * Robolectric tests for phone-system SMS screens: the attachment preview, the group member list,
 * and the send and delete result dialogs. Most screens are hosted in a SimpleActivity that
 * receives the fragment class name and its arguments as intent extras, started from a ConfActivity
 * built in setUp. Test data is put straight into the session map of the PbxMessageManager
 * singleton. Engine calls are checked through the ordered EngineLog.CALLS list, which setUp clears
 * first.
 */
package com.belrozo.videobox.view.sip.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.EngineLog;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.sip.server.IPBXFile;
import com.belrozo.videobox.sip.server.IPBXMessage;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PbxMessageManager;
import com.belrozo.videobox.view.IMAddrBookItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import us.zoom.videomeetings.R;

@RunWith(RobolectricTestRunner.class)
public class PbxSmsTest {
    private ConfActivity meeting;

    @Before
    public void setUp() {
        EngineLog.CALLS.clear();
        meeting = Robolectric.buildActivity(ConfActivity.class).setup().get();
    }

    private SimpleActivity host(Class<? extends Fragment> fragment, Bundle args) {
        // SimpleActivity picks the fragment to show from the "fragment" extra and receives the
        // "args" bundle, which may be null.
        Intent intent = new Intent(meeting, SimpleActivity.class).putExtra("fragment", fragment.getName()).putExtra("args", args);
        return Robolectric.buildActivity(SimpleActivity.class, intent).setup().get();
    }

    @Test
    public void attachmentIsDownloadedShownAndSaved() throws Exception {
        // The session holds one file, keyed f1, linked to message m1 through messageId; that
        // message supplies the sender name used in the caption.
        IPBXMessageSession session = new IPBXMessageSession();
        IPBXFile file = new IPBXFile();
        file.fileName = "homework.png";
        file.fileType = 4;
        file.messageId = "m1";
        file.fileSize = 2048;
        // The creation time is now, so the caption starts with the Today form.
        file.createTime = System.currentTimeMillis();
        // With this status, opening the preview requests a download of file f1 in session s1 and
        // keeps the image view hidden.
        file.downloadStatus = 13;
        session.files.put("f1", file);
        IPBXMessage message = new IPBXMessage();
        message.fromName = "Ann";
        session.messages.put("m1", message);
        PbxMessageManager.getInstance().dataAPI.sessions.put("s1", session);
        Bundle args = new Bundle();
        args.putString(PbxContentPreviewFragment.ARG_SESSION_ID, "s1");
        args.putString(PbxContentPreviewFragment.ARG_FILE_ID, "f1");
        SimpleActivity screen = host(PbxContentPreviewFragment.class, args);
        assertEquals(Arrays.asList("IPBXMessageAPI.downloadFile s1 f1"), EngineLog.CALLS);
        assertEquals(View.GONE, screen.findViewById(R.id.imageview).getVisibility());

        // A real 40 by 30 PNG is written to the cache so the download result points at a file that
        // can be decoded.
        File local = new File(screen.getCacheDir(), "homework.png");
        try (FileOutputStream out = new FileOutputStream(local)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reporting the finished download through the manager makes the open preview show the
        // image, with a caption of the sender name, a comma, then Today and the time.
        PbxMessageManager.getInstance().onFileDownloaded("s1", "f1", local.getPath());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageview).getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.txtImgName)).getText().toString().startsWith("Ann,Today "));

        // Opening the more menu and picking its first item asks for storage permission; answering
        // with a denial must not show a progress dialog.
        screen.findViewById(R.id.btnMoreForImage).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // With the permission granted in advance, the same item saves at once.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.btnMoreForImage).performClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        assertEquals("Save image", ((us.zoom.androidlib.widget.IZMMenuItem) menu.getAdapter().getItem(0)).getLabel());
        menu.performItemClick(null, 0, 0);
        // The toast comes only after work that one idle does not finish, so the loop sleeps 20 ms
        // and idles, up to 250 rounds (about 5 seconds), until a toast appears.
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Saved to the album", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The number serves as both identifiers; a linked contact also carries an address-book item
     * with the same name.
     */
    private static PBXMessageContact contact(String name, String number, boolean linked) {
        return new PBXMessageContact(number, number, name, linked ? new IMAddrBookItem(name) : null);
    }

    @Test
    public void membersKeepTheFirstOnTopAndSortLinkedContactsFirst() {
        Fragment src = new Fragment();
        // The source fragment must be attached to an activity so that start can launch the member
        // screen from it.
        meeting.getSupportFragmentManager().beginTransaction().add(src, "src").commitNow();
        SmsGroupMembersFragment.start(src, new ArrayList<>(Arrays.asList(contact("Zed", "9", false),
                contact("bob", "5", false), contact("Carl", "3", true), contact("Bob", "4", false), contact("Amy", "1", true))));
        SimpleActivity screen = Robolectric.buildActivity(SimpleActivity.class, shadowOf(meeting).getNextStartedActivity()).setup().get();
        assertEquals("Members (5)", ((TextView) screen.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_members);
        MembersAdapter adapter = (MembersAdapter) list.getAdapter();
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            order.append(((PBXMessageContact) adapter.getItem(i)).getPhoneNumber());
        }
        // The first contact passed (9) stays on top, the linked contacts follow as 1 then 3, and
        // the unlinked ones come last as 4 then 5.
        assertEquals("91345", order.toString());

        // The RecyclerView needs a measure and layout pass before view holders exist to be
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 320, 800);
        // Position 3 holds the contact with number 4; clicking it opens its action menu, and item
        // 3 of that menu blocks the number.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        menu.performItemClick(null, 3, 3);
        assertEquals(Arrays.asList("CmmSIPCallManager.blockPhoneNumber 4"), EngineLog.CALLS);
    }

    @Test
    public void sendResultClearsTheInputAndDeleteErrorTellsToRetry() {
        SimpleActivity screen = host(PbxSmsFragment.class, null);
        PbxSmsFragment sms = (PbxSmsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // getMessageInput is a static accessor for the fragment's text field.
        PbxSmsFragment.getMessageInput(sms).setText("Hello");
        // Run directly, the send-result action shows an error dialog, and confirming it empties
        // the message input.
        new SmsSendResultAction(sms, "send", "Not sent", "The number is blocked").run(sms);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals("", PbxSmsFragment.getMessageInput(sms).getText().toString());
        // The delete error action shows a dialog whose title says the message could not be
        // deleted.
        new SmsDeleteErrorAction(sms, "delete").run(sms);
        assertEquals("The message could not be deleted",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.title)).getText().toString());
    }
}
