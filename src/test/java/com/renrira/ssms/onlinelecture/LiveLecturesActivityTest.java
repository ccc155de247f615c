/*
 * Drives LiveLecturesActivity against the test server's school data. It signs in, opens the screen
 * through its menu entry, waits until the list holds the expected number of lectures, and taps
 * lectures by title. A student's Zoom lecture joins through the Zoom SDK, and leaving when the app
 * goes to the background adds a row to the server's live_lecture_attendance. Other platforms, and
 * the host, open the lecture link instead. Rows a test adds to the server are removed in finally.
 */
package com.renrira.ssms.onlinelecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrira.ssms.LoginActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.livestream.zoom.ZoomLiveStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class LiveLecturesActivityTest {

    /**
     * The server's live lecture rows; adding one here makes it appear in the screen's list.
     */
    private final JsonArray lectures = TestSupport.server().school.array("live_lectures");

    /**
     * count is how many lectures the user should see. The list reaching it is the sign that
     * loading has finished.
     */
    private ActivityController<LiveLecturesActivity> open(String username, String password, int count) {
        TestSupport.signIn(username, password, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMenu.byId("live_lectures").getTargetActivityClass());
        ActivityController<LiveLecturesActivity> controller = Robolectric.buildActivity(LiveLecturesActivity.class, intent).setup();
        TestSupport.waitUntil(() -> list(controller.get()).getCount() == count);
        return controller;
    }

    private ListView list(LiveLecturesActivity activity) {
        return activity.findViewById(R.id.lecture_list);
    }

    /**
     * Finds the lecture by its title field and clicks its position, or fails with the missing
     * title.
     */
    private void tap(LiveLecturesActivity activity, String title) {
        ListView list = list(activity);
        for (int i = 0; i < list.getCount(); i++) {
            if (((JsonObject) list.getItemAtPosition(i)).get("title").getAsString().equals(title)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void aJoinedZoomLectureIsLeftWhenTheAppGoesToTheBackgroundAndTheServerIsTold() {
        // The attendance size is noted first, so the one new row can be found by index afterwards.
        JsonArray attendance = TestSupport.server().school.array("live_lecture_attendance");
        int before = attendance.size();
        // The manifest's provider starts the process lifecycle on a device; Robolectric runs no providers itself.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<LiveLecturesActivity> controller = open("student", "learn123", 2);
        tap(controller.get(), "Linear equations - live class");
        // The newest dialog right after the tap is the join progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Joining is complete once the SDK reports a connected meeting and the progress dialog has
        // closed.
        TestSupport.waitUntil(() -> ZoomSDK.getInstance().getInMeetingService() != null
                && ZoomSDK.getInstance().getInMeetingService().isMeetingConnected() && !progress.isShowing());

        // ProcessLifecycleOwner reports the move to the background only after a short delay. So
        // the looper is idled for a second after pausing and stopping.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TestSupport.waitUntil(() -> "You left the lecture".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ZoomSDK.getInstance().getInMeetingService().isMeetingConnected());
        // Exactly one attendance row is added, for lecture 1 and user 3.
        assertEquals(before + 1, attendance.size());
        JsonObject left = attendance.get(before).getAsJsonObject();
        assertEquals(1, left.get("lecture_pk").getAsLong());
        assertEquals(3, left.get("user_pk").getAsLong());
    }

    @Test
    public void aRefusedJoinShowsTheErrorWithTheBrowserWayIn() {
        // A Zoom lecture for the student whose join is refused; its link supplies the browser
        // fallback.
        JsonObject bad = JsonParser.parseString("{\"pk\": 9301, \"host_user_pk\": 2, \"student_pks\": [101], \"title\": \"Bad meeting\","
                + " \"subject\": \"Music\", \"platform\": \"zoom\", \"start_time\": \"2026-12-20 09:00\", \"meeting_id\": \"12-34\","
                + " \"link\": \"https://zoom.us/j/1234\"}").getAsJsonObject();
        lectures.add(bad);
        try {
            LiveLecturesActivity activity = open("student", "learn123", 3).get();
            tap(activity, "Bad meeting");
            // The wait ends when the newest dialog has the error code view, which marks it as the
            // error dialog.
            TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.error_code) != null);
            Dialog error = ShadowDialog.getLatestDialog();
            // Of every dialog shown so far, only the error dialog is still showing, so the
            // progress dialog was closed.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertEquals(dialog == error, dialog.isShowing());
            }
            assertEquals("Error: Failed due to one or more invalid arguments", ((TextView) error.findViewById(R.id.error_code)).getText().toString());
            // The browser action starts a view of the lecture link and dismisses the error dialog.
            error.findViewById(R.id.open_in_browser_action).performClick();
            assertEquals("https://zoom.us/j/1234", shadowOf(activity).getNextStartedActivity().getDataString());
            assertFalse(error.isShowing());
        } finally {
            // Removes the added lecture even if an assertion fails, so other tests count the usual
            // lectures.
            lectures.remove(bad);
        }
    }

    @Test
    public void otherPlatformsAndHostingOpenTheLecturesLink() {
        // This lecture is not on Zoom, so the tap starts a VIEW intent for its link instead of
        // joining.
        LiveLecturesActivity student = open("student", "learn123", 2).get();
        tap(student, "Science doubts session");
        Intent meet = shadowOf(student).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, meet.getAction());
        assertEquals("https://meet.google.com/gvs-sci-8a", meet.getDataString());

        // The teacher hosts the Zoom lecture, so the tap opens its link rather than joining
        // through the SDK.
        LiveLecturesActivity teacher = open("teacher", "teach123", 2).get();
        tap(teacher, "Linear equations - live class");
        assertEquals("https://zoom.us/j/84512345678", shadowOf(teacher).getNextStartedActivity().getDataString());
    }

    @Test
    public void anExpiredSignInClosesTheLoadingDialogSaysSoAndOpensTheSignInScreen() {
        // The token is revoked on the server before the screen opens, so its first request is
        // refused.
        String token = TestSupport.signIn("student", "learn123", false).getUser().getToken();
        TestSupport.server().school.signOut(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMenu.byId("live_lectures").getTargetActivityClass());
        LiveLecturesActivity activity = Robolectric.buildActivity(LiveLecturesActivity.class, intent).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The failed load must close the progress dialog, show the server's message and start
        // LoginActivity.
        TestSupport.waitUntil(() -> !progress.isShowing());
        assertEquals("Invalid or expired token", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorCodesReadApiMessagesFirstThenZoomOnes() {
        // Codes 0, 101 and 3 have API messages. Code 42 has none and gives null. Zoom codes come
        // from the separate getMessageForZoomErrorCode.
        assertEquals("Successfully made API call", ZoomLiveStream.getMessageForApiErrorCode(0));
        assertEquals("Our API is taking a break. Please try again later.", ZoomLiveStream.getMessageForApiErrorCode(101));
        assertEquals("Your network is unavailable", ZoomLiveStream.getMessageForApiErrorCode(3));
        assertEquals("Function calls failed due to one or more invalid arguments", ZoomLiveStream.getMessageForZoomErrorCode(1));
        assertNull(ZoomLiveStream.getMessageForApiErrorCode(42));
    }
}
