/*
 * Robolectric tests for the student's own editable profile screen. Most tests sign in as a
 * student, open the profile, and wait until the name shows. They then tap an edit button, build
 * whichever activity that click started, type into fields, and save through `action_save`. After
 * each save they wait for the editor to finish and the profile text to change. The last test edits
 * the cached permissions through `CacheHelper` to check which sections and guardian editor fields
 * appear.
 */
package com.renrira.ssms.student.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EditableStudentProfileTest {

    /** The student's profile screen, once the server's profile is shown. */
    private static EditableStudentProfileActivity profile() {
        // Signing in here gives each test a fresh student session before the screen is built.
        TestSupport.signIn("student", "learn123", false);
        EditableStudentProfileActivity profile = Robolectric.buildActivity(EditableStudentProfileActivity.class).setup().get();
        // A non-empty name marks the moment the server's profile has been shown.
        TestSupport.waitUntil(() -> text(profile, R.id.nameTextView).length() > 0);
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the edit button and opens the editor it starts. */
    @SuppressWarnings("unchecked")
    private static Activity editor(Activity profile, int buttonId) throws Exception {
        profile.findViewById(buttonId).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // Loading the started component with `Class.forName` lets one helper open any editor. The
        // cast is unchecked.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static void type(Activity editor, int layoutId, String text) {
        ((TextInputLayout) editor.findViewById(layoutId)).getEditText().setText(text);
    }

    /** Saves the editor and waits until the profile screen shows the expected text. */
    private static void saveAndExpect(Activity editor, Activity profile, int textViewId, String expected) {
        // Saves through the editor's menu item. The editor finishing and the profile text changing
        // are awaited in turn before the caller reads anything else.
        shadowOf(editor).clickMenuItem(R.id.action_save);
        TestSupport.waitUntil(editor::isFinishing);
        TestSupport.waitUntil(() -> text(profile, textViewId).equals(expected));
    }

    @Test
    public void personalContactAddressBankAndIdentityEditorsSaveToTheProfile() throws Exception {
        EditableStudentProfileActivity profile = profile();
        // An empty bank name shows as "-".
        assertEquals("-", text(profile, R.id.bankNameTextView));
        Activity personal = editor(profile, R.id.editPersonalInfoButton);
        type(personal, R.id.firstNameTextInput, "Anaya");
        type(personal, R.id.dobTextInput, "2012-09-01");
        // The new first name is joined with the existing last name. The date entered as
        // "2012-09-01" shows as "Sep 1, 2012".
        saveAndExpect(personal, profile, R.id.nameTextView, "Anaya Verma");
        assertEquals("Sep 1, 2012", text(profile, R.id.dobTextView));

        Activity contact = editor(profile, R.id.editContactInfoButton);
        type(contact, R.id.phoneTextInput, "020-5550199");
        saveAndExpect(contact, profile, R.id.phoneTextView, "020-5550199");

        Activity address = editor(profile, R.id.editAddressButton);
        type(address, R.id.cityTextInput, "Mumbai");
        saveAndExpect(address, profile, R.id.cityTextView, "Mumbai");

        Activity bank = editor(profile, R.id.editBankDetailButton);
        type(bank, R.id.bankNameTextInput, "State Bank");
        saveAndExpect(bank, profile, R.id.bankNameTextView, "State Bank");

        Activity identity = editor(profile, R.id.editIdentificationButton);
        type(identity, R.id.familyUIDTextInput, "FAM-77");
        saveAndExpect(identity, profile, R.id.familyUIDTextView, "FAM-77");
    }

    @Test
    public void guardianEditorSavesTheFathersDetails() throws Exception {
        EditableStudentProfileActivity profile = profile();
        Activity father = editor(profile, R.id.editFatherInfoButton);
        // The guardian editor's action bar is titled "Father Info".
        assertEquals("Father Info", ((androidx.appcompat.app.AppCompatActivity) father).getSupportActionBar().getTitle());
        // Without the guardian photo permission every field shows but the photo does not.
        assertEquals(View.GONE, father.findViewById(R.id.userImageCardView).getVisibility());
        type(father, R.id.nameTextInput, "Rajesh Verma");
        // The non-numeric age "forty" is saved and shown as "0". The father's name shows with a
        // "Mr. " prefix.
        type(father, R.id.ageTextInput, "forty");
        saveAndExpect(father, profile, R.id.fatherNameTextView, "Mr. Rajesh Verma");
        assertEquals("0", text(profile, R.id.fatherAgeTextView));
    }

    @Test
    public void categoryAndHealthEditorsPickFromTheServersLists() throws Exception {
        EditableStudentProfileActivity profile = profile();
        Activity category = editor(profile, R.id.editCategoryButton);
        EditText categoryText = ((TextInputLayout) category.findViewById(R.id.categoryTextInput)).getEditText();
        // The category field gets its click listener only after the server's list arrives, so the
        // test waits for it before tapping.
        TestSupport.waitUntil(categoryText::hasOnClickListeners);
        categoryText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the dialog list is "OBC", which is also entry 1 of `fetchCasteCategories`.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog's positive button before the
        // field is read.
        ShadowLooper.idleMainLooper();
        assertEquals("OBC", categoryText.getText().toString());
        // Toggling the BPL switch makes the profile show "YES".
        category.findViewById(R.id.BPLSwitch).performClick();
        saveAndExpect(category, profile, R.id.categoryTextView, "OBC");
        assertEquals("YES", text(profile, R.id.bplTextView));

        Activity health = editor(profile, R.id.editHealthButton);
        // A weight typed as "38" shows as "38.0" after saving.
        type(health, R.id.weightTextInput, "38");
        EditText disability = ((TextInputLayout) health.findViewById(R.id.physicalDisabilityTextInput)).getEditText();
        TestSupport.waitUntil(disability::hasOnClickListeners);
        disability.performClick();
        AlertDialog disabilities = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 of the disability list is "Hearing", matching entry 2 of
        // `fetchPhysicalDisabilityCategories`.
        disabilities.getListView().performItemClick(null, 2, 3);
        disabilities.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        saveAndExpect(health, profile, R.id.disabilityTextView, "Hearing");
        assertEquals("38.0", text(profile, R.id.weightTextView));
    }

    @Test
    public void thePhotoEditorUploadsThePickedImage() throws Exception {
        EditableStudentProfileActivity profile = profile();
        // The profile's `editImageButton` opens the photo editor, and inside that editor a view
        // with the same id starts the picker.
        Activity photo = editor(profile, R.id.editImageButton);
        photo.findViewById(R.id.editImageButton).performClick();
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The png extension is mapped to image/png in Robolectric's `MimeTypeMap`, so the picked
        // file's type can be resolved.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(photo).clickMenuItem(R.id.action_save);
        TestSupport.waitUntil(photo::isFinishing);
        // The saved record is read straight from the test server's store by `student_pk` 101. The
        // image is the file's four bytes as a PNG data URL.
        JsonObject saved = TestSupport.server().school.find("my_profiles", "student_pk", 101);
        assertEquals("data:image/png;base64,iVBORw==", saved.get("image").getAsString());
    }

    @Test
    public void sectionsShowOnlyWhatTheProfilePermissionAllows() throws Exception {
        // The context returned by `signIn` is turned into JSON so its profile permissions can be
        // edited.
        JsonObject context = new Gson().toJsonTree(TestSupport.signIn("student", "learn123", false)).getAsJsonObject();
        JsonObject permission = context.getAsJsonObject("permissions").getAsJsonObject("my_profile");
        permission.addProperty("edit_bank_info", false);
        permission.addProperty("edit_my_profile_pic", false);
        permission.addProperty("edit_my_guardian_pic", true);
        // Caching the rebuilt context makes the next profile screen read the edited permissions.
        CacheHelper.cacheUserContext(RuntimeEnvironment.getApplication(), null, AppContextHelper.populateUserContextModel(context), true, false);
        EditableStudentProfileActivity profile = Robolectric.buildActivity(EditableStudentProfileActivity.class).setup().get();
        // These sections are checked before the profile loads, so they are set from the
        // permissions alone.
        assertEquals(View.GONE, profile.findViewById(R.id.bankDetailLayout).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.userImageCardView).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.healthLayout).getVisibility());
        TestSupport.waitUntil(() -> text(profile, R.id.nameTextView).length() > 0);
        // With the guardian photo permission the guardian editor changes the photo only.
        Activity mother = editor(profile, R.id.editMotherInfoButton);
        // With the guardian photo permission, the mother editor shows the photo but hides the name
        // field, and its update type is "mother_image".
        assertEquals(View.VISIBLE, mother.findViewById(R.id.userImageCardView).getVisibility());
        assertEquals(View.GONE, mother.findViewById(R.id.nameTextInput).getVisibility());
        assertEquals("mother_image", ((AbstractStudentEditInfoActivity) mother).getUpdateType());

        // With "my_profile" removed from the permissions, the photo, personal, father and
        // identification sections are all hidden.
        context.getAsJsonObject("permissions").remove("my_profile");
        CacheHelper.cacheUserContext(RuntimeEnvironment.getApplication(), null, AppContextHelper.populateUserContextModel(context), true, false);
        EditableStudentProfileActivity none = Robolectric.buildActivity(EditableStudentProfileActivity.class).setup().get();
        for (int id : new int[]{R.id.userImageCardView, R.id.personalInfoLayout, R.id.fatherInfoLayout, R.id.identificationLayout}) {
            assertTrue(none.findViewById(id).getVisibility() == View.GONE);
        }
    }
}
