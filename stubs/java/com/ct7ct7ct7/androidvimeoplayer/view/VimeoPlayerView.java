// Stand-in for the vimeo player view, which no registry here serves: a plain empty view.
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VimeoPlayerView extends View {
    public VimeoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
