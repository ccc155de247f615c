/*
 * Robolectric tests for the staff-side screens, each run after a principal sign-in. They cover the
 * student list, student profile, detail tab fragment, guardian photo upload, staff directory and
 * parcelling a `Document`. The `profile` helper builds a `StudentProfile` from a hand-made JSON
 * object, and `host` attaches the detail fragment to a bare `FragmentActivity`. `wideImage` makes
 * a 2×1 PNG data URL, and `showsWideImage` checks that aspect ratio, so a view can be told to show
 * that image rather than a placeholder. Asynchronous loads are awaited with
 * `TestSupport.waitUntil`.
 */
package com.renrira.ssms.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrira.ssms.ProfilePictureActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.model.Document;
import com.renrira.ssms.model.StudentProfile;
import com.renrira.ssms.staff.fragments.StudentProfileDetailTabFragment;
import com.renrira.ssms.staff.service.StaffServiceRepository;
import com.renrira.ssms.ucrop.UpdateStudentImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void signIn() {
        TestSupport.signIn("principal", "school123", false);
    }

    /**
     * Builds an intent for the activity that a menu entry id targets.
     */
    private static Intent menu(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), AppMenu.byId(id).getTargetActivityClass());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void theStudentListGroupsByClassNarrowsToOneAndOpensAProfile() {
        StudentListActivity activity = Robolectric.buildActivity(StudentListActivity.class, menu("students")).setup().get();
        StickyListHeadersListView list = activity.findViewById(R.id.student_list);
        // The adapter is null until the first load, so the check guards against that before
        // counting four students.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // The header for position 0 names the first class, "10 A".
        assertEquals("10 A", text(list.getAdapter().getHeaderView(0, null, list.getWrappedList()), R.id.class_name));
        Spinner classes = activity.findViewById(R.id.class_section);
        // Choosing spinner entry 2 narrows the list to one class of two students.
        classes.setSelection(2);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 2);
        // Clicking position 0 of the wrapped list opens that student's profile with pk 102.
        list.getWrappedList().performItemClick(null, 0, 0);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(102L, profile.getLongExtra(StudentProfileActivity.KEY_PK, 0));
    }

    @Test
    public void theProfileShowsTheDetailsAndSubjectsTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentProfileActivity.class).putExtra(StudentProfileActivity.KEY_PK, 101L);
        StudentProfileActivity activity = Robolectric.buildActivity(StudentProfileActivity.class, intent).setup().get();
        // `subject_list_rv` exists only once the subjects tab has been created, so its presence
        // marks the profile as loaded.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.subject_list_rv) != null);
        View root = activity.getWindow().getDecorView();
        assertEquals("Priya Verma", text(root, R.id.student_name));
        assertEquals("Mr. Suresh Verma", text(root, R.id.father_name));
        assertEquals("student", text(root, R.id.user));
        // The board registration row is hidden for this student.
        assertEquals(View.GONE, visibility(root, R.id.board_reg_no_view));
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.subject_list_rv)).getAdapter().getItemCount());
        // Tapping the contact field starts a dial intent with the student's number.
        root.findViewById(R.id.contact).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876500010", dial.getDataString());
    }

    /**
     * Only these keys are set. Email and password are empty, `board_reg_no` is a single space, and
     * roll number and mother name are absent.
     */
    private static StudentProfile profile(String fatherImage) {
        JsonObject json = new JsonObject();
        json.addProperty("student_profile_pk", 103);
        json.addProperty("father_name", "Anil Kulkarni");
        json.addProperty("father_image", fatherImage);
        json.addProperty("mobile", "9876500030");
        json.addProperty("phone", "020-5550303");
        json.addProperty("father_phone", "9876500031");
        json.addProperty("email", "");
        json.addProperty("house", "Red");
        json.addProperty("board_reg_no", " ");
        json.addProperty("user_name", "sneha");
        json.addProperty("password", "");
        // Gson fills a `StudentProfile` from the object and ignores any key the class has no field
        // for.
        return new Gson().fromJson(json, StudentProfile.class);
    }

    /**
     * `commitNow` adds the fragment synchronously, so its views can be found as soon as this
     * returns.
     */
    private static FragmentActivity host(StudentProfileDetailTabFragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void detailRowsFollowTheContactAndCredentialFlagsAndHideEmptyValues() {
        // With all three flags false, the contact and credential rows are hidden, along with the
        // rows whose values are empty, blank or absent. The house row still shows.
        View hidden = host(StudentProfileDetailTabFragment.newInstance(profile(""), false, false, false)).findViewById(android.R.id.content);
        for (int id : new int[]{R.id.mobile_layout, R.id.phone_layout, R.id.father_contact_view, R.id.user_layout,
                R.id.password_layout, R.id.email_view, R.id.board_reg_no_view, R.id.roll_no_view, R.id.mother_name_view}) {
            assertEquals(View.GONE, visibility(hidden, id));
        }
        assertEquals(View.VISIBLE, visibility(hidden, R.id.house_view));

        // With the first two flags true, the contact rows and the user row appear. The password
        // row stays hidden because its value is empty.
        FragmentActivity activity = host(StudentProfileDetailTabFragment.newInstance(profile(""), true, true, false));
        View shown = activity.findViewById(android.R.id.content);
        for (int id : new int[]{R.id.mobile_layout, R.id.phone_layout, R.id.father_contact_view, R.id.user_layout}) {
            assertEquals(View.VISIBLE, visibility(shown, id));
        }
        assertEquals(View.GONE, visibility(shown, R.id.password_layout));
        // Tapping the phone number dials it as a `tel:` URI.
        shown.findViewById(R.id.phone).performClick();
        assertEquals("tel:020-5550303", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Encodes a 2×1 PNG as a data URL. `NO_WRAP` keeps the base64 text on one line.
     */
    private static String wideImage() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Compares the ratio, not the absolute size, so a 2×1 image still matches after any scaling. A
     * null drawable counts as not showing it.
     */
    private static boolean showsWideImage(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable != null && drawable.getIntrinsicWidth() == 2 * drawable.getIntrinsicHeight();
    }

    @Test
    public void anEditableParentPhotoOpensTheEditorAndReloadsOnlyOnSuccess() throws Exception {
        // With the third flag true, tapping the father's photo starts `UpdateStudentImageActivity`
        // for a result, with the title "Update Father Image" and `isFatherImage` set.
        FragmentActivity activity = host(StudentProfileDetailTabFragment.newInstance(profile(""), true, true, true));
        ImageView father = activity.findViewById(R.id.father_image);
        father.performClick();
        ShadowActivity.IntentForResult cancelled = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UpdateStudentImageActivity.class.getName(), cancelled.intent.getComponent().getClassName());
        assertEquals("Update Father Image", cancelled.intent.getStringExtra("title"));
        assertTrue(cancelled.intent.getBooleanExtra("isFatherImage", false));
        // A cancelled result carries an image that must be ignored.
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, new Intent().putExtra("file", wideImage()));
        // The pause, paired with a `waitUntil` whose condition is already true, gives any reload
        // triggered by the cancelled result time to show before the negative check.
        Thread.sleep(500);
        TestSupport.waitUntil(() -> true);
        assertFalse(showsWideImage(father));

        father.performClick();
        ShadowActivity.IntentForResult done = shadowOf(activity).getNextStartedActivityForResult();
        // Only an OK result loads the returned image into the view.
        shadowOf(activity).receiveResult(done.intent, Activity.RESULT_OK, new Intent().putExtra("file", wideImage()));
        TestSupport.waitUntil(() -> showsWideImage(father));
    }

    @Test
    public void aReadOnlyParentPhotoEnlargesAndOpensFullScreenWithItsCaption() {
        String image = wideImage();
        // When the photo is not editable and an image is set, tapping it shows a dialog. Tapping
        // the view inside that dialog opens `ProfilePictureActivity`, captioned with the father's
        // name.
        FragmentActivity activity = host(StudentProfileDetailTabFragment.newInstance(profile(image), true, true, false));
        activity.findViewById(R.id.father_image).performClick();
        // `androidx.appcompat.R.id.custom` is the AlertDialog container that holds a custom view.
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
        custom.getChildAt(0).performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfilePictureActivity.class.getName(), full.getComponent().getClassName());
        ProfilePictureActivity picture = Robolectric.buildActivity(ProfilePictureActivity.class, full).setup().get();
        assertEquals("Anil Kulkarni", text(picture.getWindow().getDecorView(), R.id.image_info));
        TestSupport.waitUntil(() -> showsWideImage(picture.findViewById(R.id.image)));
    }

    @Test
    public void anUploadedGuardianPhotoIsStoredAndHandedBack() throws Exception {
        // A temporary PNG file is created for the picker to return.
        File file = File.createTempFile("guardian", ".png");
        // `substring(22)` strips the "data:image/png;base64," prefix, which is 22 characters long,
        // leaving only the base64 text to decode.
        Files.write(file.toPath(), Base64.decode(wideImage().substring(22), Base64.DEFAULT));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateStudentImageActivity.class)
                .putExtra("student_profile_pk", 103L).putExtra("editable", true).putExtra("title", "Update Mother Image");
        UpdateStudentImageActivity activity = Robolectric.buildActivity(UpdateStudentImageActivity.class, intent).setup().get();
        // Upload stays disabled until an image has been chosen.
        assertFalse(activity.findViewById(R.id.upload).isEnabled());
        activity.findViewById(R.id.choose_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        activity.findViewById(R.id.upload).performClick();
        // The activity finishes with `RESULT_OK` and returns the uploaded image as a data URL
        // under "file".
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String url = shadowOf(activity).getResultIntent().getStringExtra("file");
        assertTrue(url.startsWith("data:image/"));

        List<StudentProfile> stored = new ArrayList<>();
        // Re-reading profile 103 confirms the upload was stored as the mother's image, matching
        // the title. The father's image stays "".
        new StaffServiceRepository(activity).studentProfile(103, stored::add);
        TestSupport.waitUntil(() -> !stored.isEmpty());
        assertEquals(url, stored.get(0).getMother_image());
        assertEquals("", stored.get(0).getFather_image());
    }

    @Test
    public void theStaffDirectoryGroupsByDepartmentDialsAndOpensTheSubjectsTab() {
        // The staff directory reuses the `student_list` view id and lists five entries.
        StaffListActivity activity = Robolectric.buildActivity(StaffListActivity.class, menu("staff")).setup().get();
        StickyListHeadersListView list = activity.findViewById(R.id.student_list);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        ViewGroup parent = list.getWrappedList();
        assertEquals("Administration", text(list.getAdapter().getHeaderView(0, null, parent), R.id.class_name));
        // Row 2 hides its mobile view. Row 3 shows the employee code in the `admission_no` view,
        // and tapping its mobile dials the number.
        assertEquals(View.GONE, visibility(list.getAdapter().getView(2, null, parent), R.id.mobile));
        View ravi = list.getAdapter().getView(3, null, parent);
        assertEquals("EMP-014", text(ravi, R.id.admission_no));
        ravi.findViewById(R.id.mobile).performClick();
        assertEquals("tel:9876500102", shadowOf(activity).getNextStartedActivity().getDataString());

        // Clicking row 3 opens `StaffProfileActivity`, whose subjects tab lists three subjects.
        list.getWrappedList().performItemClick(null, 3, 0);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        StaffProfileActivity staff = Robolectric.buildActivity(StaffProfileActivity.class, profile).setup().get();
        TestSupport.waitUntil(() -> staff.findViewById(R.id.subject_list_rv) != null);
        assertEquals("Ravi Kumar", text(staff.getWindow().getDecorView(), R.id.student_name));
        assertEquals(3, ((RecyclerView) staff.findViewById(R.id.subject_list_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aStudentsDocumentKeepsItsSubmittedDateThroughAParcel() {
        // The document gets its name and submitted flag from JSON, then a date is set before the
        // parcel round trip.
        Document document = new Gson().fromJson("{\"document_name\": \"Birth certificate\", \"submitted\": true}", Document.class);
        document.setSubmittedDate(new Date(1775001600000L));
        Parcel parcel = Parcel.obtain();
        document.writeToParcel(parcel, 0);
        // The parcel is rewound to the start before reading. Without this, `createFromParcel`
        // would begin at the end of the written data.
        parcel.setDataPosition(0);
        Document read = Document.CREATOR.createFromParcel(parcel);
        // The parcel is recycled once read. The assertions use the new `Document`.
        parcel.recycle();
        assertEquals("Birth certificate", read.getDocumentName());
        assertEquals(new Date(1775001600000L), read.getSubmittedDate());
    }
}
