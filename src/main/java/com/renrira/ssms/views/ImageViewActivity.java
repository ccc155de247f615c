/*
 * Opens an image full screen with a shared-element transition: start gives the tapped view and the
 * new screen's image the same transition name, and the new screen loads the URL from its intent
 * extra.
 */
package com.renrira.ssms.views;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;

/** One image, full screen, opened from the view that showed it. */
public class ImageViewActivity extends AppCompatActivity {
    public static final String KEY_URL = "url";
    private static final String SHARED_NAME = "image";

    public static void start(Activity activity, String url, View sharedView) {
        // The name must equal the one set on the destination image in onCreate, or the transition
        // has nothing to match.
        sharedView.setTransitionName(SHARED_NAME);
        Intent intent = new Intent(activity, ImageViewActivity.class).putExtra(KEY_URL, url);
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, sharedView, SHARED_NAME).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ImageView image = findViewById(R.id.image);
        image.setTransitionName(SHARED_NAME);
        // fitCenter scales the whole image to fit the screen.
        Glide.with(this).load(getIntent().getStringExtra(KEY_URL)).fitCenter().into(image);
    }
}
