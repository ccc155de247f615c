/*
 * Shows a staff member's subjects as a vertical list, taking the Staff from the "staff" argument
 * and handing its subject list to SubjectAdapter.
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
import com.renrira.ssms.adapters.SubjectAdapter;
import com.renrira.ssms.staff.model.Staff;

public class ProfileSubjectTabFragment extends Fragment {
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.profile_subjects_fragment, container, false);
        // Expects a Staff parcelable under the "staff" key, which is read only when arguments
        // exist.
        Staff staff = getArguments() != null?getArguments().getParcelable("staff"):null;


        RecyclerView rv = root.findViewById(R.id.subject_list_rv);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(llm);
        // A fixed size tells RecyclerView that item changes never alter its own dimensions, so it
        // can skip a full re-layout when they happen.
        rv.setHasFixedSize(true);

        rv.setAdapter(new SubjectAdapter(staff.getSubjects()));
        return root;
    }
}
