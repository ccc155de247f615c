package com.renrira.ssms;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/** A photo (extra "image", a URL) shown full screen under its caption (extra "imageInfo"). */
public class ProfilePictureActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView caption = new TextView(this);
        caption.setText(getIntent().getStringExtra("imageInfo"));
        ImageView image = new ImageView(this);
        layout.addView(caption);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(layout);
        Glide.with(this).load(getIntent().getStringExtra("image")).placeholder(R.drawable.ic_user).fitCenter().into(image);
    }
}
