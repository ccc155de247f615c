/*
 * Binds a list of staff members into rows grouped under sticky department headers; each row shows
 * a photo, name, code, designation and an optional call icon. getView and getHeaderView reuse
 * recycled views through small holder classes, and getHeaderId groups rows by department. Each
 * call icon's tag holds its row position, so the shared onClick handler can find the staff member.
 * onClick then builds the contact list through getContactNos and either dials directly or opens a
 * selector dialog.
 */
package com.renrira.ssms.staff.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.staff.model.Staff;
import com.renrira.ssms.util.DialogContactSelectorUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StaffListAdapter extends ArrayAdapter<Staff> implements StickyListHeadersAdapter, View.OnClickListener {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * When false, the call icon stays hidden on every row, even if the staff member has a number.
     */
    private final boolean showContact;
    /**
     * Created on the first click that finds more than one number, then reused for later clicks.
     */
    private DialogContactSelectorUtils selectorUtils;


    public StaffListAdapter(final Context context, final List<Staff> staff, boolean showContact) {
        super(context, R.layout.student_list_header, staff);
        mContext = context;
        this.showContact = showContact;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Uses the staff primary key as the row id. hasStableIds promises that each id stays tied to
     * the same staff member across data changes, so pks must be unique within the list.
     */
    @Override
    public long getItemId(final int position) {
        Staff staff = getItem(position);
        return staff.getPk();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final HeaderViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.student_list_header, parent, false);
            holder = new HeaderViewHolder();
            holder.departmentView = convertView.findViewById(R.id.class_name);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        Staff staff = getItem(position);
        holder.departmentView.setText(staff.getDepartment());
        return convertView;
    }

    /**
     * The header id is the department name's hash, so adjacent rows from the same department share
     * one sticky header.
     */
    @Override
    public long getHeaderId(int position) {
        return getItem(position).getDepartment().hashCode();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.student_list_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.image);
            holder.staffNameView = convertView.findViewById(R.id.student_name);
            holder.staffCodeView = convertView.findViewById(R.id.admission_no);
            holder.mobileView = convertView.findViewById(R.id.mobile);
            holder.studentNewAdmissionView = convertView.findViewById(R.id.new_student);
            holder.staffDesignationView = convertView.findViewById(R.id.father_name);
            // The listener is attached once per inflated row. The position tag set on every bind
            // tells onClick which staff member the recycled icon now belongs to.
            holder.mobileView.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mobileView.setTag(position);
        Staff staff = getItem(position);

        // Clearing the drawable first keeps a recycled row from briefly showing the previous staff
        // member's photo.
        holder.imageView.setImageDrawable(null);
        Glide.with(parent.getContext().getApplicationContext())
                .load("")
                .dontAnimate()
                .into(holder.imageView);

        // Shows the default staff drawable until the photo arrives; dontAnimate turns off Glide's
        // transition for rows rebound while scrolling.
        Glide.with(parent.getContext().getApplicationContext())
                .load(staff.getPhoto())
                .placeholder(R.drawable.default_staff)
                .dontAnimate()
                .into(holder.imageView);

        holder.staffNameView.setText(staff.getName());
        holder.staffCodeView.setText(staff.getCode());

        // Only the count matters here. The icon appears only when at least one number exists and
        // showContact is set; a blank mobile, for example, gives 0 and hides it.
        final int numberCount = getContactNos(staff).size();

        if(numberCount > 0) {
            if(showContact) {
                holder.mobileView.setVisibility(View.VISIBLE);
            } else {
                holder.mobileView.setVisibility(View.GONE);
            }
        } else {
            holder.mobileView.setVisibility(View.GONE);
        }
        // The shared row layout's new-admission badge is always hidden for staff.
        holder.studentNewAdmissionView.setVisibility(View.GONE);
        holder.staffDesignationView.setText(staff.getDesignation());

        return convertView;
    }

    /**
     * Handles taps on a row's call icon; views without an Integer tag are ignored. With exactly
     * one number it opens the dialer prefilled through ACTION_DIAL, which places no call by
     * itself. With several numbers it shows the selector dialog, and with none it does nothing.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if(tag != null && tag instanceof Integer){
            Integer pos = (Integer)tag;
            Staff staff = getItem(pos);
            final List<JsonObject> contactNos = getContactNos(staff);
            if (contactNos.size() == 1) {
                final String mobile = contactNos.get(0).getAsJsonObject().get("mobile").getAsString();
                final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                mContext.startActivity(intent);

            } else if (contactNos.size() > 1) {
                if (selectorUtils == null) {
                    selectorUtils = new DialogContactSelectorUtils(mContext);
                }
                selectorUtils.showDialog(contactNos);
            }
        }
    }

    /**
     * Collects the staff member's numbers as JSON objects with "mobile" and "type" keys; onClick
     * reads the "mobile" key back. Only the primary mobile is added, and only when it is non-null
     * and not blank after trimming, so "  " yields an empty list.
     */
    private List<JsonObject> getContactNos(Staff staff) {
        final List<JsonObject> contactNos = new ArrayList<>();

        if(staff.getMobile() != null && staff.getMobile().trim().length() > 0) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile",staff.getMobile() );
            jsonObject.addProperty("type","Primary");
            contactNos.add(jsonObject);
        }

        return contactNos;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    private static class HeaderViewHolder {
        public TextView departmentView;
    }

    private static class ViewHolder {
        private ImageView imageView;
        private TextView staffNameView;
        private TextView staffCodeView;
        private ImageView mobileView;
        private TextView studentNewAdmissionView;
        private TextView staffDesignationView;
    }
}
