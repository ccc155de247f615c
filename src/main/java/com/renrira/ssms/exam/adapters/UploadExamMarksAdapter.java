/*
 * A RecyclerView adapter that shows one row per ExamResult, with a status spinner and a marks
 * field. Edits are written straight into the ExamResult objects in the list passed in by the
 * caller. Marks can be edited only when uploadExamResult is set and the row's status is "Present".
 * Typing stores the raw text. Losing focus formats it with the supplied DecimalFormat, checks it
 * against maxMarks and redraws the row. Changing a row's status, and setAllStatus() for every row,
 * clears marks unless the status is "Present" and checks the row again. validate() repeats the
 * check over all rows.
 */
package com.renrira.ssms.exam.adapters;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.model.ExamResult;
import com.renrira.ssms.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class UploadExamMarksAdapter extends RecyclerView.Adapter<UploadExamMarksAdapter.ExamMarksViewHolder> {

    private final Context mContext;
    private final List<ExamResult> examResults;
    private final double maxMarks;
    private final boolean uploadExamResult;
    private final DecimalFormat decimalFormatter;
    /**
     * Holds the spinner choices from R.array.attendance_status. A single instance is shared by
     * every holder's spinner and also maps a status string to a spinner position.
     */
    private final ArrayAdapter<CharSequence> adapter;

    public UploadExamMarksAdapter(Context context, List<ExamResult> examResults, double maxMarks, boolean uploadExamResult, DecimalFormat decimalFormatter) {
        this.mContext = context;
        this.examResults = examResults;
        this.maxMarks = maxMarks;
        this.uploadExamResult = uploadExamResult;
        this.decimalFormatter = decimalFormatter;

        // Create an ArrayAdapter using the string array and a default spinner layout
        adapter = ArrayAdapter.createFromResource(mContext, R.array.attendance_status, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public ExamMarksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_marks_list_item, parent, false);
        return new ExamMarksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamMarksViewHolder holder, int position) {

        final ExamResult examResult = examResults.get(position);

        // Holders are recycled, so the listeners from an earlier bind, which captured another
        // row's ExamResult and position, are removed first. Otherwise setSelection and setText
        // below could write this row's values into that other row.
        holder.statusSpinner.setOnItemSelectedListener(null);
        holder.editTextMarks.setOnFocusChangeListener(null);

        if (holder.marksTextWatcher != null)
            holder.editTextMarks.removeTextChangedListener(holder.marksTextWatcher);

        if (TextUtils.isEmpty(examResult.getFather_name())) {
            holder.fatherName.setVisibility(View.GONE);
        } else {
            holder.fatherName.setVisibility(View.VISIBLE);
            holder.fatherName.setText(examResult.getFather_name());
        }

        if (TextUtils.isEmpty(examResult.getAdmission_no())) {
            holder.admissionNo.setVisibility(View.GONE);
        } else {
            holder.admissionNo.setVisibility(View.VISIBLE);
            holder.admissionNo.setText(examResult.getAdmission_no());
        }

        holder.textViewName.setText(examResult.getName());
        holder.textViewRollNo.setText(examResult.getRoll_no());
        // getStatusPosition maps an unknown status to the last spinner entry. Passing false
        // selects it without animation.
        holder.statusSpinner.setSelection(getStatusPosition(examResult), false);

        // Binding changes the model itself: marks are cleared for any status other than "Present",
        // then formatted. Text that does not parse, such as "" or "abc", is left as it is.
        examResult.setMarks(examResult.getStatus().equals("Present") ? examResult.getMarks() : "");
        examResult.setMarks(getFormattedDecimalNumberString(examResult.getMarks()));
        holder.editTextMarks.setText(examResult.getMarks());
        // The border uses the stored valid flag, which is set by the focus, spinner, validate()
        // and setAllStatus() paths, not by binding.
        holder.editTextMarks.setBackgroundResource(examResult.isValid() ? R.drawable.border_1dp_rounded : R.drawable.border_1dp_rounded_error);

        // Any status other than the three listed gets no background at all.
        switch (examResult.getStatus()) {
            case "Present":
                holder.mCardView.setBackgroundColor(Util.getAttributeColor(mContext, R.attr.colorSurface));
                break;
            case "Absent":
                holder.mCardView.setBackgroundColor(Util.getColor(mContext, R.color.material_red_100));
                break;
            case "Leave":
                holder.mCardView.setBackgroundColor(Util.getColor(mContext, R.color.material_lime_100));
                break;
            default:
                holder.mCardView.setBackground(null);
                break;
        }

        boolean marksEditable = uploadExamResult && examResult.getStatus().equals("Present");

        holder.editTextMarks.setEnabled(marksEditable);

        if (uploadExamResult && examResult.getStatus().equals("Present")) {

            // On losing focus, the typed text is formatted and checked against maxMarks. The
            // redraw is posted so it runs after the focus callback returns rather than inside it.
            holder.editTextMarks.setOnFocusChangeListener((View v, boolean hasFocus) -> {
                if (!hasFocus) {
                    examResult.setMarks(getFormattedDecimalNumberString(examResult.getMarks()));
                    examResult.setValid(isExamResultValid(examResult, maxMarks));
                    new Handler().post(() -> notifyItemChanged(position));
                }
            });

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each edit stores the raw text without checking it. The check happens only on
                    // focus loss, on a status change or in validate().
                    examResult.setMarks(editable.toString());
                }
            };

            holder.setMarksTextWatcher(textWatcher);
            holder.editTextMarks.addTextChangedListener(textWatcher);

        }

        if (uploadExamResult) {
            holder.statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    String status = (String) parent.getItemAtPosition(pos);
                    examResult.setStatus(status);
                    // Checked on the marks the rebind leaves: cleared when not Present.
                    examResult.setMarks(status.equals("Present") ? examResult.getMarks() : "");
                    examResult.setValid(isExamResultValid(examResult, maxMarks));
                    // Redrawing the row applies the new status at once: it sets the card colour,
                    // and enables or disables the marks field.
                    notifyItemChanged(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    //ignore
                }
            });
        }
    }

    /**
     * Looks up the row's status among the spinner entries. A status that is not found falls back
     * to the last entry; with three entries, an unknown status gives 2. The result is -1 only when
     * the array is empty.
     */
    private int getStatusPosition(ExamResult examResult) {
        int position = adapter.getPosition(examResult.getStatus());
        if (position == -1 && !adapter.isEmpty()) {
            position = adapter.getCount() - 1;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return examResults.size();
    }

    /**
     * Valid cases are "Present" with marks that parse to a number from 0 to maxMarks, and any
     * other status with empty marks. With maxMarks 50 and status "Present", "50" is valid, while
     * "50.5", "-1", "" and "abc" are not. For a status other than "Present", parse failures land
     * in the catch and count as valid, but a numeric value such as "10" is invalid.
     */
    public boolean isExamResultValid(ExamResult examResult, double maxMarks) {
        boolean isCorrect = true;

        try {
            double marks = Double.parseDouble(examResult.getMarks());

            boolean marksInRange = marks >= 0 && marks <= maxMarks;

            if (!TextUtils.isEmpty(examResult.getMarks())
                    && examResult.getStatus().equals("Present")
                    && marksInRange) {

            } else if ((!examResult.getStatus().equals("Present")) && TextUtils.isEmpty(examResult.getMarks())) {

            } else {
                isCorrect = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            isCorrect = examResult.getStatus().equals("Present") == false;
        }

        return isCorrect;
    }

    /**
     * Checks every row without stopping early and stores each row's flag, so all invalid rows get
     * their error border after the full redraw. An empty list returns true.
     */
    public boolean validate() {

        boolean isAllFieldsCorrect = true;

        for (ExamResult examResult : examResults) {
            examResult.setValid(isExamResultValid(examResult, maxMarks));
            isAllFieldsCorrect &= examResult.isValid();
        }

        notifyDataSetChanged();

        return isAllFieldsCorrect;
    }

    class ExamMarksViewHolder extends RecyclerView.ViewHolder {

        private final View mCardView;
        private final TextView textViewRollNo;
        private final TextView textViewName;
        private final Spinner statusSpinner;
        private final EditText editTextMarks;
        private final TextView fatherName;
        private final TextView admissionNo;
        /**
         * Kept so the next bind can detach this watcher before attaching one for the new row.
         */
        private TextWatcher marksTextWatcher;

        public ExamMarksViewHolder(@NonNull View cardView) {
            super(cardView);
            mCardView = cardView;
            textViewRollNo = cardView.findViewById(R.id.roll_no);
            textViewName = cardView.findViewById(R.id.student_name);
            statusSpinner = cardView.findViewById(R.id.status);
            editTextMarks = cardView.findViewById(R.id.marks_gain);
            fatherName = cardView.findViewById(R.id.father_name);
            admissionNo = cardView.findViewById(R.id.admission_no);

            // Every holder shares the adapter's single spinner ArrayAdapter.
            statusSpinner.setAdapter(adapter);
        }

        public void setMarksTextWatcher(TextWatcher marksTextWatcher) {
            this.marksTextWatcher = marksTextWatcher;
        }

    }

    /**
     * Returns the input unchanged when it does not parse as a double, and logs the exception.
     */
    private String getFormattedDecimalNumberString(String marks) {
        try {
            double dMarks = Double.parseDouble(marks);
            return decimalFormatter.format(dMarks);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return marks;
    }

    /**
     * Every row gets the same status, loses its marks when that is not Present and is checked
     * again.
     */
    public void setAllStatus(String status) {
        for (ExamResult examResult : examResults) {
            examResult.setStatus(status);
            examResult.setMarks(status.equals("Present") ? examResult.getMarks() : "");
            examResult.setValid(isExamResultValid(examResult, maxMarks));
        }
        // Redraws every row so the new statuses, cleared marks and flags are shown. With zero rows
        // the range is empty.
        notifyItemRangeChanged(0, getItemCount());
    }
}
