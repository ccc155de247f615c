/*
 * Shows the Staff object passed in the starting Intent, reusing the student profile layout, and
 * adds a single Subjects tab. start puts the Staff under KEY_STAFF and onCreate reads it back. The
 * Subjects fragment is given the same extras, so it receives the Staff under that key as well.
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
import com.renrira.ssms.staff.adapters.ProfileTabsAdapter;
import com.renrira.ssms.staff.fragments.ProfileSubjectTabFragment;
import com.renrira.ssms.staff.model.Staff;

import java.util.Collections;

/** A member of staff from the directory: photo, name, designation and the Subjects tab. */
public class StaffProfileActivity extends BaseActivity {
    public static final String KEY_STAFF = "staff";

    public static void start(Context context, Staff staff) {
        // Staff travels as a Parcelable extra and is read back with getParcelableExtra in
        // onCreate.
        context.startActivity(new Intent(context, StaffProfileActivity.class).putExtra(KEY_STAFF, staff));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStudentProfileBinding binding = ActivityStudentProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Staff Profile", null, true);
        // The edit container and the extra image view of the shared student layout are hidden
        // here.
        binding.editProfileContainer.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.GONE);
        Staff staff = getIntent().getParcelableExtra(KEY_STAFF);
        binding.studentName.setText(staff.getName());
        // The second line reads "designation, department", e.g. "Teacher, Science".
        binding.studentClass.setText(String.format("%s, %s", staff.getDesignation(), staff.getDepartment()));
        // The default staff picture shows while the photo loads.
        Glide.with(this).load(staff.getPhoto()).placeholder(R.drawable.default_staff).into(binding.studentImage);
        Fragment subjects = new ProfileSubjectTabFragment();
        subjects.setArguments(getIntent().getExtras());
        // One title and one fragment, in matching order, make the single tab.
        binding.viewpager.setAdapter(new ProfileTabsAdapter(getSupportFragmentManager(),
                Collections.singletonList("Subjects"), Collections.singletonList(subjects)));
        binding.profileTabs.setupWithViewPager(binding.viewpager);
    }
}
