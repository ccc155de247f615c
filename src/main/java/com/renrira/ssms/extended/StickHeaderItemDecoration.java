/*
 * Draws the header of the section that holds the topmost visible item, pinned over the list, and
 * shifts it up as the next section's header reaches it. The listener says which position heads
 * each item's section, which layout to inflate, how to bind it, and which positions are headers. A
 * single header view is kept and is inflated again only when the layout changes. Each onDrawOver
 * binds, measures and lays out that view, then draws it on the canvas translated by the push
 * offset.
 */
package com.renrira.ssms.extended;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the section at the top of the list pinned over it; the next section's
 * header pushes it up as it arrives.
 */
public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderInterface listener;
    private View header;
    private int headerLayout;

    public StickHeaderItemDecoration(StickyHeaderInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        // NO_POSITION when the list is empty or its top child has no adapter position; nothing is
        // drawn then.
        int topPosition = topChild == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) return;

        int headerPosition = listener.getHeaderPositionForItem(topPosition);
        View current = headerView(parent, headerPosition);
        listener.bindHeaderData(current, headerPosition);
        // The header view is never attached to the RecyclerView, so it must be measured and laid
        // out by hand before it can be drawn.
        layout(parent, current);

        // The child under the pinned header's bottom edge: when it starts the next section, it
        // pushes the pinned header up.
        float offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only the first child whose top lies below the list's top and within the pinned
            // header's bottom is checked. With a 60 px header and the next header's top at 40, the
            // offset is 40 - 60 = -20, so the pinned header is drawn 20 px higher.
            if (child.getTop() > 0 && child.getTop() <= current.getBottom()) {
                int position = parent.getChildAdapterPosition(child);
                // The current header itself never pushes; a child that is not a header leaves the
                // offset at 0.
                if (position != RecyclerView.NO_POSITION && position != headerPosition && listener.isHeader(position)) {
                    offset = child.getTop() - current.getHeight();
                }
                break;
            }
        }
        c.save();
        c.translate(0, offset);
        current.draw(c);
        c.restore();
    }

    private View headerView(RecyclerView parent, int headerPosition) {
        int layout = listener.getHeaderLayout(headerPosition);
        // The view is reused while the layout id is unchanged; the parent is passed only for
        // layout params, since attach is false.
        if (header == null || layout != headerLayout) {
            header = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        return header;
    }

    private void layout(ViewGroup parent, View view) {
        int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        // The width spec is the parent's exact width and the height spec is unbounded;
        // getChildMeasureSpec takes off the parent's padding and applies the view's own layout
        // params.
        int childWidth = ViewGroup.getChildMeasureSpec(width, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(height, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidth, childHeight);
        // The view is placed at 0,0; the canvas translation in onDrawOver does the vertical
        // shifting.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public interface StickyHeaderInterface {
        /** The position of the header of the item's section. */
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);
    }
}
