/*
 * Shows the institute kept by CacheHelper and makes no server call. The views are filled once in
 * onCreate, so a later change to the cache shows only when the screen is opened again.
 */
package com.renrira.ssms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.base.BaseActivity;

/**
 * The institute's details as cached at sign-in: logo, name, address, phone, email and website.
 */
public class AboutSchoolActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutSchoolActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_school);
        setupToolbar("About Us", null, true);
        Institute institute = CacheHelper.getInstitute(this);
        // With nothing cached, every view keeps its layout default and no logo is requested.
        if (institute == null) return;
        // Glide shows the library-books drawable while the logo loads and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(institute.getLogo()).placeholder(R.drawable.ic_library_books).into((ImageView) findViewById(R.id.about_logo));
        ((TextView) findViewById(R.id.about_name)).setText(institute.getName());
        ((TextView) findViewById(R.id.about_address)).setText(institute.getAddress());
        ((TextView) findViewById(R.id.about_phone)).setText(institute.getPhone());
        ((TextView) findViewById(R.id.about_email)).setText(institute.getEmail());
        ((TextView) findViewById(R.id.about_website)).setText(institute.getWebsite());
    }
}
