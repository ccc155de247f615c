/*
 * Binds staff attendance records to rows of a sticky-header list, grouped under department
 * headers, with each row showing name, designation, photo and a colour-coded status badge. getView
 * reuses recycled rows through a ViewHolder kept in the view tag. getHeaderView and getHeaderId
 * give rows of the same department one shared header. The call button builds a contact list from
 * the record's mobile and phone numbers. With one number it dials directly, after a CALL_PHONE
 * permission check when hosted in a BaseActivity; with two it shows a selector dialog. Tapping a
 * photo opens an enlarged image dialog, and tapping that image opens the full profile picture
 * screen.
 */
package com.renrira.ssms.attendance.staff.adapters;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnPermissionGrantedListener;
import com.renrira.ssms.ProfilePictureActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.AllStaffAttendance;
import com.renrira.ssms.util.DialogContactSelectorUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StaffOnLeaveAdapter extends ArrayAdapter<AllStaffAttendance> implements StickyListHeadersAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Created on the first tap that finds two contacts, then reused for later taps on any row.
     */
    private DialogContactSelectorUtils selectorUtils;

    public StaffOnLeaveAdapter(Context context, List<AllStaffAttendance> attendanceList) {
        super(context, R.layout.staff_daily_attendance_item, attendanceList);
        mContext = context;
        mInflater =
                (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so the layout is inflated once and
        // its child views are cached in a ViewHolder stored as the tag. Recycled rows read that
        // tag back and skip the findViewById lookups.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.staff_daily_attendance_item, parent, false);
            holder = new ViewHolder();
            holder.designationName = convertView.findViewById(R.id.staff_designation);
            holder.staffName = convertView.findViewById(R.id.staff_name);
            holder.status = convertView.findViewById(R.id.status);
            holder.inTime = convertView.findViewById(R.id.in_time);
            holder.outTime = convertView.findViewById(R.id.out_time);
            holder.imageView = convertView.findViewById(R.id.image);
            holder.call = convertView.findViewById(R.id.mobile);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The time_layout block is hidden on every bind, so a recycled row never shows it in this
        // list.
        convertView.findViewById(R.id.time_layout).setVisibility(View.GONE);

        final AllStaffAttendance staffAttendance = getItem(position);

        // Rows are recycled, so the photo listener is cleared first. Without this, a row whose new
        // record has no image would keep the listener bound to the previous record.
        holder.imageView.setOnClickListener(null);

        if (staffAttendance != null && staffAttendance.isCallingAvailable()) {

            holder.call.setVisibility(View.VISIBLE);
            holder.call.setOnClickListener(null);
            // The position is stored in the tag and read back on click. The listener therefore
            // looks up whichever record the recycled view currently shows, not a value captured at
            // bind time.
            holder.call.setTag(position);

            holder.call.setOnClickListener(view -> {
                if (view.getTag() == null) return;
                if (!(view.getTag() instanceof Integer)) return;

                AllStaffAttendance item = getItem((int) view.getTag());
                List<JsonObject> contacts = null;

                if (item != null) {
                    contacts = getContactNos(item);
                }

                // getContactNos always returns a list, so null here means getItem returned null.
                // An empty list matches neither branch below, and the tap does nothing.
                if (contacts == null) {
                    return;
                }

                // A single number goes to ACTION_DIAL, which opens the dialer prefilled with the
                // tel: URI; a mobile of 12345 gives tel:12345. In a BaseActivity the dial waits
                // for the CALL_PHONE permission callback. Any other context dials straight away.
                if (contacts.size() == 1) {
                    if (mContext instanceof BaseActivity activity) {

                        // contacts is reassigned above, so it is not effectively final. This copy
                        // lets the anonymous listener capture it.
                        List<JsonObject> finalContacts = contacts;
                        activity.checkPermission(Manifest.permission.CALL_PHONE, new OnPermissionGrantedListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent callIntent =
                                        new Intent(Intent.ACTION_DIAL,
                                                Uri.parse("tel:" + finalContacts.get(0).getAsJsonObject().get("mobile").getAsString()));
                                mContext.startActivity(callIntent);
                            }
                        });
                    }
                    else {
                        Intent callIntent =
                                new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + contacts.get(0).getAsJsonObject().get("mobile").getAsString()));
                        mContext.startActivity(callIntent);
                    }
                }


                else if (contacts.size() > 1) {
                    if (selectorUtils == null) {
                        selectorUtils = new DialogContactSelectorUtils(mContext);
                    }

                    selectorUtils.showDialog(contacts);
                }
            });
        }

        else {
            holder.call.setVisibility(View.GONE);
        }

        // Glide loads with the application context, so the request is not tied to this row's
        // activity. The default staff drawable shows until the photo arrives.
        Glide.with(parent.getContext().getApplicationContext()).load(staffAttendance.getImage()).placeholder(R.drawable.default_staff).into(holder.imageView);
        // Only a non-blank image URL makes the photo tappable. A null or blank URL keeps the
        // listener that was cleared above.
        if (staffAttendance.getImage() != null && staffAttendance.getImage().trim().length() > 0) {
            holder.imageView.setOnClickListener(v -> {
                MaterialAlertDialogBuilder imageDialog =
                        new MaterialAlertDialogBuilder(getContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar);

                ImageView dialogImageView = new ImageView(getContext());
                // Opens the profile picture screen with the URL and staff name as extras, then
                // closes this dialog through the dialog field. That field is assigned below,
                // before the dialog is shown and can be tapped.
                dialogImageView.setOnClickListener(v1 -> {
                    Intent profileViewIntent = new Intent(getContext(), ProfilePictureActivity.class);
                    profileViewIntent.putExtra("image", staffAttendance.getImage());
                    profileViewIntent.putExtra("imageInfo", staffAttendance.getName());
                    getContext().startActivity(profileViewIntent);
                    dialog.dismiss();
                });
                dialogImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


                // override caps the decoded image at 500 by 700 pixels, and fitCenter scales the
                // photo inside that box while keeping its aspect ratio.
                Glide.with(parent.getContext().getApplicationContext()).load(staffAttendance.getImage()).placeholder(R.drawable.default_staff).fitCenter().override(500, 700).into(dialogImageView);

                imageDialog.setView(dialogImageView);

                dialog = imageDialog.create();
                dialog.show();
            });
        }

        // String.valueOf turns a null name or designation into the text null instead of throwing.
        holder.staffName.setText(String.valueOf(staffAttendance.getName()));
        holder.designationName.setText(String.valueOf(staffAttendance.getDesignation()));

        // A null or empty time shows --:-- in place of a value.
        if (staffAttendance.getIn_time() != null && !staffAttendance.getIn_time().isEmpty())
            holder.inTime.setText(staffAttendance.getIn_time());
        else
            holder.inTime.setText("--:--");

        if (staffAttendance.getOut_time() != null && !staffAttendance.getOut_time().isEmpty())
            holder.outTime.setText(staffAttendance.getOut_time());
        else
            holder.outTime.setText("--:--");

        // Trimming lets a status with stray spaces still match the labels below. Absence variants
        // get red, present and full day get green, leave variants get lime, and any other text
        // gets the plain bordered background.
        String status =
                staffAttendance.getStatus().trim();

        holder.status.setText(status);
        switch (status) {
            case "Absent", "First Half Absent", "Second Half Absent" -> {
                holder.status.setBackgroundResource(R.drawable.rounded_all_corners_red);
            }
            case "Present", "Full Day" -> {
                holder.status.setBackgroundResource(R.drawable.rounded_all_corners_green);
            }
            case "Leave", "First Half Leave", "Second Half Leave" -> {
                holder.status.setBackgroundResource(R.drawable.rounded_all_corners_lime);
            }
            default -> {
                holder.status.setBackgroundResource(R.drawable.border_1dp_rounded);
            }

        }

        return convertView;
    }

    /**
     * Builds zero, one or two contact objects: the primary mobile first, then the secondary phone,
     * skipping null or empty values. The order matters because the single-contact path dials
     * element 0. For example, mobile 111 with an empty phone yields one Primary entry.
     */
    private List<JsonObject> getContactNos(AllStaffAttendance attendance) {
        List<JsonObject> contactList = new ArrayList<>();

        String primaryMobile = attendance.getMobile();
        String secondaryMobile = attendance.getPhone();

        if (!TextUtils.isEmpty(primaryMobile)) {
            JsonObject contactObj = new JsonObject();
            contactObj.addProperty("mobile", primaryMobile);
            contactObj.addProperty("type", "Primary");
            contactList.add(contactObj);
        }

        if (!TextUtils.isEmpty(secondaryMobile)) {
            JsonObject contactObj = new JsonObject();
            contactObj.addProperty("mobile", secondaryMobile);
            contactObj.addProperty("type", "Secondary");
            contactList.add(contactObj);
        }

        return contactList;
    }

    @Override
    public View getHeaderView(int i, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (null == convertView) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView =
                    inflater.inflate(R.layout.all_staff_attendance_list_header, parent, false);
            holder = new HeaderViewHolder();
            holder.departmentName = convertView.findViewById(R.id.department_name);

            convertView.setTag(holder);
        }
        else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        AllStaffAttendance record = getItem(i);
        // The header shows the department of the row at this position. String.valueOf prints a
        // null department as null.
        holder.departmentName.setText(String.valueOf(record.getDepartment()));

        return convertView;

    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the department name's hash code, so rows with the same department get
        // the same id. The sticky list starts a new header where the id differs from the previous
        // row's.
        return getItem(position)
                .getDepartment()
                .hashCode();
    }

    /**
     * Holds the most recently created image dialog, so the click handler on its image can dismiss
     * it.
     */
    private AlertDialog dialog;

    private static class HeaderViewHolder {
        public TextView departmentName;
    }

    private static class ViewHolder {
        public TextView designationName;
        public TextView staffName;
        public TextView inTime;
        public TextView outTime;
        public TextView status;
        public ImageView imageView;
        /**
         * Typed as a plain View because only its visibility, tag and click listener are used.
         */
        View call;
    }
}
