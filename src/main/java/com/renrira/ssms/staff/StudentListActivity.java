/*
 * Fetches every student once, keeps the full list in students, and builds the class spinner from
 * their class names. The adapter only holds the rows for the chosen spinner entry: each selection
 * clears it and copies in the matching students in their original order. Rows appear only once the
 * spinner reports a selection.
 */
package com.renrira.ssms.staff;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityStudentListBinding;
import com.renrira.ssms.model.StudentProfile;
import com.renrira.ssms.staff.adapters.StudentListAdapter;
import com.renrira.ssms.staff.service.StaffServiceRepository;

import java.util.ArrayList;
import java.util.List;

/** The branch's students under their classes; the spinner narrows them to one class, a tap opens the profile. */
public class StudentListActivity extends BaseActivity {
    /**
     * The first spinner entry; choosing it shows every student.
     */
    private static final String ALL_CLASSES = "All Classes";

    /**
     * The full result from the server; the adapter holds only the rows for the selected class.
     */
    private final List<StudentProfile> students = new ArrayList<>();
    private ActivityStudentListBinding binding;
    private StudentListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Students", null, true);
        adapter = new StudentListAdapter(this);
        binding.studentList.setAdapter(adapter);
        binding.studentList.setOnItemClickListener((parent, view, position, id) ->
                StudentProfileActivity.start(this, adapter.getItem(position).getStudent_profile_pk()));
        showProgress(true);
        new StaffServiceRepository(this).studentList(list -> {
            hideProgress();
            // The spinner is built only after the students arrive, because its entries come from
            // their class names.
            students.addAll(list);
            if (list.isEmpty()) showMessage("No record found.");
            showClasses();
        });
    }

    private void showClasses() {
        // Holds class names in order of first appearance after All Classes; students in A, A, B
        // give All Classes, A, B.
        List<String> classes = new ArrayList<>();
        classes.add(ALL_CLASSES);
        for (StudentProfile student : students) {
            if (!classes.contains(student.getClass_name())) classes.add(student.getClass_name());
        }
        binding.classSection.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, classes));
        binding.classSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String className = classes.get(position);
                // Clearing first keeps earlier selections from piling up. The copy keeps the
                // server's order, and the headers rely on that order to group the classes.
                adapter.clear();
                for (StudentProfile student : students) {
                    if (ALL_CLASSES.equals(className) || className.equals(student.getClass_name())) adapter.add(student);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
