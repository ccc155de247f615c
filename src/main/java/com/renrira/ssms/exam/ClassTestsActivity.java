/*
 * Lists the staff member's class tests and exams, and opens the marks screen of the one that is
 * tapped. The repository hands the tests to a callback. That callback sets an ArrayAdapter whose
 * rows are filled through StaffClassTestItemBinding, and then sets the click listener. A click
 * opens UploadExamMarksActivity for kind "exam" and UploadMarksActivity otherwise, passing pk,
 * class name, test name and max marks as extras.
 */
package com.renrira.ssms.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.StaffClassTestItemBinding;
import com.renrira.ssms.exam.model.ClassTest;
import com.renrira.ssms.staff.service.StaffServiceRepository;

/** The staff member's class tests and exams; a tap opens the marks screen of the test or exam. */
public class ClassTestsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_tests);
        setupToolbar("Class Tests", null, true);
        ListView list = findViewById(R.id.class_test_list);
        new StaffServiceRepository(this).classTests(tests -> {
            // An empty result still gets an empty adapter; the message only tells the user.
            if (tests.isEmpty()) showMessage("No record found.");
            list.setAdapter(new ArrayAdapter<ClassTest>(this, R.layout.staff_class_test_item, tests) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A recycled row is bound again rather than inflated again; inflating with the
                    // parent but without attaching gives the row the list's layout params.
                    StaffClassTestItemBinding row = convertView == null
                            ? StaffClassTestItemBinding.inflate(getLayoutInflater(), parent, false)
                            : StaffClassTestItemBinding.bind(convertView);
                    ClassTest test = getItem(position);
                    // Reads for example "VI A · Unit Test 1 (Maths)".
                    row.testName.setText(test.getClass_name() + " · " + test.getName() + " (" + test.getSubject() + ")");
                    row.teacher.setText(test.getTeacher());
                    row.dateView.setText(test.getDate());
                    row.maxMarks.setText("Max. Marks: " + test.getMax_marks());
                    return row.getRoot();
                }
            });
            list.setOnItemClickListener((parent, view, position, id) -> {
                // The position indexes the same list the adapter was built from.
                ClassTest test = tests.get(position);
                // Any kind other than "exam", null included, opens UploadMarksActivity.
                Intent intent = new Intent(this, ClassTest.KIND_EXAM.equals(test.getKind()) ? UploadExamMarksActivity.class : UploadMarksActivity.class);
                // pk goes in as an int and MaxMarks as a double, matching the getIntExtra and
                // getDoubleExtra reads in UploadExamMarksActivity.
                intent.putExtra("pk", test.getPk());
                intent.putExtra("ClassName", test.getClass_name());
                intent.putExtra("TestName", test.getName());
                intent.putExtra("MaxMarks", test.getMax_marks());
                startActivity(intent);
            });
        });
    }
}
