/*
 * Feeds a StickyListHeadersListView with fee receipts. Callers fill the internal list through
 * clear and addAll, and each of these notifies the list to redraw. The list calls getView for each
 * receipt card and getHeaderView and getHeaderId for the date headers above them. Rows keep the
 * order of the addAll calls, and neighbouring rows with the same date share a header id, so they
 * group under one header.
 */
package com.renrira.ssms.fees.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.databinding.FeeCollectionReceiptItemBinding;
import com.renrira.ssms.fees.model.FeeReceiptCollection;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Receipts under a sticky header per receipt date; rows arrive ordered by date.
 */
public class FeeCollectionReceiptsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Only clear and addAll change this list, and both call notifyDataSetChanged, so the view
     * never holds stale counts.
     */
    private final List<FeeReceiptCollection> items = new ArrayList<>();

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends FeeReceiptCollection> receipts) {
        items.addAll(receipts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FeeReceiptCollection getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the receipts' pk values, so two rows carrying the same pk report the same
        // id.
        return getItem(position).getPk();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound again rather than inflated, which saves layout work while
        // scrolling; every field below is set on each call, so no value from the previous receipt
        // remains.
        FeeCollectionReceiptItemBinding binding = convertView == null
                ? FeeCollectionReceiptItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : FeeCollectionReceiptItemBinding.bind(convertView);
        FeeReceiptCollection item = getItem(position);
        binding.receiptId.setText(item.getReceiptNo());
        binding.receiptAmount.setText(item.getAmount());
        // A suspense receipt gets a suffix, for example a Cheque mode shows as "Cheque
        // (suspense)"; the colour test below reads the raw mode, so a suspense Cash receipt still
        // gets the green chip.
        binding.mode.setText(item.isSuspense() ? item.getMode() + " (suspense)" : item.getMode());
        // Cash and the other modes in different colours.
        binding.mode.setChipBackgroundColor(ColorStateList.valueOf(Colors.getColor(parent, "Cash".equals(item.getMode()) ? R.color.light_green : R.color.light_orange)));
        binding.studentInfo.setText(String.format("%s (%s)", item.getName(), item.getAdmissionNo()));
        binding.studentClass.setText(item.getClassName());
        binding.session.setText(item.getSession());
        binding.sessionAmount.setText(String.format("%s: %s", item.getSessionAmountLabel(), item.getSessionAmount()));
        return binding.getRoot();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView header = (TextView) convertView;
        if (header == null) {
            header = new TextView(parent.getContext());
            // 8 dp is converted to pixels and doubled sideways, giving 16 dp left and right and 8
            // dp top and bottom. This is set only when a header is created, and recycled headers
            // keep it.
            int padding = (int) Util.dpToPx(parent.getContext(), 8);
            header.setPadding(padding * 2, padding, padding * 2, padding);
        }
        header.setText(getItem(position).getDate());
        return header;
    }

    @Override
    public long getHeaderId(int position) {
        // Equal date strings give equal ids, which is what joins adjacent rows under one header; a
        // change of date between neighbours starts a new header.
        return getItem(position).getDate().hashCode();
    }
}
