/*
 * Shows one assignment and lets the student submit it. The assignment arrives as a Serializable
 * extra built by getIntent. Tapping submit posts the assignment pk with the user's token, and a
 * successful reply shows the server message and closes the screen. A failure only removes the
 * progress indicator.
 */
package com.renrira.ssms.assignments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.assignments.model.StudentAssignment;
import com.renrira.ssms.assignments.service.AssignmentService;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.CallResponse;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

import retrofit2.Response;

/**
 * One assignment; marking it submitted returns RESULT_OK so the list reloads.
 */
public class StudentAssignmentDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which the assignment is passed.
     */
    private static final String EXTRA_ASSIGNMENT = "assignment";

    /**
     * StudentAssignment is Serializable, so the whole object travels in the Intent and no fetch is
     * needed here.
     */
    public static Intent getIntent(Context context, StudentAssignment assignment) {
        return new Intent(context, StudentAssignmentDetailActivity.class).putExtra(EXTRA_ASSIGNMENT, assignment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_assignment_detail);
        // Precondition: the activity must be started through getIntent, because the extra is read
        // without a null check.
        StudentAssignment assignment = (StudentAssignment) getIntent().getSerializableExtra(EXTRA_ASSIGNMENT);
        setupToolbar(assignment.getSubject(), null, true);
        ((TextView) findViewById(R.id.title)).setText(assignment.getTitle());
        ((TextView) findViewById(R.id.teacher)).setText(assignment.getTeacher());
        ((TextView) findViewById(R.id.due_date)).setText(getString(R.string.assignment_due, assignment.getDue_date()));
        ((TextView) findViewById(R.id.description)).setText(assignment.getDescription());
        View submit = findViewById(R.id.submit_button);
        // Already submitted assignments get no submit button, so they cannot be submitted twice
        // from this screen.
        submit.setVisibility(assignment.isSubmitted() ? View.GONE : View.VISIBLE);
        submit.setOnClickListener(v -> submit(assignment));
    }

    private void submit(StudentAssignment assignment) {
        showProgress("Submitting...");
        // The request identifies the platform as "mobile" and authenticates with the signed-in
        // user's token.
        ServiceLoader.createService(AssignmentService.class)
                .submitAssignment("mobile", Util.getUser(this).getToken(), assignment.getPk())
                .enqueue(new CallbackHandlerImpl<CallResponse>(this, true, true, CallResponse.class) {
                    @Override
                    protected void success(CallResponse data) {
                        hideProgress();
                        showMessage(data.getMessage());
                        // The result must be set before finish so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    protected void failure(Throwable t) {
                        // Network failure: only the progress goes away; the screen stays open so
                        // the user can try again.
                        hideProgress();
                    }

                    @Override
                    protected void failure(Response<ZResponse> response) {
                        // Error response from the server: handled the same way, leaving the button
                        // in place.
                        hideProgress();
                    }
                });
    }
}
