/*
 * Loads the weekly test results for one test from the server and shows them in a list, where the
 * user can edit each student's status and marks. It then posts all rows back as one JSON payload.
 * onCreate creates the shared results list before settingLayout. UploadMarksAdapter and the load
 * callback both use that same list, and the callback appends rows to it. When the check menu item
 * is pressed, validate() must pass before uploadResult() runs; otherwise a dialog reports the
 * error. A successful upload returns RESULT_OK and finishes the activity.
 */
package com.renrira.ssms.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.exam.adapters.UploadMarksAdapter;
import com.renrira.ssms.extended.DataCallback;
import com.renrira.ssms.helper.util.DefaultOnShowListener;
import com.renrira.ssms.model.WeeklyTestResult;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UploadMarksActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private List<WeeklyTestResult> weeklyTestResults;
    private UploadMarksAdapter uploadMarksAdapter;
    private int testPk;
    private TextView textViewMarks;
    private TextView testName;
    private double maxMarks;
    private boolean uploadClassTestResult;
    /**
     * Holds the row of the first invalid result found by validate(), or -1 until one is found. It
     * is not reset when a later validation passes.
     */
    private int indexOfInvalidRow = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_marks);
        // The list must exist before settingLayout(), because the adapter keeps this exact list
        // and the network callback fills it.
        weeklyTestResults = new ArrayList<>();
        // Defaults to true when the extra is absent. The adapter uses the flag to decide whether
        // status and marks can be edited at all.
        uploadClassTestResult = getIntent().getBooleanExtra("upload_class_test_result", true);
        settingLayout();
    }

    /**
     * Clearing focus fires the marks field's focus-lost listener in UploadMarksAdapter, which
     * enables validation and formats that row's marks before validate() reads them. Hiding the
     * keyboard is posted to the view so it runs after the focus change.
     */
    private void dismissKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            view.clearFocus();
            view.post(() -> {
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            });
        }
    }

    private void settingLayout() {

        setupToolbar("Upload Result", null, true);

        textViewMarks = findViewById(R.id.marks_from);
        testName = findViewById(R.id.test_name);
        View listHeader = findViewById(R.id.list_header);

        Intent intent = getIntent();
        // Defaults to 0 when no "pk" extra is given. That value is sent both in the results
        // request and in the upload payload.
        testPk = intent.getIntExtra("pk", 0);
        testName.setText(intent.getStringExtra("ClassName") + " (" + intent.getStringExtra("TestName") + ")");
        // Defaults to 0, in which case the adapter receives 0 as the limit.
        maxMarks = intent.getDoubleExtra("MaxMarks", 0);
        textViewMarks.setText("Marks (" + maxMarks + ")");

        recyclerView = findViewById(R.id.test_marks_list_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        uploadMarksAdapter = new UploadMarksAdapter(this, weeklyTestResults, maxMarks, uploadClassTestResult);

        // Update padding of list view so that it is never hidden by list header
        listHeader.measure(0, 0);
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, so the measured height is the
        // header's natural height even before layout, and the list's top padding is set to it.
        recyclerView.setPadding(0, listHeader.getMeasuredHeight(), 0, 0);

        recyclerView.setAdapter(uploadMarksAdapter);

        showProgress(true);
        User user = Util.getUser(getBaseContext());

        // Both failure paths only hide the progress indicator, so the list stays empty and
        // validate() will return false.
        ServiceLoader.createService(AppService.class).weeklyTestResult("mobile", user.getToken(), testPk).enqueue(new CallbackHandler<WeeklyTestResult[]>(this, true, WeeklyTestResult[].class) {
            @Override
            protected void failure(Throwable t) {
                UploadMarksActivity.this.showProgress(false);
            }

            @Override
            protected void failure(Response<ResponseBody> response) {
                UploadMarksActivity.this.showProgress(false);
            }

            @Override
            protected void success(WeeklyTestResult[] weeklyTestResult) {
                UploadMarksActivity.this.showProgress(false);
                // Rows are appended to the shared list, and a full data-set change redraws them.
                weeklyTestResults.addAll(Arrays.asList(weeklyTestResult));
                uploadMarksAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Walks the rows in order and enables validation on each one before reading isValid(). It
     * stops at the first invalid row and records its index, so later rows are neither enabled nor
     * checked. For rows valid, valid, invalid, it returns false with indexOfInvalidRow = 2. An
     * empty list returns false, because the flag starts false, and leaves the index unchanged.
     */
    private boolean validate() {

        boolean isAllFieldsCorrect = false;

        for (int row = 0; row < weeklyTestResults.size(); row++) {
            WeeklyTestResult classTestResult = weeklyTestResults.get(row);
            classTestResult.setValidationEnable(true);
            isAllFieldsCorrect = classTestResult.isValid();
            if (!isAllFieldsCorrect) {
                indexOfInvalidRow = row;
                break;
            }
        }

        return isAllFieldsCorrect;
    }

    private void uploadResult() {

        // Builds {"test_pk": ..., "student_array": [{"marks", "status", "student_pk", "pk"}, ...]}
        // with one entry per row, in list order.
        JSONObject payload = new JSONObject();

        try {
            payload.put("test_pk", testPk);

            JSONArray studentArray = new JSONArray();

            for (int i = 0; i < weeklyTestResults.size(); i++) {

                JSONObject jsonObject = new JSONObject();
                WeeklyTestResult classTestResult = weeklyTestResults.get(i);

                jsonObject.put("marks", classTestResult.getMarks());
                jsonObject.put("status", classTestResult.getStatus());
                jsonObject.put("student_pk", classTestResult.getStudent_pk());
                jsonObject.put("pk", classTestResult.getPk());

                studentArray.put(jsonObject);
            }

            payload.put("student_array", studentArray);

        } catch (JSONException e) {
            // A JSONException is only logged. The request below is still sent with whatever fields
            // were added before it.
            e.printStackTrace();
        }

        showProgress(true);
        User user = Util.getUser(getBaseContext());
        // The payload goes to the service as a JSON string, together with "mobile" and the user's
        // token.
        Call<JsonObject> call = ServiceLoader.createService(AppService.class).uploadWeeklyTestResult("mobile", user.getToken(), payload.toString());

        showProgress(true);
        call.enqueue(new DataCallback<JsonObject>(getBaseContext()) {

            @Override
            protected void failure(Throwable t) {
                UploadMarksActivity.this.showProgress(false);
            }

            @Override
            protected void failure(Response<JsonObject> response) {
                UploadMarksActivity.this.showProgress(false);
            }

            // Only this path ends the activity. The failure paths hide the progress indicator and
            // leave the screen open for another try.
            @Override
            protected void success(Response<JsonObject> response) {
                UploadMarksActivity.this.showProgress(false);
                Toast.makeText(UploadMarksActivity.this.getApplicationContext(), "Result Uploaded Successfully", Toast.LENGTH_LONG).show();
                UploadMarksActivity.this.setResult(RESULT_OK);
                UploadMarksActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_check, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Hides the keyboard first, so the focused row's marks are formatted before validate()
        // runs.
        if (id == R.id.menu_check) {
            dismissKeyboard();
            if (validate()) {
                uploadResult();
            } else if (indexOfInvalidRow >= 0 && indexOfInvalidRow < weeklyTestResults.size()) {
                // The redraw is posted so the invalid row is bound again with validation now
                // enabled and shows its error border. The index bounds check above skips this when
                // validate() found no invalid row.
                new Handler().post(() -> uploadMarksAdapter.notifyItemChanged(indexOfInvalidRow));
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle("Error");
                builder.setMessage("Some marks fields are invalid");
                builder.setNegativeButton("OK", (dialog, which) -> dialog.dismiss());
                AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new DefaultOnShowListener());
                dialog.show();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
