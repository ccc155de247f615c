/*
 * Makes the menu adapter a single-choice list: it always turns on selection display and supplies
 * the check drawable and spoken suffix that the base row builder adds to the selected item.
 */
package us.zoom.androidlib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Single-choice list: the selected item carries a check mark.
 */
public class ZMChoiceAdapter<T extends IZMMenuItem> extends ZMMenuAdapter<T> {
    private final int checkDrawableRes;
    private final String selectedDescription;

    public ZMChoiceAdapter(Context context, int checkDrawableRes, String selectedDescription) {
        super(context, true);
        this.checkDrawableRes = checkDrawableRes;
        this.selectedDescription = selectedDescription;
    }

    @Override
    protected Drawable getSelectedDrawable() {
        return context.getResources().getDrawable(checkDrawableRes, context.getTheme());
    }

    @Override
    protected String getSelectedDescription() {
        // The comma joins the suffix to the label, so "Mute" is read as "Mute, " followed by the
        // description.
        return ", " + selectedDescription;
    }
}
