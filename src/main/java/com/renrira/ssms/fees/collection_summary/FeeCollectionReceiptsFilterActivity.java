/*
 * Edits a FeeCollectionReceiptFilter passed in through its Intent and returns it to the caller.
 * onCreate rebuilds the filter with fromIntent and builds one choice chip for each of the
 * logged-in user's sessions. It also sets up a Cash/Online toggle, a suspense switch and a date
 * range button, each of which writes straight into the same filter object. The toolbar's apply
 * button returns RESULT_OK with the filter's Intent. The navigation button just finishes, which
 * the caller treats as no change.
 */
package com.renrira.ssms.fees.collection_summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.helper.util.DefaultOnCheckedChangeListener;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.DateUtil;
import com.renrira.ssms.util.Util;

import java.util.List;

public class FeeCollectionReceiptsFilterActivity extends BaseActivity {

    private FeeCollectionReceiptFilter filter;
    /**
     * One builder is reused each time the picker opens, and its selection and constraints are set
     * again before every build.
     */
    private final MaterialDatePicker.Builder<Pair<Long, Long>> dateRangePicker = MaterialDatePicker.Builder.dateRangePicker();


    /**
     * filter must not be null, because putToIntent is called on it directly.
     */
    public static Intent getIntent(Context context, FeeCollectionReceiptFilter filter) {
        Intent intent = new Intent(context, FeeCollectionReceiptsFilterActivity.class);
        filter.putToIntent(intent);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_collection_receipts_filter);
        this.setupToolbar("Filter", null, true);
        this.filter = FeeCollectionReceiptFilter.fromIntent(getIntent());
        User user = Util.getUser(this);
        if (user == null) {
            // Without a user, onCreate stops before any listener is set, including the apply and
            // back buttons.
            return;
        }
        List<Session> sessions = CollectionsUtil.emptyOrList(user.getSessions());
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.findViewById(R.id.apply_button).setOnClickListener(v -> {
            setResult(RESULT_OK, filter.toIntent());
            finish();
        });

        ChipGroup sessionGroup = findViewById(R.id.sessionGroup);
        sessionGroup.removeAllViews();
        for (Session session : sessions) {
            // Each chip's id is the session pk cast to int, so the check below and the change
            // listener can map between chips and sessions.
            sessionGroup.addView(createSessionView(this, session), -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Set before the initial check below, so restoring the saved session also runs this
        // listener and replaces the filter's session with the matching one from the user's list.
        // An id with no match stores an empty Session, not null.
        sessionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            Session s = sessions.stream()
                    .filter(session -> session.getPk() == checkedId)
                    .findFirst().orElse(new Session());
            filter.setSession(s);
        });

        if (filter.getSession() != null) {
            sessionGroup.check((int) filter.getSession().getPk());
        }

        MaterialButtonToggleGroup paymentMode = findViewById(R.id.paymentMode);
        paymentMode.clearChecked();
        if (filter.getMode() != null) {
            // Any saved mode other than "Cash" selects the online button. The listener is added
            // only afterwards, so this restore does not write back.
            paymentMode.check(filter.getMode().equals("Cash") ? R.id.cash :
                    R.id.online);
        }
        paymentMode.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (!isChecked) {
                // Unchecking the last checked button clears the mode.
                if (group.getCheckedButtonId() == View.NO_ID) filter.setMode(null);
            } else if (checkedId == R.id.cash) {
                filter.setMode("Cash");
            } else if (checkedId == R.id.online) {
                filter.setMode("Online");
            }
        });

        CompoundButton suspenseEntryView = findViewById(R.id.suspenseEntry);
        // The working listener is attached only after setChecked, so restoring the saved flag does
        // not write it back into the filter.
        suspenseEntryView.setOnCheckedChangeListener(new DefaultOnCheckedChangeListener());
        suspenseEntryView.setChecked(filter.isSuspense());
        suspenseEntryView.setOnCheckedChangeListener((buttonView, isChecked) -> filter.setSuspense(isChecked));

        TextView dateRangeButton = findViewById(R.id.dateRangeButton);
        // getDateRange is not null here because fromIntent always builds a Pair.
        setDateRangeViewText(dateRangeButton, filter.getDateRange());
        dateRangeButton.setOnClickListener(showCalendarClickListener);
    }

    private View createSessionView(Context context, Session session) {
        Chip chip = new Chip(context, null, R.attr.chipStyleChoice);
        chip.setId((int) session.getPk());
        chip.setText(session.getName());
        return chip;
    }

    private final View.OnClickListener showCalendarClickListener = v -> {
        // The picker counts days from UTC midnight; the filter keeps this device's midnights.
        Pair<Long, Long> dateRange = Pair.create(FeeCollectionSummaryActivity.convertToUTC(filter.getDateRange().first), FeeCollectionSummaryActivity.convertToUTC(filter.getDateRange().second));
        dateRangePicker.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);
        dateRangePicker.setSelection(dateRange);
        CalendarConstraints constraints = new CalendarConstraints.Builder()
                .setOpenAt(dateRange.second)
                .build();
        dateRangePicker.setCalendarConstraints(constraints);

        MaterialDatePicker<Pair<Long, Long>> picker = dateRangePicker.build();
        // Not cancelable, so the dialog can only be closed with its buttons; a cancel leaves the
        // filter unchanged.
        picker.setCancelable(false);
        picker.addOnPositiveButtonClickListener(selection -> {
            if (selection != null) {
                selection = Pair.create(FeeCollectionSummaryActivity.convertToSystemDefault(selection.first), FeeCollectionSummaryActivity.convertToSystemDefault(selection.second));
                if (v instanceof TextView) {
                    setDateRangeViewText((TextView) v, selection);
                }
                filter.setDateRange(selection);
            }
        });
        // showNow adds the dialog at once; the picker's toString is only used as its fragment tag.
        picker.showNow(getSupportFragmentManager(), picker.toString());
    };

    /**
     * Shows the range as "start - end", using the two strings DateUtil builds from the epoch
     * values.
     */
    private void setDateRangeViewText(TextView dateRangeButton, Pair<Long, Long> dateRange) {
        Pair<String, String> dateRangeString = DateUtil.getDateRangeString(dateRange.first, dateRange.second);
        dateRangeButton.setText(String.format("%s - %s", dateRangeString.first, dateRangeString.second));
    }

    /**
     * Opens the screen without waiting for a result, so nothing reads back the edited filter.
     */
    public static void start(Context context, FeeCollectionReceiptFilter filter) {
        Intent intent = getIntent(context, filter);
        context.startActivity(intent);
    }
}
