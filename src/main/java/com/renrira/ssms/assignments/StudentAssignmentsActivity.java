/*
 * Shows a student's assignments for one calendar day, fetched from AssignmentService for the
 * selected date and listed in a RecyclerView. Picking a day, pulling to refresh, or getting
 * RESULT_OK back from a screen started through launchIntent all end in refreshData. Each
 * successful response replaces the adapter's list and redraws dots on the calendar for the dates
 * it reports. A checkable toolbar item switches the calendar between week and month display.
 */
package com.renrira.ssms.assignments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.renrira.ssms.R;
import com.renrira.ssms.assignments.adapter.StudentAssignmentsAdapter;
import com.renrira.ssms.assignments.model.StudentAssignment;
import com.renrira.ssms.assignments.model.StudentAssignmentData;
import com.renrira.ssms.assignments.service.AssignmentService;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.onlinelecture.decorators.DotSpanDecorator;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.SwipeRefreshLayoutTheme;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Response;

public class StudentAssignmentsActivity extends BaseActivity {

    /**
     * Full day name, two spaces, full month name, day of month without padding, then year; used
     * only for the label above the list.
     */
    public static final String DATE_FORMAT = "EEEE  MMMM d, y";
    private MaterialCalendarView calendarView;
    private TextView selectedDateView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private StudentAssignmentsAdapter mAdapter;
    /**
     * Kept so the menu listener can switch its state and take the frame that matches the item's
     * checked state.
     */
    private Drawable menuCalendarDrawable;

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> assignmentDetailLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> {
            if (result.getResultCode() == RESULT_OK) {
                // Reloads the currently selected day rather than today.
                refreshAssignments();
            }
        });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_assignments);

        setupToolbar("Assignments", null, true);

        menuCalendarDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_calendar_selector);

        // Starts empty and is only filled by a successful response in refreshData.
        mAdapter = new StudentAssignmentsAdapter(this, new ArrayList<>());

        this.calendarView = findViewById(R.id.material_calendar_view);
        this.selectedDateView = findViewById(R.id.selected_date);
        this.swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);

        LocalDate currentDate = LocalDate.now();
        // Selecting today here means the first refreshAssignments call finds a selected date and
        // requests today's assignments.
        calendarView.setSelectedDate(currentDate);
        selectedDateView.setText(currentDate.format(DateTimeFormatter.ofPattern(DATE_FORMAT)));

        calendarView.setOnDateChangedListener((mView, date, selected) -> {
            selectedDateView.setText(date.getDate().format(DateTimeFormatter.ofPattern(StudentAssignmentsActivity.DATE_FORMAT)));
            // ISO_LOCAL_DATE gives a four-digit year, two-digit month and two-digit day joined by
            // hyphens, the same shape refreshAssignments builds in its fallback.
            refreshData(date.getDate().format(DateTimeFormatter.ISO_LOCAL_DATE));
        });

        swipeRefreshLayout.setOnRefreshListener(this::refreshAssignments);
        SwipeRefreshLayoutTheme.applyTo(swipeRefreshLayout);

        refreshAssignments();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item has no id, so its click is handled entirely by the listener below; returning
        // true there consumes the click.
        MenuItem calendarMenuItem = menu.add("Month View");
        calendarMenuItem.setCheckable(true);
        calendarMenuItem.setIcon(R.drawable.ic_calendar_selector);
        calendarMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        calendarMenuItem.setOnMenuItemClickListener(menuItem -> {
            // The checked flag is flipped here on each click; the icon and calendar mode are then
            // derived from it.
            menuItem.setChecked(!menuItem.isChecked());
            if (menuCalendarDrawable instanceof StateListDrawable) {
                StateListDrawable stateListDrawable = (StateListDrawable) menuCalendarDrawable;
                // If the drawable is not a StateListDrawable, the icon keeps what was set above
                // and only the calendar mode changes.
                stateListDrawable.setState(new int[]{menuItem.isChecked() ? android.R.attr.state_checked : android.R.attr.state_empty});
                menuItem.setIcon(stateListDrawable.getCurrent());
            }
            setCalendarViewDisplayMode(menuItem.isChecked() ? CalendarMode.MONTHS : CalendarMode.WEEKS);
            return true;
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void setCalendarViewDisplayMode(CalendarMode calendarMode) {
        TransitionSet transition = new AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER);
        // Must run before the commit so the layout change caused by the new mode is captured and
        // animated across the calendar's parent.
        TransitionManager.beginDelayedTransition((ViewGroup) calendarView.getParent(), transition);
        calendarView.state().edit().setCalendarDisplayMode(calendarMode).commit();
    }

    private void refreshAssignments() {
        // With no selected date, today is formatted as yyyy-MM-dd, matching the ISO form used in
        // the other branch.
        if (calendarView.getSelectedDate() != null) {
            refreshData(calendarView.getSelectedDate().getDate().format(DateTimeFormatter.ISO_LOCAL_DATE));
        } else {
            refreshData(Util.formatDate(new Date(), "yyyy-MM-dd"));
        }
    }

    /**
     * Each call builds a new service and enqueues its own request; the adapter ends up holding
     * whichever successful response is handled last.
     */
    private void refreshData(String date) {
        User user = Util.getUser(this);
        AssignmentService service = ServiceLoader.createService(AssignmentService.class);
        Call<ZResponse> call = service.studentAssignments("mobile", user.getToken(), date, true);
        // The progress indicator is shown before enqueueing, and every callback path below hides
        // it.
        showProgress("Loading Assignments...");
        call.enqueue(new CallbackHandlerImpl<StudentAssignmentData>(this, true, true, StudentAssignmentData.class) {
            @Override
            protected void success(StudentAssignmentData data) {
                showProgress(false);

                // The spinner only runs after a pull-to-refresh, so it is stopped just when it is
                // showing.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                List<StudentAssignment> assignments = CollectionsUtil.emptyOrList(data.getAssignments());
                // Dates that fail to parse become null and are dropped; collecting to a set
                // removes duplicate days.
                Set<CalendarDay> daySet = CollectionsUtil.emptyOrList(data.getDates()).stream()
                    .map(StudentAssignmentsActivity.this::mapToCalendarDay)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toSet());

                // The dots are redrawn before the list changes, from this response's dates only.
                addDotSpanDecorator(daySet);

                // Update with new assignments
                mAdapter.setData(assignments);
                // Notify adapter of data changes
                mAdapter.notifyDataSetChanged();
            }

            @Override
            protected void failure(Throwable throwable) {
                // On failure the list and dots keep their previous contents; only the progress and
                // refresh indicators are cleared.
                hideProgress();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                hideProgress();
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Accepts only ISO local dates; any parse error, including a null string, yields null instead
     * of throwing, and the caller filters that out.
     */
    private CalendarDay mapToCalendarDay(final String dateStr) {
        try {
            LocalDate localDate = LocalDate.parse(dateStr);
            return CalendarDay.from(localDate);
        } catch (Exception e) {
            return null;
        }
    }

    private void addDotSpanDecorator(final Collection<CalendarDay> daySet) {
        @ColorInt int colorPrimary = Colors.getColorAttr(this, R.attr.colorPrimary);
        DotSpanDecorator dotSpanDecorator = new DotSpanDecorator(daySet, colorPrimary);
        dotSpanDecorator.setDotRadius(8);
        // Removing all decorators first keeps dots from earlier responses from piling up, so the
        // calendar only marks the latest dates.
        calendarView.removeDecorators();
        calendarView.addDecorator(dotSpanDecorator);
    }

    public void launchIntent(Intent intent) {
        // Going through the registered launcher is what lets a RESULT_OK from the started screen
        // trigger a reload.
        assignmentDetailLauncher.launch(intent);
    }

}
