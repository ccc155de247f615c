package com.renrira.ssms.app.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.renrira.ssms.R;
import com.renrira.ssms.assignments.StudentAssignmentsActivity;
import com.renrira.ssms.events.EventCalendarActivity;
import com.renrira.ssms.library.LibraryBooksActivity;
import com.renrira.ssms.onlinelecture.LiveLecturesActivity;

/**
 * The route table: each menu id the server may send, with its icon and the screen it opens.
 */
public enum AppMenu {
    LIBRARY("library", R.drawable.ic_library_books, LibraryBooksActivity.class),
    ASSIGNMENTS("assignments", R.drawable.ic_calendar_selector, StudentAssignmentsActivity.class),
    EVENT_CALENDAR("event_calendar", R.drawable.ic_calendar_selector, EventCalendarActivity.class),
    LIVE_LECTURES("live_lectures", R.drawable.ic_live_lecture, LiveLecturesActivity.class),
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
