/*
 * Binds a list of subjects to two-line rows, with the name above the class name. Its ViewHolder is
 * package-visible, so StudentSubjectAdapter reuses it with the same layout.
 */
package com.renrira.ssms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.model.Subject;

import java.util.List;

/** The subjects a member of staff teaches, each with its class. */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.ViewHolder> {
    private final List<Subject> subjects;

    public SubjectAdapter(List<Subject> subjects) {
        this.subjects = subjects;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context each time without attaching, because RecyclerView
        // adds the row.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(subjects.get(position).getName());
        holder.detail.setText(subjects.get(position).getClassName());
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    /**
     * Shared with StudentSubjectAdapter, so changing these fields or view ids affects both lists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView detail;

        ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in subject_list_item, or these fields are null and binding
            // throws.
            name = itemView.findViewById(R.id.subject_name);
            detail = itemView.findViewById(R.id.subject_detail);
        }
    }
}
