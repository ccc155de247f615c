/*
 * Loads today's staff attendance from the staff service, fills the present, absent and leave
 * labels, and lists the staff records through a sticky-header adapter. The progress dialog is
 * shown before the request and hidden first in the callback, so it closes both when the reply is
 * null and when it is filled.
 */
package com.renrira.ssms.attendance.staff;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.staff.adapters.StaffOnLeaveAdapter;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.AllStaffAttendance;
import com.renrira.ssms.staff.service.StaffServiceRepository;

import java.time.LocalDate;
import java.util.Arrays;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Today's attendance of all staff: the counts, and the staff under their departments. */
public class StaffAttendanceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_attendence);
        setupToolbar("Staff Attendance", LocalDate.now().toString(), true);
        showProgress("Loading");
        new StaffServiceRepository(this).todayStaffAttendance(today -> {
            hideProgress();
            // A non-null reply must carry integer "present", "absent" and "leave" fields and a
            // "staff" array, which Gson turns into AllStaffAttendance records for the adapter.
            if (today == null) {
                showMessage("No record found.");
                return;
            }
            ((TextView) findViewById(R.id.present_count_text)).setText("Present: " + today.get("present").getAsInt());
            ((TextView) findViewById(R.id.absent_count_text)).setText("Absent: " + today.get("absent").getAsInt());
            ((TextView) findViewById(R.id.leave_count_text)).setText("Leave: " + today.get("leave").getAsInt());
            StickyListHeadersListView list = findViewById(R.id.staff_attendance_list);
            list.setAdapter(new StaffOnLeaveAdapter(this,
                    Arrays.asList(new Gson().fromJson(today.get("staff"), AllStaffAttendance[].class))));
        });
    }
}
