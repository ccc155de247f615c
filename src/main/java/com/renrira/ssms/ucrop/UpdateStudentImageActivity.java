/*
 * Screen that shows a parent's current photo, lets the user pick a new one and uploads it.
 * onCreate reads the title, parent_name, image and editable extras. A pick goes through
 * ACTION_GET_CONTENT; onActivityResult stores the returned Uri in picked, previews it and enables
 * upload. upload() sends that Uri together with the student_profile_pk and isFatherImage extras.
 */
package com.renrira.ssms.ucrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.staff.service.StaffServiceRepository;
import com.renrira.ssms.util.Util;

import okhttp3.MultipartBody;

/**
 * Replaces a student's father's or mother's photo: pick an image, upload it, and hand its new
 * address back as the result's "file" extra (RESULT_OK).
 */
public class UpdateStudentImageActivity extends BaseActivity {
    /**
     * Request code that links the picker's result to this screen in onActivityResult.
     */
    private static final int PICK_IMAGE = 224;

    private ImageView image;
    private View upload;
    private Uri picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_student_image);
        setupToolbar(getIntent().getStringExtra("title"), null, true);
        image = findViewById(R.id.image);
        upload = findViewById(R.id.upload);
        ((TextView) findViewById(R.id.parent_name)).setText(getIntent().getStringExtra("parent_name"));
        Glide.with(this).load(getIntent().getStringExtra("image")).placeholder(R.drawable.ic_user).into(image);
        View choose = findViewById(R.id.choose_image);
        // Unless the intent carries editable=true, the choose button is hidden and the screen only
        // views the photo.
        choose.setVisibility(getIntent().getBooleanExtra("editable", false) ? View.VISIBLE : View.GONE);
        choose.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        // upload() reads picked, which only a successful pick in onActivityResult sets.
        upload.setOnClickListener(v -> upload());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no Uri is ignored, which keeps any earlier choice.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            picked = data.getData();
            Glide.with(this).load(picked).into(image);
            upload.setEnabled(true);
        }
    }

    private void upload() {
        String type = getContentResolver().getType(picked);
        // When the content resolver cannot report a MIME type, image/jpeg is assumed.
        MultipartBody.Part part = Util.prepareFilePart(this, "image_file", picked, type == null ? "image/jpeg" : type, "guardian_image");
        // A null part means the picked file could not be turned into upload data, so nothing is
        // sent.
        if (part == null) {
            showMessage("The image could not be read");
            return;
        }
        showProgress("Uploading...");
        // If the extras are missing, student_profile_pk defaults to 0 and isFatherImage to false.
        new StaffServiceRepository(this).uploadGuardianImage(getIntent().getLongExtra("student_profile_pk", 0),
                getIntent().getBooleanExtra("isFatherImage", false), part, url -> {
                    hideProgress();
                    // A null url is treated as a failed upload; the progress is already hidden and
                    // the screen stays open for a retry.
                    if (url == null) {
                        showMessage("The image could not be uploaded");
                        return;
                    }
                    setResult(RESULT_OK, new Intent().putExtra("file", url));
                    finish();
                });
    }
}
