package com.renrira.ssms.helper.util;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.renrira.ssms.R;
import com.renrira.ssms.util.Util;

/**
 * Gives the buttons of an alert dialog the theme's primary colour once it shows.
 */
public class DefaultOnShowListener implements DialogInterface.OnShowListener {

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (!(dialogInterface instanceof AlertDialog)) return;
        AlertDialog dialog = (AlertDialog) dialogInterface;
        int color = Util.getAttributeColor(dialog.getContext(), R.attr.colorPrimary);
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null) button.setTextColor(color);
        }
    }
}
