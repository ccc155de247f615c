/*
 * Runs a Runnable when a downward scroll of a RecyclerView with a LinearLayoutManager brings the
 * last adapter item into view, for example to load the next page.
 */
package com.renrira.ssms.common.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OnLastItemVisibleScrollListener extends RecyclerView.OnScrollListener {
    private final Runnable onLastItemVisible;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;

    public OnLastItemVisibleScrollListener(Runnable onLastItemVisible) {
        this.onLastItemVisible = onLastItemVisible;
    }


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Upward or zero scrolls and other layout manager types are ignored.
        if (dy > 0 && layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            visibleItemCount = linearLayoutManager.getChildCount();
            totalItemCount = linearLayoutManager.getItemCount();
            pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

            // For example, 10 attached children, first visible position 90 and 100 items gives 100
            // >= 100, which fires. The check repeats on every further downward scroll event while
            // the end stays visible, so the Runnable must tolerate repeated calls.
            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                onLastItemVisible.run();
            }
        }
    }

}
