package us.zoom.androidlib.widget;

import android.graphics.drawable.Drawable;

/**
 * A row of a menu or choice list.
 */
public interface IZMMenuItem {
    String getLabel();

    Drawable getIcon();

    int getAction();

    boolean isSelected();

    boolean isDisable();

    int getTextColor();

    Object getExtraData();

    String getSubLabel();

    String getIconPath();

    boolean isMultiLabelStyle();
}
