/*
 * Shows a Caldroid month calendar with the days that have events marked, and that month's events
 * listed below it. The fragment's listener drives the loading: when its view is created, and again
 * on each month change, loadEvents fetches that month's events. It then refills the shared events
 * list, writes the text list, and stores the set of covered days in the fragment's extra data
 * under EVENT_DATES. Finally it refreshes the fragment so that the adapter can mark those days.
 * Tapping a day searches the stored events and shows the titles of those whose range covers that
 * day.
 */
package com.renrira.ssms.events;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.events.adapters.EventCalendarAdapter;
import com.renrira.ssms.events.fragments.EventCalendarFragment;
import com.renrira.ssms.events.model.Event;
import com.renrira.ssms.events.service.EventService;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;
import com.roomorama.caldroid.CaldroidListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import hirondelle.date4j.DateTime;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * The school's event calendar: the month with its event days marked, and the month's events below.
 */
public class EventCalendarActivity extends BaseActivity {

    private EventCalendarFragment calendarFragment;
    private TextView eventList;
    /**
     * Holds the events of the month loaded last; success() replaces them and onSelectDate reads
     * them, so a tap can only find events of that month.
     */
    private final List<Event> events = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_calendar);
        setupToolbar("Event Calendar", null, true);
        eventList = findViewById(R.id.event_list);
        calendarFragment = new EventCalendarFragment();
        calendarFragment.setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                // Going through yyyy-MM-dd text drops the time of day, so the comparisons below
                // work on calendar days.
                LocalDate day = LocalDate.parse(Util.formatDate(date, "yyyy-MM-dd"));
                StringBuilder titles = new StringBuilder();
                for (Event event : events) {
                    // Both ends are inclusive: an event from the 3rd to the 5th matches taps on
                    // the 3rd, 4th and 5th, but not the 6th.
                    if (!day.isBefore(LocalDate.parse(event.getFrom_date())) && !day.isAfter(LocalDate.parse(event.getTo_date()))) {
                        // A newline goes only between titles, never before the first one.
                        titles.append(titles.length() == 0 ? "" : "\n").append(event.getTitle());
                    }
                }
                showMessage(titles.length() == 0 ? getString(R.string.event_none_on_day) : titles.toString());
            }

            @Override
            public void onChangeMonth(int month, int year) {
                loadEvents(month, year);
            }

            @Override
            public void onCaldroidViewCreated() {
                // The first load uses whatever month the fragment shows when its view is ready.
                loadEvents(calendarFragment.getMonth(), calendarFragment.getYear());
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.calendar_container, calendarFragment).commit();
    }

    private void loadEvents(int month, int year) {
        ServiceLoader.createService(EventService.class)
                .events("mobile", Util.getUser(this).getToken(), month, year)
                .enqueue(new CallbackHandlerImpl<Event[]>(this, true, true, Event[].class) {
                    @Override
                    protected void success(Event[] data) {
                        events.clear();
                        // A set, so days covered by overlapping events are added once.
                        Set<DateTime> days = new HashSet<>();
                        StringBuilder text = new StringBuilder();
                        DateTimeFormatter format = DateTimeFormatter.ofPattern("d MMM");
                        for (Event event : data) {
                            events.add(event);
                            LocalDate from = LocalDate.parse(event.getFrom_date());
                            LocalDate to = LocalDate.parse(event.getTo_date());
                            // Walks every day from from to to, both included, so a three-day event
                            // adds three entries and a one-day event adds one.
                            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                                // The time fields are all zero; the adapter matches these entries
                                // by contains() against each cell's DateTime.
                                days.add(new DateTime(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 0, 0, 0, 0));
                            }
                            // Each line reads like "3 Mar - 5 Mar  title", and a one-day event
                            // shows a single date.
                            text.append(text.length() == 0 ? "" : "\n").append(from.format(format))
                                    .append(to.equals(from) ? "" : " - " + to.format(format)).append("  ").append(event.getTitle());
                        }
                        eventList.setText(text.length() == 0 ? getString(R.string.event_none_in_month) : text);
                        // The new set replaces the previous month's set under the same key, and
                        // refreshView redraws the cells so the adapter sees it.
                        calendarFragment.getExtraData().put(EventCalendarAdapter.EVENT_DATES, days);
                        calendarFragment.refreshView();
                    }
                });
    }
}
