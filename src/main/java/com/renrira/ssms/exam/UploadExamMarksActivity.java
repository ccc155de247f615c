/*
 * Loads the student rows of exam "pk", shows them for editing through UploadExamMarksAdapter, and
 * uploads them from the check menu item. The adapter and the fetch share the examResults list: the
 * fetch appends to it and then notifies the adapter. The check item clears focus and asks
 * adapter.validate(). If the rows are valid, upload() posts them all as one JSON payload and, on
 * success, finishes with RESULT_OK; if not, an error dialog stays on this screen.
 */
package com.renrira.ssms.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.exam.adapters.UploadExamMarksAdapter;
import com.renrira.ssms.extended.DataCallback;
import com.renrira.ssms.helper.util.DefaultOnShowListener;
import com.renrira.ssms.model.ExamResult;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * The exam counterpart of UploadMarksActivity, on the same layout: loads exam "pk"'s rows, checks
 * them all and uploads them, then finishes with RESULT_OK.
 */
public class UploadExamMarksActivity extends BaseActivity {
    /**
     * This same list is passed to the adapter, so appending here and then calling
     * notifyDataSetChanged is how rows reach the screen.
     */
    private final List<ExamResult> examResults = new ArrayList<>();
    private UploadExamMarksAdapter adapter;
    private int examPk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_marks);
        setupToolbar("Upload Result", null, true);
        Intent intent = getIntent();
        // 0 when the extra is missing.
        examPk = intent.getIntExtra("pk", 0);
        // 0 when the extra is missing; it becomes the header text "Marks (50.0)" for 50.
        double maxMarks = intent.getDoubleExtra("MaxMarks", 0);
        ((TextView) findViewById(R.id.test_name)).setText(intent.getStringExtra("ClassName") + " (" + intent.getStringExtra("TestName") + ")");
        ((TextView) findViewById(R.id.marks_from)).setText("Marks (" + maxMarks + ")");
        // "0.##" shows up to two decimals and drops trailing zeros: 45.5 gives "45.5" and 45.0
        // gives "45".
        adapter = new UploadExamMarksAdapter(this, examResults, maxMarks, true, new DecimalFormat("0.##"));
        RecyclerView recyclerView = findViewById(R.id.test_marks_list_view);
        View listHeader = findViewById(R.id.list_header);
        // Measuring with 0 (UNSPECIFIED) both ways gives the header's natural height before
        // layout; the top padding then starts the first row below the header.
        listHeader.measure(0, 0);
        recyclerView.setPadding(0, listHeader.getMeasuredHeight(), 0, 0);
        recyclerView.setAdapter(adapter);

        showProgress(true);
        ServiceLoader.createService(AppService.class).examResult("mobile", Util.getUser(this).getToken(), examPk)
                .enqueue(new CallbackHandler<ExamResult[]>(this, true, ExamResult[].class) {
                    @Override
                    protected void success(ExamResult[] results) {
                        showProgress(false);
                        // addAll appends; the list starts empty because the fetch is made once,
                        // from onCreate.
                        examResults.addAll(Arrays.asList(results));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void failure(Throwable t) {
                        // Both failure paths only hide the progress; they show no message here.
                        showProgress(false);
                    }

                    @Override
                    protected void failure(Response<okhttp3.ResponseBody> response) {
                        showProgress(false);
                    }
                });
    }

    private void upload() {
        // Each row carries student_pk, status and marks, in examResults order.
        JsonArray rows = new JsonArray();
        for (ExamResult result : examResults) {
            JsonObject row = new JsonObject();
            row.addProperty("student_pk", result.getStudent_pk());
            row.addProperty("status", result.getStatus());
            row.addProperty("marks", result.getMarks());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("exam_pk", examPk);
        data.add("student_array", rows);
        showProgress(true);
        // The payload is sent as JSON text, shaped like
        // {"exam_pk":12,"student_array":[{"student_pk":...,"status":...,"marks":...}]}.
        ServiceLoader.createService(AppService.class).uploadExamResult("mobile", Util.getUser(this).getToken(), data.toString())
                .enqueue(new DataCallback<JsonObject>(this) {
                    @Override
                    protected void success(Response<JsonObject> response) {
                        showProgress(false);
                        Toast.makeText(getApplicationContext(), "Result Uploaded Successfully", Toast.LENGTH_LONG).show();
                        // RESULT_OK reaches a caller that started this screen for a result.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void failure(Throwable t) {
                        // A transport failure only hides the progress, with no message.
                        showProgress(false);
                    }

                    @Override
                    protected void failure(Response<JsonObject> response) {
                        showProgress(false);
                        // Only an HTTP error answer gets this message.
                        showMessage("Could not upload the result");
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_check, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_check) return super.onOptionsItemSelected(item);
        // Focus is cleared first, so the field being edited gets its focus-loss callbacks before
        // validate() runs.
        View focus = getCurrentFocus();
        if (focus != null) focus.clearFocus();
        // The upload happens only when every row passes the adapter's check.
        if (adapter.validate()) {
            upload();
        } else {
            AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                    .setTitle("Error")
                    .setMessage("Some marks fields are invalid")
                    .setNegativeButton("OK", (d, which) -> d.dismiss())
                    .create();
            dialog.setOnShowListener(new DefaultOnShowListener());
            dialog.show();
        }
        return true;
    }
}
