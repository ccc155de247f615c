/*
 * Feeds a sticky-header list with fee ledger rows grouped by session. Adjacent rows share a header
 * id, the hash of their session string. The header shows the session name and the opening balance
 * from the row at the requested position. Each row is either a transaction, with a tappable
 * summary that expands to details, or a footer that shows credit, debit and closing totals
 * instead. The expanded flag lives on each model object, so it survives view reuse and scrolling.
 */
package com.renrira.ssms.fees.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.renrira.ssms.R;
import com.renrira.ssms.model.LedgerFeeTransaction;
import com.renrira.ssms.util.Util;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class LedgerFeeTransactionAdapter extends ArrayAdapter<LedgerFeeTransaction> implements StickyListHeadersAdapter {

    public LedgerFeeTransactionAdapter(Context context, List<LedgerFeeTransaction> items) {
        super(context, R.layout.fee_ledger_item_layout, items);
    }

    /**
     * Row ids come from the transaction's pk; with hasStableIds returning true the list tracks
     * rows across data changes by these ids, so pk values need to be unique.
     */
    @Override
    public long getItemId(int position) {
        LedgerFeeTransaction item = getItem(position);
        // The assert runs only when assertions are enabled; otherwise a null item fails with a
        // NullPointerException on the next line.
        assert item != null;
        return item.getPk();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fee_ledger_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fee_ledger_item_header, parent, false);
            // Computed once per inflated header: the theme surface color with the elevation
            // overlay for 8dp, which the provider applies only when the theme enables elevation
            // overlays.
            int backgroundColor = new ElevationOverlayProvider(getContext())
                    .compositeOverlayWithThemeSurfaceColorIfNeeded(Util.dpToPx(getContext(), 8));
            convertView.setBackgroundColor(backgroundColor);
            holder = new HeaderViewHolder();
            holder.session = convertView.findViewById(R.id.session);
            holder.openingBalance = convertView.findViewById(R.id.opening_balance_value);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        LedgerFeeTransaction item = getItem(position);
        holder.session.setTag(position);
        holder.session.setText(item.getSession());
        // Opening balance of the row at this position, formatted as rupees.
        holder.openingBalance.setText(Util.formatRupee(getContext(), item.getOpening_balance_value()));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The library treats adjacent rows with equal ids as one group, so rows of a session must
        // be consecutive to share one header, and two session strings with equal hashes would
        // merge.
        LedgerFeeTransaction item = getItem(position);
        return item.getSession().hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Caches every view of the row layout, which has three blocks: a header summary, a collapsible
     * transaction detail block and a footer with totals; bind shows either the footer alone or the
     * header with details.
     */
    private static class ViewHolder {

        View mItemView, headerView, transactionDetailView, footerView;
        TextView closingBalanceView, creditTotalView, debitTotalView;
        TextView dateView, nameView, creditView, debitView, balanceView;
        TextView paidAmountLabelView, paidAmountView;
        TextView discountLabelView, discountView;
        TextView receiptNoLabelView, receiptNoView;
        TextView classNameView, fatherNameView, mobileView;
        ImageView dropDownIconView;

        public ViewHolder(View itemView) {
            mItemView = itemView;

            receiptNoView = mItemView.findViewById(R.id.receipt_no);
            classNameView = mItemView.findViewById(R.id.class_name);
            fatherNameView = mItemView.findViewById(R.id.father_name);
            mobileView = mItemView.findViewById(R.id.mobile);
            receiptNoLabelView = mItemView.findViewById(R.id.receipt_no_label);
            discountView = mItemView.findViewById(R.id.discount);
            discountLabelView = mItemView.findViewById(R.id.discount_label);
            paidAmountLabelView = mItemView.findViewById(R.id.paid_amount_label);
            paidAmountView = mItemView.findViewById(R.id.paid_amount);
            nameView = mItemView.findViewById(R.id.name);
            creditView = mItemView.findViewById(R.id.credit);
            debitView = mItemView.findViewById(R.id.debit);
            dateView = mItemView.findViewById(R.id.date);
            balanceView = mItemView.findViewById(R.id.balance);
            dropDownIconView = mItemView.findViewById(R.id.drop_down_icon);
            debitTotalView = mItemView.findViewById(R.id.debit_total);
            creditTotalView = mItemView.findViewById(R.id.credit_total);
            closingBalanceView = mItemView.findViewById(R.id.closing_balance);
            headerView = mItemView.findViewById(R.id.header);
            transactionDetailView = mItemView.findViewById(R.id.transaction_detail_view);
            footerView = mItemView.findViewById(R.id.footer);
        }

        public void bind(LedgerFeeTransaction item) {
            // Footer rows show only the totals block and return early, leaving the other fields
            // and any earlier header click listener in place; the header is hidden, so that
            // listener cannot be reached.
            if(item.isFooter()){
                Context context = mItemView.getContext();
                creditTotalView.setText(Util.formatRupee(context, item.getCredit_total()));
                debitTotalView.setText(Util.formatRupee(context, item.getDebit_total()));
                closingBalanceView.setText(Util.formatRupee(context, item.getClosing_balance()));
                transactionDetailView.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
                footerView.setVisibility(View.VISIBLE);
                return;
            }
            // A tap changes detail visibility and the arrow icon on the views at once, then flips
            // the model flag so a later bind restores the same state.
            headerView.setOnClickListener( view -> {
                if (item.isExpanded()) {
                    transactionDetailView.setVisibility(View.GONE);
                    Drawable drawable = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_keyboard_arrow_down);
                    dropDownIconView.setImageDrawable(drawable);
                } else {
                    transactionDetailView.setVisibility(View.VISIBLE);
                    Drawable drawable = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_baseline_keyboard_arrow_up_24);
                    dropDownIconView.setImageDrawable(drawable);
                }
                item.setExpanded(!item.isExpanded());
            });
            // The stored expanded state is applied on every bind because a reused view may still
            // show the previous row's state.
            if (item.isExpanded()) {
                transactionDetailView.setVisibility(View.VISIBLE);
                Drawable drawable = AppCompatResources.getDrawable(mItemView.getContext(), R.drawable.ic_baseline_keyboard_arrow_up_24);
                dropDownIconView.setImageDrawable(drawable);
            } else {
                transactionDetailView.setVisibility(View.GONE);
                Drawable drawable = AppCompatResources.getDrawable(mItemView.getContext(), R.drawable.ic_keyboard_arrow_down);
                dropDownIconView.setImageDrawable(drawable);
            }
            // Set explicitly because this view may last have shown a footer row.
            headerView.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.GONE);
            creditView.setText(Util.formatRupee(mItemView.getContext(), item.getCredit()));
            debitView.setText(Util.formatRupee(mItemView.getContext(), item.getDebit()));
            // The voucher date string is parsed and reformatted with a two-digit day, abbreviated
            // month name and four-digit year, separated by dashes.
            dateView.setText(Util.formatDate(Util.convertToDate(item.getVoucher_date()), "dd-MMM-yyyy"));
            nameView.setText(item.getName());
            balanceView.setText(Util.formatRupee(mItemView.getContext(), item.getBalance()));
            classNameView.setText(item.getClass_name());
            fatherNameView.setText(item.getFather_name());
            mobileView.setText(item.getMobile());

            // Receipt number, discount and paid amount are optional: each shows with its label
            // only for a non-null, non-empty string, and is hidden with its label otherwise so a
            // reused row shows no stale value.
            if (item.getReceipt_no() != null && item.getReceipt_no().length() > 0) {
                receiptNoView.setText(item.getReceipt_no());
                receiptNoView.setVisibility(View.VISIBLE);
                receiptNoLabelView.setVisibility(View.VISIBLE);
            } else {
                receiptNoView.setVisibility(View.GONE);
                receiptNoLabelView.setVisibility(View.GONE);
            }
            if (item.getDiscount() != null && item.getDiscount().length() > 0) {
                discountView.setText(Util.formatRupee(mItemView.getContext(), item.getDiscount()));
                discountView.setVisibility(View.VISIBLE);
                discountLabelView.setVisibility(View.VISIBLE);
            } else {
                discountView.setVisibility(View.GONE);
                discountLabelView.setVisibility(View.GONE);
            }
            if (item.getPaid_amount() != null && item.getPaid_amount().length() > 0) {
                paidAmountView.setText(Util.formatRupee(mItemView.getContext(), item.getPaid_amount()));
                paidAmountView.setVisibility(View.VISIBLE);
                paidAmountLabelView.setVisibility(View.VISIBLE);
            } else {
                paidAmountView.setVisibility(View.GONE);
                paidAmountLabelView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Holds the two header text views; created on inflation and kept in the header view's tag.
     */
    private static class HeaderViewHolder {
        TextView session, openingBalance;
    }

}
