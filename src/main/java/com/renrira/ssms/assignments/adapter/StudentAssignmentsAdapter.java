/*
 * RecyclerView adapter for a day's assignments. Each row shows the subject, title, due date and a
 * colored status badge, and its click launches the detail screen through
 * StudentAssignmentsActivity.launchIntent. The list is replaced through setData.
 */
package com.renrira.ssms.assignments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.assignments.StudentAssignmentDetailActivity;
import com.renrira.ssms.assignments.StudentAssignmentsActivity;
import com.renrira.ssms.assignments.model.StudentAssignment;
import com.renrira.ssms.util.Colors;

import java.util.List;

/**
 * Rows of the day's assignments; a tap opens the assignment through the activity's launcher.
 */
public class StudentAssignmentsAdapter extends RecyclerView.Adapter<StudentAssignmentsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Not final, because setData swaps in a new day's list.
     */
    private List<StudentAssignment> assignments;

    public StudentAssignmentsAdapter(Context context, List<StudentAssignment> assignments) {
        this.context = context;
        this.assignments = assignments;
    }

    /**
     * Does not notify the RecyclerView; the caller has to call a notify method afterwards for the
     * rows to change.
     */
    public void setData(List<StudentAssignment> assignments) {
        this.assignments = assignments;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.student_assignment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StudentAssignment assignment = assignments.get(position);
        holder.subject.setText(assignment.getSubject());
        holder.title.setText(assignment.getTitle());
        holder.dueDate.setText(context.getString(R.string.assignment_due, assignment.getDue_date()));
        // Submitted assignments get a green badge and pending ones a lime badge. The text,
        // background and text color are all chosen from the same flag, so recycled rows never keep
        // a stale color.
        holder.status.setText(assignment.isSubmitted() ? R.string.assignment_submitted : R.string.assignment_pending);
        holder.status.setBackgroundResource(assignment.isSubmitted() ? R.drawable.rounded_all_corners_green : R.drawable.rounded_all_corners_lime);
        holder.status.setTextColor(Colors.getColor(context, assignment.isSubmitted() ? R.color.list_green_on_color : R.color.list_lime_on_color));
        // The context must be a StudentAssignmentsActivity, otherwise the cast throws on click.
        // The listener is reset on every bind, so a recycled row opens its current assignment.
        holder.itemView.setOnClickListener(v ->
                ((StudentAssignmentsActivity) context).launchIntent(StudentAssignmentDetailActivity.getIntent(context, assignment)));
    }

    @Override
    public int getItemCount() {
        return assignments.size();
    }

    /**
     * Caches the four row views so findViewById runs once per created row, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView subject;
        final TextView title;
        final TextView dueDate;
        final TextView status;

        ViewHolder(View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.subject);
            title = itemView.findViewById(R.id.title);
            dueDate = itemView.findViewById(R.id.due_date);
            status = itemView.findViewById(R.id.status);
        }
    }
}
