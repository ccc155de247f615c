package com.renrira.ssms.app.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.renrira.ssms.R;
import com.renrira.ssms.fees.SchoolFeeDueActivity;
import com.renrira.ssms.fees.collection_summary.FeeCollectionSummaryActivity;

/**
 * The route table: each menu id the server may send, with its icon and the screen it opens.
 */
public enum AppMenu {
    FEE_DUE("fee_due", R.drawable.ic_filter, SchoolFeeDueActivity.class),
    FEE_COLLECTION("fee_collection", R.drawable.ic_history, FeeCollectionSummaryActivity.class),
    ;

    private final String id;
    private final int icon;
    private final Class<? extends Activity> targetActivityClass;

    AppMenu(String id, int icon, Class<? extends Activity> targetActivityClass) {
        this.id = id;
        this.icon = icon;
        this.targetActivityClass = targetActivityClass;
    }

    public static AppMenu byId(String id) {
        for (AppMenu menu : values()) {
            if (menu.id.equals(id)) {
                return menu;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public Class<? extends Activity> getTargetActivityClass() {
        return targetActivityClass;
    }

    public Drawable getIconDrawable(Context context) {
        return AppCompatResources.getDrawable(context, icon);
    }
}
