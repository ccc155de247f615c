/*
 * Lists leave requests with StaffServiceRepository and a two-line ArrayAdapter. Tapping a row
 * opens LeaveRequestDetailActivity for that request's pk.
 */
package com.renrira.ssms.attendance.leave;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.staff.service.StaffServiceRepository;

/** The students' leave requests, newest first; a tap opens the request. Reloaded whenever the screen shows. */
public class LeaveRequestsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_requests);
        setupToolbar("Leave Requests", null, true);
    }

    /**
     * Loading in onResume refreshes the list after returning from the detail screen, where the
     * status may have changed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ListView list = findViewById(R.id.leave_request_list);
        new StaffServiceRepository(this).leaveRequests(requests -> {
            // The adapter is still set for an empty result, so rows left over from an earlier load
            // are cleared.
            if (requests.isEmpty()) showMessage("No record found.");
            // text1 is passed as the view for the default text. getView then overwrites both
            // lines, so toString of the request is never shown.
            list.setAdapter(new ArrayAdapter<LeaveRequest>(this, android.R.layout.simple_list_item_2, android.R.id.text1, requests) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View row = super.getView(position, convertView, parent);
                    LeaveRequest request = getItem(position);
                    ((TextView) row.findViewById(android.R.id.text1)).setText(
                            request.getStudent_name() + " (" + request.getClass_name() + ") · " + request.getStatus());
                    ((TextView) row.findViewById(android.R.id.text2)).setText(
                            request.getFrom_date() + " to " + request.getTo_date() + ": " + request.getReason());
                    return row;
                }
            });
            // The click resolves positions against the list from this load, the same one the
            // adapter shows.
            list.setOnItemClickListener((parent, view, position, id) ->
                    startActivity(LeaveRequestDetailActivity.makeIntent(this, requests.get(position).getPk())));
        });
    }
}
