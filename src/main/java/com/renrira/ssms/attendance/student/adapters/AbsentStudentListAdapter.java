/*
 * Fills each row with the student's name, admission number, father's name, absence count and last
 * absent date, and gives rows a header keyed on their class section. The sticky-list library draws
 * a new header wherever the header id changes between neighbouring rows, so equal sections in a
 * run share one header.
 */
package com.renrira.ssms.attendance.student.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.model.AbsentStudent;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/** Absent students under a header per class section (the server sends them sorted by class section). */
public class AbsentStudentListAdapter extends ArrayAdapter<AbsentStudent> implements StickyListHeadersAdapter {

    public AbsentStudentListAdapter(Context context, List<AbsentStudent> students) {
        super(context, R.layout.absent_student_list_item, students);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and only its texts are reset, so every field must be set
        // on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.absent_student_list_item, parent, false);
        }
        AbsentStudent student = getItem(position);
        ((TextView) convertView.findViewById(R.id.student_name)).setText(student.getName());
        ((TextView) convertView.findViewById(R.id.student_detail)).setText(
                String.format("Adm. No. %s · Father: %s", student.getAdmission_no(), student.getFather_name()));
        ((TextView) convertView.findViewById(R.id.absent_days)).setText(
                String.format("Absent %s day(s), last on %s", student.getAbsent_days(), student.getLast_absent_date()));
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.absent_student_list_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.class_section)).setText(getItem(position).getClass_section());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Equal section strings give equal ids, so for example three adjacent "5-A" rows share one
        // "5-A" header.
        return getItem(position).getClass_section().hashCode();
    }
}
