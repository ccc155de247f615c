/*
 * RecyclerView adapter over a caller-owned list of message contacts; each row is a padded TextView
 * with the screen name above the display number.
 */
package com.belrozo.videobox.view.sip.sms;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import us.zoom.androidlib.widget.pinnedsectionrecyclerview.BaseRecyclerViewAdapter;

/**
 * Rows of conversation members: name and number.
 */
class MembersAdapter extends BaseRecyclerViewAdapter {
    private final Context context;
    /**
     * Kept by reference, so changes the caller makes to the list appear at the next bind after a
     * notify.
     */
    private final List<PBXMessageContact> data;

    MembersAdapter(Context context, List<PBXMessageContact> data, OnRecyclerViewListener listener) {
        super(listener);
        this.context = context;
        this.data = data;
    }

    Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // 16 dp converted to pixels and truncated; density 3.0 gives 48 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Base-class binding runs before the row text is set.
        super.onBindViewHolder(holder, position);
        PBXMessageContact contact = data.get(position);
        ((TextView) holder.itemView).setText(contact.getScreenName() + "\n" + contact.getDisplayPhoneNumber());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
