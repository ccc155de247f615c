/*
 * Loads one leave request by pk and shows its details. Once the request has loaded, it rebuilds
 * the options menu with the status changes still open to it. Choosing one opens
 * LeaveRequestUpdateDialogBuilder, and a successful update sets RESULT_OK and loads the request
 * again. leaveRequest is the state shared between load and the menu.
 */
package com.renrira.ssms.attendance.leave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.util.LeaveRequestUpdateDialogBuilder;
import com.renrira.ssms.databinding.ContentLeaveRequestDetailBinding;
import com.renrira.ssms.staff.service.StaffServiceRepository;

/** One leave request; its menu approves, rejects (with remarks) or cancels it through the update dialog. */
public class LeaveRequestDetailActivity extends BaseActivity {
    /**
     * Intent extra key carrying the request pk.
     */
    private static final String KEY_PK = "leave_request_pk";
    /**
     * The statuses that can be set from this screen. Their exact spelling must match what the
     * server returns, or the current status is not filtered out.
     */
    private static final String[] ACTIONS = {"Approved", "Rejected", "Cancelled"};

    private ContentLeaveRequestDetailBinding binding;
    /**
     * Null until a load finishes or when a load finds nothing; while null, no action items are
     * shown.
     */
    private LeaveRequest leaveRequest;

    public static Intent makeIntent(Context context, long leaveRequestPk) {
        return new Intent(context, LeaveRequestDetailActivity.class).putExtra(KEY_PK, leaveRequestPk);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentLeaveRequestDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Leave Request", null, true);
        load();
    }

    private void load() {
        showProgress("Loading");
        // A missing extra reads as pk 0.
        new StaffServiceRepository(this).leaveRequest(getIntent().getLongExtra(KEY_PK, 0), request -> {
            hideProgress();
            // Assigned before the null check, so a reload that returns nothing also clears the
            // menu actions.
            leaveRequest = request;
            if (request == null) {
                showMessage("No record found.");
                return;
            }
            binding.leaveDetailStatus.setText(request.getStatus());
            binding.leaveDetailStudentName.setText(request.getStudent_name());
            binding.leaveDetailClassName.setText(request.getClass_name());
            binding.leaveDetailFatherName.setText(request.getFather_name());
            binding.leaveDetailGender.setText(request.getGender());
            binding.leaveDetailRequestedDate.setText("Requested on " + request.getRequested_date());
            binding.leaveDetailFromDate.setText("From " + request.getFrom_date());
            binding.leaveDetailToDate.setText("To " + request.getTo_date());
            binding.leaveDetailLeaveDays.setText(request.getLeave_days() + " day(s)");
            binding.leaveDetailReason.setText(request.getReason());
            binding.leaveDetailRemarks.setText(request.getRemarks());
            // Remarks are hidden when they are null or empty.
            binding.remarksView.setVisibility(request.getRemarks() == null || request.getRemarks().isEmpty() ? View.GONE : View.VISIBLE);
            // Rebuilds the menu now that the request and its status are known.
            invalidateOptionsMenu();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before the first load there is no request, so only the default menu is shown.
        if (leaveRequest == null) return super.onCreateOptionsMenu(menu);
        for (String status : ACTIONS) {
            // Skips the current status. An "Approved" request offers Reject and Cancel, and a
            // "Pending" one offers all three.
            if (status.equals(leaveRequest.getStatus())) continue;
            // Maps each status to its verb label: Approved to Approve, Rejected to Reject, and
            // anything else to Cancel.
            menu.add(status.equals("Approved") ? "Approve" : status.equals("Rejected") ? "Reject" : "Cancel")
                    .setOnMenuItemClickListener(item -> {
                        openUpdateDialog(status);
                        return true;
                    });
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void openUpdateDialog(String status) {
        LeaveRequestUpdateDialogBuilder builder = new LeaveRequestUpdateDialogBuilder(this);
        builder.setLeaveRequestPk(leaveRequest.getPk())
                .setLeaveStatus(status)
                .setOnStatusUpdateListener(isChanged -> {
                    // On failure the dialog stays open, so the user can try again.
                    if (!isChanged) {
                        showMessage("Could not update the leave request");
                        return;
                    }
                    builder.dismiss();
                    showMessage("Leave request " + status.toLowerCase());
                    // Lets the caller know that a request changed.
                    setResult(RESULT_OK);
                    // Reloads to show the new status and rebuild the menu without it.
                    load();
                })
                .show();
    }
}
