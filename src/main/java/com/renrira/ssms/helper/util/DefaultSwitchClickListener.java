package com.renrira.ssms.helper.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A tap on a switch of a form: the field being typed in loses the keyboard.
 */
public class DefaultSwitchClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
