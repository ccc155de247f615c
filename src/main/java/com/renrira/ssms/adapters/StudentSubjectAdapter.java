/*
 * Lists a student's subjects with the same row layout and holder as SubjectAdapter, but fills the
 * second line with the teacher instead of the class. The inflater is made once from the
 * constructor's context rather than from each parent.
 */
package com.renrira.ssms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.model.Subject;

import java.util.List;

/** A student's subjects, each with its teacher. */
public class StudentSubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<Subject> subjects;

    public StudentSubjectAdapter(Context context, List<Subject> subjects) {
        this.inflater = LayoutInflater.from(context);
        this.subjects = subjects;
    }

    @NonNull
    @Override
    public SubjectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubjectAdapter.ViewHolder(inflater.inflate(R.layout.subject_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectAdapter.ViewHolder holder, int position) {
        holder.name.setText(subjects.get(position).getName());
        // detail is the row's second text view; here it holds the teacher's name.
        holder.detail.setText(subjects.get(position).getTeacher());
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }
}
