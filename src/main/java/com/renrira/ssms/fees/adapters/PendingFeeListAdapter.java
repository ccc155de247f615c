/*
 * Lists students with pending fees in a RecyclerView, grouped by class name, with a sticky header
 * for the current class. Rows sit in one flat list in which the first student of each class is
 * stored twice: the first copy is drawn as a class header and the second as a normal student row.
 * A position is a header when the row before it has a different class or there is none, and the
 * sticky-header decoration uses the same test to find and bind the header above any position.
 * Student rows open a detail screen on tap and dial the student's contacts from the mobile view.
 */
package com.renrira.ssms.fees.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.renrira.ssms.R;
import com.renrira.ssms.extended.DialContactsClickListener;
import com.renrira.ssms.extended.StickHeaderItemDecoration;
import com.renrira.ssms.fees.StudentFeesDetailActivity;
import com.renrira.ssms.fees.model.StudentFeeDue;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PendingFeeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Flat list of rows including the duplicated header entries; indexes here are adapter
     * positions.
     */
    private final List<StudentFeeDue> list;

    public PendingFeeListAdapter() {
        list = new ArrayList<>();
    }

    /**
     * Returns null for out-of-range positions, so the neighbours of the first and last rows can be
     * looked up without bounds checks.
     */
    protected StudentFeeDue getItem(int position) {
        if (position < 0 || position >= list.size()) return null;
        return list.get(position);
    }

    /**
     * Appends in iteration order, then announces one inserted range covering all new rows, header
     * copies included; for example, two students of a new class added after 5 rows make 3 rows,
     * notified as positions 5 to 7.
     */
    public void addItems(Collection<StudentFeeDue> items) {
        int previousCount = getItemCount();
        items.iterator().forEachRemaining(this::addItemInternal);
        notifyItemRangeInserted(previousCount, getItemCount() - previousCount);
    }

    /**
     * Compares only with the current last row, so items must arrive sorted by class; a class that
     * shows up again later starts another header. Adding the item twice when it starts a section
     * creates the header copy.
     */
    private void addItemInternal(StudentFeeDue item){
        StudentFeeDue lastItem = getItem(getItemCount() - 1);
        if(!areItemsBelongsToSameSection(lastItem, item)) {
            list.add(item);
        }
        list.add(item);
    }

    private boolean areItemsBelongsToSameSection(StudentFeeDue a, StudentFeeDue b){
        // A null on either side counts as a different section, which makes position 0 always a
        // header.
        return a != null && b != null && (getHeaderId(a) == getHeaderId(b));
    }

    private int getHeaderId(StudentFeeDue item){
        // Sections are compared by the hash of the class name, so different names with equal
        // hashes would merge.
        return item.getClass_name().hashCode();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types fall back to a student row.
        if(viewType == ItemViewHolder.TYPE) return ItemViewHolder.create(parent);
        if(viewType == HeaderViewHolder.TYPE) return HeaderViewHolder.create(parent);
        return ItemViewHolder.create(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // For rows of classes X, X, Y, Y: position 0 has no predecessor and is a header, 1 matches
        // 0 and is a student, 2 differs from 1 and is a header, 3 is a student.
        StudentFeeDue a = getItem(position-1), b= getItem(position);
        return areItemsBelongsToSameSection(a, b) ? ItemViewHolder.TYPE : HeaderViewHolder.TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StudentFeeDue item = getItem(position);
        if(item == null) return;
        if(holder instanceof ItemViewHolder){
            ((ItemViewHolder) holder).bind(item);
        } else if(holder instanceof HeaderViewHolder){
            ((HeaderViewHolder) holder).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void clear() {
        int previousSize = getItemCount();
        list.clear();
        notifyItemRangeRemoved(0, previousSize);
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks back until a header; it stops at 0 at the latest, since the first row has no
        // predecessor and is always a header. The cost grows with the section's length.
        int headerPosition = itemPosition;
        while (getItemViewType(headerPosition) != HeaderViewHolder.TYPE) {
            headerPosition--;
        }
        return headerPosition;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        StudentFeeDue item = getItem(headerPosition);
        if(item == null) return;
        // Wraps a new holder around the sticky header view on each call, so it looks up the two
        // text views again and fills them from the header row's item.
        new HeaderViewHolder(header).bind(item);
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return getItemViewType(itemPosition) == HeaderViewHolder.TYPE;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return HeaderViewHolder.LAYOUT;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Model from the last bind, read by the click handler.
         */
        private StudentFeeDue item;

        private static final int LAYOUT = R.layout.pending_fee_item;
        /**
         * View type ids only need to differ from HeaderViewHolder.TYPE.
         */
        public static final int TYPE = 11;

        private final MaterialCardView cardView;
        private final ImageView imageView;
        private final TextView nameView;
        private final View mobileView;
        private final TextView fatherNameView;
        private final TextView amountView,dueDateView, sinceDaysView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            imageView = itemView.findViewById(R.id.image);
            nameView = itemView.findViewById(R.id.name);
            mobileView = itemView.findViewById(R.id.mobile);
            fatherNameView = itemView.findViewById(R.id.father_name);
            amountView = itemView.findViewById(R.id.amount);
            dueDateView = itemView.findViewById(R.id.due_date);
            sinceDaysView = itemView.findViewById(R.id.since_days);
            // Set once per holder; since onClick reads the item field, it follows each rebind.
            cardView.setOnClickListener(this);
        }

        public static ItemViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT, parent, false);
            return new ItemViewHolder(view);
        }

        public void bind(StudentFeeDue item) {
            this.item = item;
            Context context = itemView.getContext();
            // The card shape and background are set on every bind, so a reused row never keeps the
            // previous student's styling.
            tagViewFor(item.getStudentType());
            nameView.setText(item.getName());
            fatherNameView.setText(item.getFather_name());
            sinceDaysView.setText(item.getNo_of_days());
            amountView.setText(Util.formatRupee(context, item.getAmount()));
            dueDateView.setText(item.getDue_date());
            Glide.with(context.getApplicationContext())
                    .load("")
                    .dontAnimate()
                    .into(imageView);
            Glide.with(context.getApplicationContext())
                    .load(item.getImage())
                    .placeholder(R.drawable.default_student)
                    .dontAnimate()
                    .into(imageView);
            mobileView.setOnClickListener(new DialContactsClickListener(item.getContacts()));
        }

        private void tagViewFor(String studentType) {
            ShapeAppearanceModel themeShapeAppearance;
            if (studentType == null) {
                themeShapeAppearance = new ShapeAppearanceModel();
            } else {
                // Any non-null type, known or not, gets a top-left corner sized at 0.2 of the
                // card's size.
                themeShapeAppearance = ShapeAppearanceModel.builder()
                        .setTopLeftCornerSize(new RelativeCornerSize(0.2f)).build();
            }
            cardView.setShapeAppearanceModel(themeShapeAppearance);
            itemView.setBackgroundColor(getColorFor(studentType));
        }

        /**
         * Unknown or null types get a transparent background, so a non-null unknown type has the
         * shaped corner but no color.
         */
        private int getColorFor(String studentType) {
            if (studentType == null) return Color.TRANSPARENT;
            switch (studentType) {
                case StudentFeeDue.StudentType.ACTIVE:
                    return Colors.getColor(itemView, R.color.light_green);
                case StudentFeeDue.StudentType.STRUCK_OFF:
                    return Colors.getColor(itemView, R.color.light_red);
                case StudentFeeDue.StudentType.LEFT:
                    return Colors.getColor(itemView, R.color.light_orange);
                default:
                    return Color.TRANSPARENT;
            }
        }

        @Override
        public void onClick(View v) {
            StudentFeesDetailActivity.start(v.getContext(), item);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder{

        public static final int LAYOUT = R.layout.pending_fee_item_header;
        public static final int TYPE = 22;

        TextView className, classWisePendingFee;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            className = itemView.findViewById(R.id.class_name);
            classWisePendingFee = itemView.findViewById(R.id.class_wise_pending_total);
        }

        public static HeaderViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT, parent, false);
            return new HeaderViewHolder(view);
        }

        public void bind(StudentFeeDue item) {
            className.setText(item.getClass_name());
            // The class total comes from the section-wise due fee carried on the header copy of
            // the section's first student.
            classWisePendingFee.setText(Util.formatRupee(itemView.getContext(), item.getSection_wise_due_fee()));
        }
    }
}
