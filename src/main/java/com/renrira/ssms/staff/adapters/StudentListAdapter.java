/*
 * Starts empty and is filled by its owner; each row shows a student's photo, name, admission
 * number and father. getHeaderId and getHeaderView both read the class of the row at a position,
 * so StickyListHeaders starts a new header wherever the class changes between neighbouring rows.
 */
package com.renrira.ssms.staff.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.model.StudentProfile;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/** Student rows (photo, name, admission number, father) under a header per class; the list comes sorted by class. */
public class StudentListAdapter extends ArrayAdapter<StudentProfile> implements StickyListHeadersAdapter {

    public StudentListAdapter(Context context) {
        super(context, R.layout.student_list_item, new ArrayList<>());
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Header and row views are recycled; a new view is inflated only when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.student_list_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.class_name)).setText(getItem(position).getClass_name());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The class name's hash is the header id, so rows of one class share a header only when
        // they sit next to each other.
        return getItem(position).getClass_name().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.student_list_item, parent, false);
            // The mobile and new-student views are hidden once, at inflation; every recycled row
            // was made here, so they stay hidden.
            convertView.findViewById(R.id.mobile).setVisibility(View.GONE);
            convertView.findViewById(R.id.new_student).setVisibility(View.GONE);
        }
        StudentProfile student = getItem(position);
        ((TextView) convertView.findViewById(R.id.student_name)).setText(student.getName());
        ((TextView) convertView.findViewById(R.id.admission_no)).setText(student.getAdmission_no());
        ((TextView) convertView.findViewById(R.id.father_name)).setText(student.getFather_name());
        // Glide is tied to the application context rather than the activity, and the default
        // picture shows while the photo loads.
        Glide.with(getContext().getApplicationContext()).load(student.getImage())
                .placeholder(R.drawable.default_student).into((ImageView) convertView.findViewById(R.id.image));
        return convertView;
    }
}
