/*
 * Adds a one-day event for branch pk 1 dated today to the shared server events, signs in as the
 * principal and opens the event calendar from its menu entry. After the event list shows the new
 * title, every day of the current month must be marked exactly when some branch 1 event covers it.
 * The added event is removed in finally because the events array is shared.
 */
package com.renrira.ssms.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.app.model.AppMenu;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import hirondelle.date4j.DateTime;

@RunWith(RobolectricTestRunner.class)
public class EventCalendarActivityTest {

    /** Whether a page's cell for the day is marked as an event day (the pages share the marks). */
    private boolean marked(CaldroidFragment calendar, LocalDate day) {
        // The first adapter whose date list holds the day decides the answer. If no page shows the
        // day, the test fails with AssertionError.
        for (CaldroidGridAdapter adapter : calendar.getDatePagerAdapters()) {
            // The date4j DateTime is built at midnight with zero nanoseconds so that equals can
            // find it in the adapter's list.
            int position = adapter.getDatetimeList().indexOf(new DateTime(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 0, 0, 0, 0));
            if (position >= 0) {
                // A marked cell has a LayerDrawable background.
                return adapter.getView(position, null, new FrameLayout(RuntimeEnvironment.getApplication())).getBackground() instanceof LayerDrawable;
            }
        }
        throw new AssertionError("not shown: " + day);
    }

    @Test
    public void theMonthMarksTheDaysOfTheBranchsEvents() {
        JsonArray events = TestSupport.server().school.array("events");
        LocalDate today = LocalDate.now();
        JsonObject event = JsonParser.parseString("{\"pk\": 9201, \"branch_pks\": [1], \"title\": \"Quiz Day\", \"from_date\": \""
                + today + "\", \"to_date\": \"" + today + "\"}").getAsJsonObject();
        events.add(event);
        try {
            TestSupport.signIn("principal", "school123", false);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMenu.byId("event_calendar").getTargetActivityClass());
            EventCalendarActivity activity = Robolectric.buildActivity(EventCalendarActivity.class, intent).setup().get();
            TextView list = activity.findViewById(R.id.event_list);
            TestSupport.waitUntil(() -> list.getText().toString().contains("Quiz Day"));
            CaldroidFragment calendar = (CaldroidFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calendar_container);
            // The calendar opens on the current month, so every day the loop checks is on a page.
            assertEquals(today.getMonthValue(), calendar.getMonth());
            for (LocalDate day = today.withDayOfMonth(1); day.getMonth() == today.getMonth(); day = day.plusDays(1)) {
                boolean hasEvent = false;
                for (JsonElement e : events) {
                    JsonObject ev = e.getAsJsonObject();
                    // Both ends of the range count, so an event from today to today covers only
                    // today.
                    hasEvent |= ev.getAsJsonArray("branch_pks").contains(JsonParser.parseString("1"))
                            && !day.isBefore(LocalDate.parse(ev.get("from_date").getAsString())) && !day.isAfter(LocalDate.parse(ev.get("to_date").getAsString()));
                }
                assertEquals(day.toString(), hasEvent, marked(calendar, day));
            }
            // The added event must mark today, so the month check cannot pass with no days marked.
            assertTrue(marked(calendar, today));
        } finally {
            events.remove(event);
        }
    }
}
