/*
 * Sets up a Caldroid month calendar that opens on the current month, with swiping enabled and the
 * app's attendance calendar theme. For every month grid it supplies an EventCalendarAdapter, built
 * from the fragment's Caldroid data and extra data.
 */
package com.renrira.ssms.events.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.renrira.ssms.R;
import com.renrira.ssms.events.adapters.EventCalendarAdapter;

import java.util.Calendar;

public class EventCalendarFragment extends CaldroidFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init arguments
        Bundle args = new Bundle();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added; in March it returns 2 and 3 is stored.
        args.putInt(MONTH, cal.get(Calendar.MONTH) + 1);
        args.putInt(YEAR, cal.get(Calendar.YEAR));
        args.putBoolean(ENABLE_SWIPE, true);
        args.putBoolean(SIX_WEEKS_IN_CALENDAR, isSixWeeksInCalendar());
        args.putInt(START_DAY_OF_WEEK, startDayOfWeek);
        args.putInt(THEME_RESOURCE, R.style.AttendanceCalendar);
        setArguments(args);

    }

    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new EventCalendarAdapter(getActivity(), month, year,
                getCaldroidData(), getExtraData());
    }
}
