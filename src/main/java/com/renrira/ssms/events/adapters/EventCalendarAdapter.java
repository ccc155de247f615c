/*
 * Gives the Caldroid day cells that have events their own background. The base class builds each
 * cell first. Then EVENT_DATES is looked up in extraData, and when the value is a collection that
 * contains this cell's DateTime, the event_day_cell drawable is set on it.
 */
package com.renrira.ssms.events.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renrira.ssms.R;
import com.roomorama.caldroid.CaldroidGridAdapter;

import java.util.Collection;
import java.util.Map;

/**
 * Caldroid's day cells, with the days that have events (the extra data's EVENT_DATES, a collection
 * of DateTime) marked.
 */
public class EventCalendarAdapter extends CaldroidGridAdapter {

    /**
     * Key in extraData; EventCalendarActivity stores a set of DateTime under it.
     */
    public static final String EVENT_DATES = "event_dates";

    public EventCalendarAdapter(Context context, int month, int year, Map<String, Object> caldroidData, Map<String, Object> extraData) {
        super(context, month, year, caldroidData, extraData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = super.getView(position, convertView, parent);
        Object eventDates = extraData == null ? null : extraData.get(EVENT_DATES);
        // The instanceof test also covers a missing or null value, which leaves the cell unmarked.
        if (eventDates instanceof Collection && ((Collection<?>) eventDates).contains(datetimeList.get(position))) {
            cell.setBackgroundResource(R.drawable.event_day_cell);
        }
        return cell;
    }
}
