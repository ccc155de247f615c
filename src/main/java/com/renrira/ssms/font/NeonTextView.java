package com.renrira.ssms.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the institute's name on the sign-in screen.
 */
public class NeonTextView extends AppCompatTextView {

    public NeonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
