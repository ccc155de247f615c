/*
 * Shows a paged, sticky-header list of absent students, filtered by the day count, class sections
 * and stations in the current AbsentReportFilter. The filter starts as the default, the one saved
 * across recreation, or the days set in the staff settings. It is replaced by the result of the
 * filters screen. Each change recolours the filter icon and restarts the list from page zero.
 * Scrolling near the end fetches the next page while the last page came back full. A reply whose
 * filter has since been replaced is ignored.
 */
package com.renrira.ssms.attendance.student;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.JsonArray;
import com.renrira.ssms.R;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.staff.AbsentReportSettings;
import com.renrira.ssms.app.model.staff.StaffAppSetting;
import com.renrira.ssms.attendance.student.adapters.AbsentStudentListAdapter;
import com.renrira.ssms.attendance.student.model.AbsentStudent;
import com.renrira.ssms.attendance.student.model.StudentAttendance;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AbsentReportActivity extends BaseActivity {
    private int pageSize = 20;
    /**
     * Counts the requests already sent. fetchData uses it for the offset and then increments it,
     * and a failed request steps it back.
     */
    private int page = 0;
    /**
     * Set to false once a page arrives with fewer rows than pageSize, which stops further scroll
     * loads.
     */
    private boolean hasMoreData = true;
    private User user;
    private AbsentStudentListAdapter adapter;
    private InfiniteScrollListener scrollListener;
    /**
     * Starts as the shared DEFAULT instance: three days, with no class sections or stations.
     */
    private AbsentReportFilter absentReportFilter = AbsentReportFilter.DEFAULT;
    /**
     * Every filter replacement goes through here, so the menu icon and the list both follow the
     * new value.
     */
    private void setAbsentReportFilter(AbsentReportFilter absentReportFilter) {
        this.absentReportFilter = absentReportFilter;
        onFilterChanged();
    }

    private void onFilterChanged() {
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, which recolours the filter
        // icon for the new filter.
        invalidateOptionsMenu();
        refreshList();
    }
    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity starts. A cancelled screen or a missing result leaves the current filter as it was.
     */
    private final ActivityResultLauncher<Intent> filterLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            setAbsentReportFilter(AbsentReportFilter.fromIntent(result.getData()));
                        }
                    }
            );

    private void tagFilterMenuItem(boolean isFilterApplied) {
        int colorControlNormal = Colors.getColorAttr(this, R.attr.colorControlNormal);
        int colorSecondary = Colors.getColorAttr(this, R.attr.colorSecondary);
        // An applied filter tints the icon with colorSecondary, otherwise with colorControlNormal.
        // MULTIPLY blends that colour into the icon's pixels.
        int iconColor = isFilterApplied ? colorSecondary : colorControlNormal;

        MenuItem menuItem = toolbar.getMenu().findItem(R.id.menu_filter);
        menuItem.getIcon().setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absent_report);
        setupToolbar("Absent Report", null, true);

        StickyListHeadersListView absentStudentListLayout = findViewById(R.id.absent_student_list);
        absentStudentListLayout.setAdapter(adapter = new AbsentStudentListAdapter(this, new ArrayList<>()));
        absentStudentListLayout.setOnScrollListener(scrollListener = new InfiniteScrollListener(1) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                // No request is made once a short page has shown the data is exhausted.
                if (hasMoreData) fetchData();
            }
        });

        // A recreated screen keeps the filter the user had; the settings' default is for a new one.
        if (savedInstanceState != null) absentReportFilter = savedInstanceState.getParcelable(AbsentReportFilter.INTENT_KEY);
        AppSetting moduleSettings = AppContextHelper.getModuleSettings(this, Util.getUser(this).getRole());
        // Records whether setAbsentReportFilter has already started the first load, so the list is
        // not fetched twice.
        boolean setDefaultFilterFromSettings = false;
        if (moduleSettings instanceof StaffAppSetting settings) {
            // The settings default applies only on a fresh start. After recreation, the filter
            // restored above is kept.
            if (settings.getAbsentReportSettings() != null && savedInstanceState == null) {

                AbsentReportSettings filterSettings = settings.getAbsentReportSettings();
                setAbsentReportFilter(new AbsentReportFilter(filterSettings.getDefaultDays()));
                setDefaultFilterFromSettings = true;   // the list is already refreshed through onFilterChanged()
            }
        }


        if (!setDefaultFilterFromSettings) {
            refreshList();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the filter lets onCreate bring back the user's choice when the screen is
        // recreated.
        outState.putParcelable(AbsentReportFilter.INTENT_KEY, absentReportFilter);
    }

    private void refreshList() {
        // Resets paging and empties the adapter before the first fetch, so rows from an earlier
        // filter are not mixed with the new ones.
        pageSize = 20;
        page = 0;
        hasMoreData = true;
        adapter.clear();
        adapter.notifyDataSetChanged();
        fetchData();
    }

    private JsonArray toPkJsonArray(List<UniqueObject> uniqueObjects) {
        // Collects each object's pk into a JsonArray. The three-argument collect adds each pk and
        // merges partial arrays with addAll. The caller sends the array's JSON text.
        return uniqueObjects.stream().map(UniqueObject::getPk).collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    private void fetchData() {
        // The user is read on the first fetch and reused for later pages.
        if (user == null) user = Util.getUser(getBaseContext());
        showProgress("Loading");
        // An answer for a filter that has since been replaced is dropped.
        AbsentReportFilter filter = absentReportFilter;

        // page++ * pageSize computes the offset before incrementing. The first call asks for
        // offset 0 and the second for offset 20, which leaves page at 2.
        StudentAttendance.absentStudentReport(
                this, user.getToken(),
                absentReportFilter.getDays(),
                toPkJsonArray(absentReportFilter.getClassSections()).toString(),
                toPkJsonArray(absentReportFilter.getStations()).toString(),
                page++ * pageSize, pageSize,
                new Callback<AbsentStudent[]>() {
                    @Override
                    public void onSuccess(AbsentStudent[] absentStudents) {
                        if (filter != absentReportFilter) return;
                        hideProgress();
                        if (absentStudents.length > 0) {

                            adapter.addAll(Arrays.asList(absentStudents));
                            adapter.notifyDataSetChanged();
                            // A full page of 20 means more may follow. A page of 13, for example,
                            // stops further loads.
                            hasMoreData = pageSize == absentStudents.length;
                        }
                        else {
                            // page is already 1 after the first request, so this toast shows only
                            // when the first page comes back empty.
                            if (page == 1) {
                                Toast.makeText(AbsentReportActivity.this, "No record found.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (filter != absentReportFilter) return;
                        // The page goes back, so the next scroll to the end asks for it again.
                        hideProgress();
                        page--;
                        scrollListener.retry();
                        Toast.makeText(AbsentReportActivity.this, "Could not load the absent students.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        // The icon counts as applied only when class sections or stations are chosen. A changed
        // day count alone does not tint it.
        tagFilterMenuItem(!absentReportFilter.getClassSections().isEmpty() || !absentReportFilter.getStations().isEmpty());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        else if (id == R.id.menu_filter) {
            // Sends the current filter to the filters screen. Its Apply result comes back through
            // filterLauncher.
            Intent intent = AbsentStudentListFiltersActivity.makeIntent(this, absentReportFilter);
            filterLauncher.launch(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
