/*
 * Fetches the staff list once through StaffServiceRepository and shows it with StaffListAdapter in
 * the shared student list layout, opening StaffProfileActivity for a tapped row. The permission to
 * show contacts is read before the request and passed to the adapter.
 */
package com.renrira.ssms.staff;

import android.os.Bundle;
import android.view.View;

import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityStudentListBinding;
import com.renrira.ssms.staff.adapters.StaffListAdapter;
import com.renrira.ssms.staff.service.StaffServiceRepository;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.util.UserPermissionMap;

/** The staff directory under department headers; a tap opens the member's profile. */
public class StaffListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStudentListBinding binding = ActivityStudentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Staff", null, true);
        // The shared layout's class spinner is not used on this screen.
        binding.classSection.setVisibility(View.GONE);
        // Without staff permissions, contacts stay hidden.
        boolean showContact = UserPermissionMap.from(this).getStaffPermissions().map(StaffUserPermissions::isShowContact).orElse(false);
        showProgress(true);
        new StaffServiceRepository(this).staffList(staff -> {
            hideProgress();
            if (staff.isEmpty()) showMessage("No record found.");
            // The adapter and click listener are set up inside the callback, so rows can be tapped
            // only after the list arrives; the tapped row's Staff is passed whole to the profile.
            StaffListAdapter adapter = new StaffListAdapter(this, staff, showContact);
            binding.studentList.setAdapter(adapter);
            binding.studentList.setOnItemClickListener((parent, view, position, id) ->
                    StaffProfileActivity.start(this, adapter.getItem(position)));
        });
    }
}
