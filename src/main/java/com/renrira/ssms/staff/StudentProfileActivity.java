/*
 * Takes a student's pk from the starting Intent and fetches the profile through
 * StaffServiceRepository; once the profile arrives, it fills the header and two tabs. The Details
 * tab is built with three flags from the staff permissions, and the Subjects tab gets the profile
 * as an argument. A null profile leaves the screen showing only a message.
 */
package com.renrira.ssms.staff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityStudentProfileBinding;
import com.renrira.ssms.model.StudentProfile;
import com.renrira.ssms.staff.adapters.ProfileTabsAdapter;
import com.renrira.ssms.staff.fragments.StudentProfileDetailTabFragment;
import com.renrira.ssms.staff.fragments.StudentProfileSubjectTabFragment;
import com.renrira.ssms.staff.service.StaffServiceRepository;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.util.UserPermissionMap;

import java.util.Arrays;

/** One student's profile, loaded from the server: the Details and Subjects tabs. */
public class StudentProfileActivity extends BaseActivity {
    /**
     * The extra under which start passes the pk.
     */
    public static final String KEY_PK = "student_profile_pk";

    private ActivityStudentProfileBinding binding;

    public static void start(Context context, long studentProfilePk) {
        context.startActivity(new Intent(context, StudentProfileActivity.class).putExtra(KEY_PK, studentProfilePk));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Student Profile", null, true);
        binding.editProfileContainer.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.GONE);
        showProgress(true);
        // A missing extra gives pk 0, and that value is still sent in the request.
        new StaffServiceRepository(this).studentProfile(getIntent().getLongExtra(KEY_PK, 0), profile -> {
            hideProgress();
            if (profile == null) {
                showMessage("The profile could not be loaded");
            } else {
                show(profile);
            }
        });
    }

    private void show(StudentProfile profile) {
        binding.studentName.setText(profile.getName());
        binding.studentClass.setText(profile.getClass_name());
        Glide.with(this).load(profile.getImage()).placeholder(R.drawable.default_student).into(binding.studentImage);
        // Without staff permissions, a new StaffUserPermissions supplies the flags.
        StaffUserPermissions permissions = UserPermissionMap.from(this).getStaffPermissions().orElse(new StaffUserPermissions());
        Bundle args = new Bundle();
        // The Subjects fragment is handed the profile under the key "student".
        args.putParcelable("student", profile);
        Fragment subjects = new StudentProfileSubjectTabFragment();
        subjects.setArguments(args);
        // Titles and fragments pair by position, with Details first and Subjects second. The
        // Details fragment gets the contact, student credential and guardian image permissions, in
        // that order.
        binding.viewpager.setAdapter(new ProfileTabsAdapter(getSupportFragmentManager(), Arrays.asList("Details", "Subjects"),
                Arrays.asList(StudentProfileDetailTabFragment.newInstance(profile, permissions.isShowContact(),
                        permissions.isShowStudentCredential(), permissions.isEditStudentGuardianImage()), subjects)));
        binding.profileTabs.setupWithViewPager(binding.viewpager);
    }
}
