/*
 * Reads both extras from the starting Intent once in onCreate; a missing caption leaves the text
 * empty, and a missing image leaves the placeholder showing.
 */
package com.renrira.ssms;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/** A person's photo full screen, with its caption (extras "image" and "imageInfo"). */
public class ProfilePictureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_picture);
        ((TextView) findViewById(R.id.image_info)).setText(getIntent().getStringExtra("imageInfo"));
        ImageView image = findViewById(R.id.image);
        // fitCenter scales the photo to fit inside the view while keeping its proportions; the
        // user drawable shows while it loads.
        Glide.with(this).load(getIntent().getStringExtra("image")).placeholder(R.drawable.ic_user).fitCenter().into(image);
    }
}
