package com.renrira.ssms.helper.util;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.Interfaces.OnSuccessListener;

/** Shows a spinning end icon in a field while its options load. */
public class TextInputLayoutHelper {

    public interface AsyncLoader {
        /** Loads, then calls loading.onSuccess(...) to end the spinner. */
        void load(OnSuccessListener<Boolean> loading);
    }

    public void asyncLoadingIn(TextInputLayout layout, AsyncLoader loader) {
        CircularProgressDrawable progress = new CircularProgressDrawable(layout.getContext());
        progress.setStrokeWidth(5f);
        progress.setCenterRadius(24f);
        progress.start();
        layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        layout.setEndIconDrawable(progress);
        loader.load(loaded -> {
            progress.stop();
            layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        });
    }
}
