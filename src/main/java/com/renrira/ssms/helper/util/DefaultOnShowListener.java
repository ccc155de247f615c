/*
 * Recolours an AlertDialog's positive, negative and neutral buttons once it is shown.
 */
package com.renrira.ssms.helper.util;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.renrira.ssms.R;
import com.renrira.ssms.util.Colors;

/** Gives a shown dialog's buttons the theme's primary colour. */
public class DefaultOnShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Anything other than an androidx AlertDialog is left alone.
        if (!(dialogInterface instanceof AlertDialog dialog)) return;
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            // A button the dialog does not have is null and skipped; the colour comes from the
            // dialog's own context, so its theme applies.
            if (button != null) button.setTextColor(Colors.getColorAttr(dialog.getContext(), R.attr.colorPrimary));
        }
    }
}
