// Stand-in for the meeting program's screen that hosts one fragment by class name, which is not part of this app.
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import us.zoom.androidlib.app.ZMActivity;

public class SimpleActivity extends ZMActivity {
    private static final String EXTRA_FRAGMENT = "fragment";
    private static final String EXTRA_ARGS = "args";

    public static void show(Fragment src, String fragmentClassName, Bundle args, int requestCode, boolean fullScreen, int anim) {
        src.startActivityForResult(intent(src.requireContext(), SimpleActivity.class, fragmentClassName, args), requestCode);
    }

    static Intent intent(Context context, Class<?> screen, String fragmentClassName, Bundle args) {
        return new Intent(context, screen).putExtra(EXTRA_FRAGMENT, fragmentClassName).putExtra(EXTRA_ARGS, args);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }
}
