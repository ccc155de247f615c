/*
 * Lets the user edit an AbsentReportFilter received in the launching intent. A slider sets the day
 * count, and two fields open multi-choice dialogs for class sections and stations. The option
 * lists for those dialogs load from the services in the background. Each change is written
 * straight into the filter and echoed in its text view. Apply returns the filter to the caller
 * with RESULT_OK.
 */
package com.renrira.ssms.attendance.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.math.MathUtils;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.util.MultiChoiceDialogBuilder;
import com.renrira.ssms.helper.util.TextInputLayoutHelper;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.service.AppServiceRepository;
import com.renrira.ssms.staff.service.StaffServiceRepository;
import com.renrira.ssms.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.List;

public class AbsentStudentListFiltersActivity extends BaseActivity {
    private AbsentReportFilter absentReportFilter;
    private TextInputLayout classSectionInput, stationInput;
    private TextInputLayoutHelper textInputLayoutHelper;
    private StaffServiceRepository staffServiceRepository;
    private AppServiceRepository appServiceRepository;
    /**
     * Both lists start empty and are replaced when the matching request returns.
     */
    private List<UniqueObject> stationList = new ArrayList<>(),
            classSectionList = new ArrayList<>();
    private TextView daysTextView;

    /**
     * The report screen uses this to open the filters screen with its current filter, as the extra
     * that onCreate reads back.
     */
    public static Intent makeIntent(Context context, AbsentReportFilter absentReportFilter) {
        Intent intent = new Intent(context, AbsentStudentListFiltersActivity.class);
        intent.putExtra(AbsentReportFilter.INTENT_KEY, absentReportFilter);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absent_student_list_filters);
        setupToolbar("Filters", null, true);

        Slider slider = findViewById(R.id.slider);
        classSectionInput = findViewById(R.id.classSectionInput);
        stationInput = findViewById(R.id.stationInput);
        daysTextView = findViewById(R.id.days);

        appServiceRepository = new AppServiceRepository(this);
        staffServiceRepository = new StaffServiceRepository(this);
        textInputLayoutHelper = new TextInputLayoutHelper();

        // makeIntent puts the filter in the intent, and the methods below read and edit it.
        absentReportFilter = AbsentReportFilter.fromIntent(getIntent());
        // Runs before the slider listener is attached, so the label shows the incoming day count.
        onDaysChanged();

        // The slider value is the day count clamped to 0 through 9. A filter of 12 days shows the
        // slider at 9, while the label and filter keep 12 until the user drags.
        slider.setValue(MathUtils.clamp(absentReportFilter.getDays(), 0, 9));
        slider.addOnChangeListener((slider1, value, fromUser) -> {
            // Only user drags change the filter; programmatic setValue calls are ignored. The
            // float value is truncated to an int.
            if (fromUser) {
                absentReportFilter.setDays((int) value);
                onDaysChanged();
            }
        });

        onClassSectionsChanged();
        classSectionInput.getEditText().setOnClickListener(v -> {
            // The dialog gets the full option list and the current selection. The chosen list
            // replaces the filter's class sections and refreshes the field text.
            new MultiChoiceDialogBuilder(AbsentStudentListFiltersActivity.this,
                    classSectionList,
                    absentReportFilter.getClassSections())
                    .setOnItemsSelectedListener(list -> {
                        absentReportFilter.setClassSections(list);
                        onClassSectionsChanged();
                    }).setTitle("Select Class Sections").show();
        });
        // Shows a loading state on the field until the class section request answers, then stores
        // the received options for the dialog.
        textInputLayoutHelper.asyncLoadingIn(classSectionInput, loadingView ->
                staffServiceRepository.classSections(response -> {
                    loadingView.onSuccess(true);
                    classSectionList = CollectionsUtil.emptyOrList(response);
                }));

        onStationsChanged();
        stationInput.getEditText().setOnClickListener(v -> {
            new MultiChoiceDialogBuilder(AbsentStudentListFiltersActivity.this,
                    stationList,
                    absentReportFilter.getStations())
                    .setOnItemsSelectedListener(list -> {
                        absentReportFilter.setStations(list);
                        onStationsChanged();
                    }).setTitle("Select Stations").show();
        });
        // Same loading pattern as for class sections, filling the station options.
        textInputLayoutHelper.asyncLoadingIn(stationInput, listener -> appServiceRepository.stations(response -> {
            listener.onSuccess(true);
            stationList = CollectionsUtil.emptyOrList(response);
        }));

    }

    private void onClassSectionsChanged() {
        // The field shows the selected items joined by a comma and a space.
        classSectionInput.getEditText().setText(CollectionsUtil.toStringJoining(absentReportFilter.getClassSections(), ", "));
    }

    private void onStationsChanged() {
        stationInput.getEditText().setText(CollectionsUtil.toStringJoining(absentReportFilter.getStations(), ", "));
    }

    private void onDaysChanged() {
        // Five days, for example, reads From Last 5 Days.
        daysTextView.setText(String.format("From Last %s Days", absentReportFilter.getDays()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added in code, not from a menu resource. It sends the edited filter back as the result
        // and closes the screen; other exits set no result.
        MenuItem menuItem = menu.add("Apply");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menuItem.setOnMenuItemClickListener(item -> {
            setResult(RESULT_OK, absentReportFilter.toIntent());
            finish();
            return true;
        });
        return super.onCreateOptionsMenu(menu);
    }

}
