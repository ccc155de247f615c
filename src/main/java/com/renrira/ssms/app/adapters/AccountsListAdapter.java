package com.renrira.ssms.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.user.model.User;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The accounts cached on this device under one header (the institute), the current one marked.
 */
public class AccountsListAdapter extends ArrayAdapter<User> implements StickyListHeadersAdapter {
    private long currentUserId;

    public AccountsListAdapter(Context context, List<User> users, long currentUserId) {
        super(context, R.layout.account_list_item, users);
        this.currentUserId = currentUserId;
    }

    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.account_list_item, parent, false);
        User user = getItem(position);
        ((TextView) view.findViewById(R.id.account_name)).setText(user.getName());
        ((TextView) view.findViewById(R.id.account_title)).setText(user.getTitle());
        boolean current = user.getUser_pk() == currentUserId;
        view.findViewById(R.id.account_current).setVisibility(current ? View.VISIBLE : View.GONE);
        view.setActivated(current);
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.account_list_header, parent, false);
        Institute institute = CacheHelper.getInstitute(getContext());
        ((TextView) view.findViewById(R.id.header_title)).setText(institute != null ? institute.getName() : "");
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }
}
