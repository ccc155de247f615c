/*
 * Shows the filter from the launching Intent, lets the user pick a date range and a status, and
 * returns the edited filter when Apply is tapped. makeIntent writes the filter into the Intent
 * that onCreate reads back. The date picker callback and the Apply handler both change the same
 * filter object, and it is written to the result only at the end.
 */
package com.renrira.ssms.staff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.google.android.material.chip.Chip;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityGatePassFilterBinding;
import com.renrira.ssms.util.LocalDateUtils;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Edits a GatePassFilter: the date range and one status chip (none for every status). Apply hands
 * the filter back through the result Intent's extras.
 */
public class GatePassFilterActivity extends BaseActivity {
    private ActivityGatePassFilterBinding binding;
    /**
     * Read from the launching Intent in onCreate, then changed in place by the picker and by
     * Apply.
     */
    private GatePassFilter filter;

    public static Intent makeIntent(Context context, GatePassFilter filter) {
        Intent intent = new Intent(context, GatePassFilterActivity.class);
        filter.putToIntent(intent);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGatePassFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Filters", null, true);
        filter = GatePassFilter.fromIntent(getIntent());
        // A chip starts checked only when its text equals the filter's status exactly, so the chip
        // labels must match the status strings; a null status leaves all three unchecked.
        for (Chip chip : new Chip[]{binding.statusApproved, binding.statusPending, binding.statusRejected}) {
            chip.setChecked(chip.getText().toString().equals(filter.getStatus()));
        }
        showDateRange();
        binding.dateRangeInput.getEditText().setOnClickListener(v -> pickDateRange());
    }

    /** The picker works in UTC days; the filter keeps the start of each day here. */
    private void pickDateRange() {
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        // A date of 0 or less counts as unset, so the picker opens with a selection only when both
        // ends are set.
        if (filter.getStartDate() > 0 && filter.getEndDate() > 0) {
            builder.setSelection(new Pair<>(toUtcDay(filter.getStartDate()), toUtcDay(filter.getEndDate())));
        }
        MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
        // Runs only when the user confirms; cancelling leaves the filter as it was.
        picker.addOnPositiveButtonClickListener(selection -> {
            filter.setStartDate(fromUtcDay(selection.first));
            filter.setEndDate(fromUtcDay(selection.second));
            showDateRange();
        });
        picker.show(getSupportFragmentManager(), "date_range");
    }

    /**
     * Takes the calendar date of millis as LocalDateUtils sees it and returns midnight of that
     * same date in UTC, e.g. any time on 5 March becomes 5 March 00:00 UTC.
     */
    private static long toUtcDay(long millis) {
        return LocalDateUtils.toLocalDate(millis).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /**
     * Reverses toUtcDay: the UTC calendar date of the picker's value, e.g. 5 March 00:00 UTC, goes
     * back into millis through LocalDateUtils for 5 March.
     */
    private static long fromUtcDay(long utcMillis) {
        return LocalDateUtils.milliSecondsOf(Instant.ofEpochMilli(utcMillis).atZone(ZoneOffset.UTC).toLocalDate());
    }

    private void showDateRange() {
        // When either end is unset, the field keeps whatever text it already had.
        if (filter.getStartDate() > 0 && filter.getEndDate() > 0) {
            DateTimeFormatter format = DateTimeFormatter.ofPattern("d MMM yyyy");
            binding.dateRangeInput.getEditText().setText(String.format("%s - %s",
                    LocalDateUtils.toLocalDate(filter.getStartDate()).format(format),
                    LocalDateUtils.toLocalDate(filter.getEndDate()).format(format)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Apply").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The menu holds only Apply, so any item applies. NO_ID means no chip is checked and
        // stores a null status; otherwise the checked chip's label becomes the status.
        int checked = binding.statusChipGroup.getCheckedChipId();
        filter.setStatus(checked == View.NO_ID ? null : ((Chip) findViewById(checked)).getText().toString());
        // GatePassListActivity reads the filter back from this result Intent with
        // GatePassFilter.fromIntent.
        setResult(RESULT_OK, filter.toIntent());
        finish();
        return true;
    }
}
