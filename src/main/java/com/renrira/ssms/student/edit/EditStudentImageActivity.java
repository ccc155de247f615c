/*
 * Lets the student replace their profile photo. It shows the current image from the "image" extra,
 * lets them pick another, previews the pick and keeps it as a multipart part. The inherited Save
 * then sends that part with the image update type.
 */
package com.renrira.ssms.student.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.common.ImagePickerManager;
import com.renrira.ssms.helper.ContentUriUtils;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Changes the student's own photo: shows the current one, picks another and saves it.
 */
public class EditStudentImageActivity extends AbstractStudentEditInfoActivity {
    private MultipartBody.Part imageFile;

    /**
     * Only the current photo's address is put into the intent, under "image".
     */
    public static void start(Context context, String image) {
        context.startActivity(new Intent(context, EditStudentImageActivity.class).putExtra("image", image));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student_image);
        setupToolbar("Photo", null, true);
        ImageView userImage = findViewById(R.id.userImage);
        // The placeholder drawable shows while the image loads.
        Glide.with(this).load(getIntent().getStringExtra("image")).placeholder(R.drawable.ic_user_fill).into(userImage);

        ImagePickerManager imagePickerManager = new ImagePickerManager(this);
        // Only the first picked URI is used, and an empty list leaves any earlier pick in place.
        // Picking again replaces imageFile, so only the latest photo is sent.
        imagePickerManager.addObserver(new ImagePickerManager.OnImagesPickedObserver(uriList -> {
            if (!CollectionsUtil.isEmpty(uriList)) {
                Uri uri = uriList.get(0);
                Glide.with(this).load(uri).into(userImage);
                // The part is named "image_file" and carries the content's MIME type and display
                // name, both read from the URI.
                imageFile = Util.prepareFilePart(this, "image_file", uri, ContentUriUtils.getMimeType(this, uri), ContentUriUtils.getName(this, uri));
            }
        }));
        findViewById(R.id.editImageButton).setOnClickListener(view -> imagePickerManager.start());
    }

    @Override
    protected List<MultipartBody.Part> getFiles() {
        // With no photo picked, Save sends the update with no file parts.
        return imageFile != null ? Collections.singletonList(imageFile) : new ArrayList<>();
    }

    @Override
    protected String getUpdateType() {
        return StudentProfileUpdate.IMAGE;
    }
}
