package com.renrira.ssms.common.util;

import android.view.View;
import android.widget.AbsListView;

/**
 * Reports the first visible item of a list and the top of its view on every scroll.
 */
public abstract class OnScrollChangeListener implements AbsListView.OnScrollListener {

    public abstract void onScroll(int firstVisibleItem, int visibleItemTop);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        onScroll(firstVisibleItem, first == null ? 0 : first.getTop());
    }
}
