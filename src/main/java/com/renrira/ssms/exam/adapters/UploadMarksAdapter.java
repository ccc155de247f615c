/*
 * A RecyclerView adapter that shows one row per WeeklyTestResult in the list shared with
 * UploadMarksActivity. Its listeners are static classes that hold the adapter and the bind-time
 * position, and they write back into the adapter's list. The status listener is attached only when
 * uploadClassTestResult is set. The marks watcher and the focus listener are attached only when,
 * in addition, the status is "Present". Validation state lives in the model: losing focus enables
 * validation and replaces the marks with getFormattedMarks(), then posts a row redraw, and the
 * border shows the model's isValid().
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
import com.renrira.ssms.model.WeeklyTestResult;

import java.util.List;

public class UploadMarksAdapter extends RecyclerView.Adapter<UploadMarksAdapter.ViewHolder> {

    private final Context mContext;
    private final List<WeeklyTestResult> weeklyTestResults;
    private final boolean uploadClassTestResult;
    private final ArrayAdapter<CharSequence> adapter;

    public UploadMarksAdapter(Context context, List<WeeklyTestResult> weeklyTestResults, double maxMarks, boolean uploadClassTestResult) {
        this.mContext = context;
        this.weeklyTestResults = weeklyTestResults;
        this.uploadClassTestResult = uploadClassTestResult;

        // Create an ArrayAdapter using the string array and a default spinner layout
        adapter = ArrayAdapter.createFromResource(mContext, R.array.attendance_status, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_marks_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final WeeklyTestResult examResult = weeklyTestResults.get(position);
        // Called on every bind, before any view is filled from the model.
        examResult.updateMarks();

        holder.textViewName.setText(examResult.getName());
        holder.textViewRollNo.setText(examResult.getRoll_no());

        holder.statusSpinner.setOnItemSelectedListener(uploadClassTestResult ? new StatusSelectedListener(this, position) : null);
        // getPosition returns -1 for a status that is not in the array, and that value is passed
        // to setSelection unchanged.
        holder.statusSpinner.setSelection(adapter.getPosition(examResult.getStatus()), false);

        boolean marksEditable = uploadClassTestResult && examResult.getStatus().equals("Present");

        // Non-editable rows get no focus listener, so their marks are never formatted or enabled
        // for validation from here.
        holder.editTextMarks.setOnFocusChangeListener(marksEditable ? new MarksEditTextFocusChangeListener(this, position) : null);

        // The old watcher is removed before setText below. The new one is attached first, so
        // setText fires it and writes the displayed text back into this row's model.
        if (holder.marksTextWatcher != null)
            holder.editTextMarks.removeTextChangedListener(holder.marksTextWatcher);

        if (marksEditable) {

            ExamMarksTextWatcher textWatcher = new ExamMarksTextWatcher(this, position);

            holder.setMarksTextWatcher(textWatcher);
            holder.editTextMarks.addTextChangedListener(textWatcher);

        }

        holder.editTextMarks.setText(examResult.getMarks());
        // Validity comes from the model. The activity's validate() and the focus listener enable
        // validation, so rows not yet checked keep the normal border.
        holder.editTextMarks.setBackgroundResource(examResult.isValid() ? R.drawable.border_1dp_rounded : R.drawable.border_1dp_rounded_error);
        holder.editTextMarks.setEnabled(marksEditable);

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
    }

    @Override
    public int getItemCount() {
        return weeklyTestResults.size();
    }

    /**
     * Writes the chosen spinner entry into the row's status and redraws the row. The next bind
     * then decides again whether the marks field is editable.
     */
    static class StatusSelectedListener implements AdapterView.OnItemSelectedListener {

        private final UploadMarksAdapter adapter;
        private final int adapterPosition;

        public StatusSelectedListener(UploadMarksAdapter adapter, int adapterPosition) {
            this.adapter = adapter;
            this.adapterPosition = adapterPosition;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (adapterPosition == -1)
                return;
            String status = parent.getSelectedItem().toString();
            adapter.weeklyTestResults.get(adapterPosition).setStatus(status);
            adapter.notifyItemChanged(adapterPosition);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // ignore
        }
    }

    /**
     * Stores every edit of the marks field, as raw text, in the row at the captured position.
     */
    static class ExamMarksTextWatcher implements TextWatcher {

        private final int adapterPosition;
        private final UploadMarksAdapter adapter;

        public ExamMarksTextWatcher(UploadMarksAdapter adapter, int adapterPosition) {
            this.adapterPosition = adapterPosition;
            this.adapter = adapter;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Nothing
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Nothing
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (adapterPosition == -1)
                return;
            adapter.weeklyTestResults.get(adapterPosition).setMarks(editable.toString());
        }
    }

    /**
     * On losing focus, enables validation for the row and replaces its marks with the formatted
     * form. It then posts a redraw so the border reflects the new validity after the focus
     * callback returns.
     */
    static class MarksEditTextFocusChangeListener implements View.OnFocusChangeListener {

        private final int adapterPosition;
        private final UploadMarksAdapter adapter;

        public MarksEditTextFocusChangeListener(UploadMarksAdapter adapter, int adapterPosition) {
            this.adapterPosition = adapterPosition;
            this.adapter = adapter;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (adapterPosition == -1)
                return;
            if (!hasFocus) {
                WeeklyTestResult result = adapter.weeklyTestResults.get(adapterPosition);
                result.setValidationEnable(true);
                result.setMarks(result.getFormattedMarks());
                new Handler().post(() -> adapter.notifyItemChanged(adapterPosition));
            }
        }
    }

    /**
     * Looks up the row's views once. The spinner gets the shared status adapter, and the current
     * marks watcher is kept so it can be detached on the next bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final View mCardView;
        private final TextView textViewRollNo;
        private final TextView textViewName;
        private final Spinner statusSpinner;
        private final EditText editTextMarks;
        private final TextView fatherName;
        private final TextView admissionNo;
        private TextWatcher marksTextWatcher;

        public ViewHolder(@NonNull View cardView) {
            super(cardView);
            mCardView = cardView;
            textViewRollNo = cardView.findViewById(R.id.roll_no);
            textViewName = cardView.findViewById(R.id.student_name);
            statusSpinner = cardView.findViewById(R.id.status);
            editTextMarks = cardView.findViewById(R.id.marks_gain);
            fatherName = cardView.findViewById(R.id.father_name);
            admissionNo = cardView.findViewById(R.id.admission_no);

            statusSpinner.setAdapter(adapter);
        }

        public void setMarksTextWatcher(TextWatcher marksTextWatcher) {
            this.marksTextWatcher = marksTextWatcher;
        }

    }


}
