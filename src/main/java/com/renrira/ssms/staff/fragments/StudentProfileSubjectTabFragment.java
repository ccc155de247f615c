/*
 * Shows a student's subjects as a vertical list, reading the StudentProfile from the "student"
 * argument and passing its subjects, along with the context, to StudentSubjectAdapter.
 */
package com.renrira.ssms.staff.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.adapters.StudentSubjectAdapter;
import com.renrira.ssms.model.StudentProfile;

public class StudentProfileSubjectTabFragment extends Fragment {
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.student_profile_subjects_fragment, container, false);
        // Arguments holding a StudentProfile under "student" must be set before the view is
        // created, since they are read here directly.
        StudentProfile student = getArguments().getParcelable("student");


        RecyclerView rv = root.findViewById(R.id.subject_list_rv);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(llm);
        // A fixed size lets RecyclerView skip a full re-layout when items change, because its own
        // dimensions never depend on them.
        rv.setHasFixedSize(true);

        rv.setAdapter(new StudentSubjectAdapter(getContext(), student.getSubjects()));
        return root;
    }
}
