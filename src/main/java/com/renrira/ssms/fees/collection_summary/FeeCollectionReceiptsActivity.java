/*
 * Shows a paged list of fee receipts under a summary header, loaded from FeesRepository with the
 * current filter. start() passes a date range and session pk, and onCreate turns them into the
 * first filter. onFilterApplied resets paging and the adapter and fetches page 0. Each reply
 * rebinds the header and appends its receipts. hasMoreData, set from the reply's size, gates
 * further loads from the infinite scroll listener. The filter menu item opens the filter screen
 * through filterLauncher, and a RESULT_OK reply replaces the filter and starts again from page 0.
 */
package com.renrira.ssms.fees.collection_summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.util.Pair;
import androidx.transition.AutoTransition;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.android.material.appbar.AppBarLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.common.util.OnScrollChangeListener;
import com.renrira.ssms.fees.adapters.FeeCollectionReceiptsAdapter;
import com.renrira.ssms.fees.model.FeeReceiptCollectionSummary;
import com.renrira.ssms.fees.repository.FeesRepository;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.LocalDateUtils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FeeCollectionReceiptsActivity extends BaseActivity {


    /**
     * Fixed id so getOrCreateFilterMenuItem can find the item again and add it only once.
     */
    private static final int MENU_ID_FILTER = 2;
    public static final String KEY_FROM_DATE = "from_date";
    public static final String KEY_TO_DATE = "to_date";
    public static final String KEY_SESSION_PK = "session_pk";
    /**
     * A reply holding exactly this many receipts is taken to mean more pages may follow.
     */
    public static final int PAGE_SIZE = 20;

    private FeesRepository repository;
    private StickyListHeadersListView listView;
    private AppBarLayout appBarLayout;
    private final FeeCollectionReceiptsAdapter adapter = new FeeCollectionReceiptsAdapter();
    private FeeCollectionReceiptFilter filter;
    private int stickyHeaderColor;
    private FeeSummaryHeaderViewHolder headerView;

    /**
     * dateRange must not be null. The values are read back with getLongExtra, so a null sessionPk
     * arrives as 0.
     */
    public static void start(Context context, Pair<Long, Long> dateRange, Long sessionPk) {
        Intent intent = new Intent(context, FeeCollectionReceiptsActivity.class);
        intent.putExtra(KEY_FROM_DATE, dateRange.first);
        intent.putExtra(KEY_TO_DATE, dateRange.second);
        intent.putExtra(KEY_SESSION_PK, sessionPk);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getOrCreateFilterMenuItem(menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns null for a null menu. Otherwise it returns the existing item, or adds it once with
     * its click handler.
     */
    private MenuItem getOrCreateFilterMenuItem(Menu menu) {
        if (menu == null) {
            return null;
        }
        MenuItem menuItem = menu.findItem(MENU_ID_FILTER);
        if (menuItem == null) {
            menuItem = menu.add(Menu.NONE, MENU_ID_FILTER, Menu.NONE, "Filter");
            menuItem.setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_filter));
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menuItem.setOnMenuItemClickListener(item -> {
                // The current filter is passed in so the filter screen opens with the present
                // choices.
                filterLauncher.launch(FeeCollectionReceiptsFilterActivity.getIntent(this, this.filter));
                return true;
            });
        }
        return menuItem;
    }

    /**
     * Inflated once and reused. onCreate adds its view as the list header, and every reply rebinds
     * the same holder.
     */
    private FeeSummaryHeaderViewHolder getOrCreateHeaderViewHolder() {
        if (headerView == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_collection_amount_summary, listView, false);
            view.setPadding(0, 0, 0, (int) DensityUtils.dpToPx(30));
            this.headerView = new FeeSummaryHeaderViewHolder(view);
        }
        return headerView;
    }

    /**
     * page must be reset before callService, because callService sends the current value and then
     * increments it, so this request asks for page 0.
     */
    private void onFilterApplied() {
        this.page = 0;
        adapter.clear();
        callService(true);
    }

    private void onReceiveResponse(FeeReceiptCollectionSummary summary) {
        // A null reply is dropped after the progress is hidden. page has already moved on and
        // hasMoreData keeps its old value.
        if (summary == null) {
            return;
        }
        List receiptList = CollectionsUtil.emptyOrList(summary.getReceipts());
        // page is incremented as soon as a request is sent, so it is 1 when the first page
        // arrives. The first page animates the whole layout; later pages only fade in.
        Transition transition = this.page == 1 ? new AutoTransition() : new Fade(Fade.IN);
        // Ends any transition still running on the list before starting the next one, so two pages
        // arriving close together do not overlap animations.
        TransitionManager.endTransitions(listView);
        TransitionManager.beginDelayedTransition(listView, transition);
        getOrCreateHeaderViewHolder().bind(summary);
        this.adapter.addAll(receiptList);
        // For example, 20 receipts set it true and allow one more load, while 13 set it false. A
        // last page of exactly 20 costs one extra request, which returns fewer.
        hasMoreData = receiptList.size() == PAGE_SIZE;
    }

    private boolean hasMoreData = false;
    private int page = 0;

    /**
     * Converts the filter into request arguments. The epoch-millisecond range becomes two ISO
     * dates such as 2024-03-01, and a null range or null session sends nulls instead.
     */
    private void callService(boolean showProgress) {
        if (showProgress) {
            this.showProgress("Fetching data...");
        }
        Pair<Long, Long> dateRange = filter.getDateRange();
        String fromDateStr = null;
        String toDateStr = null;
        if (dateRange != null) {
            LocalDate fromDate = LocalDateUtils.toLocalDate(dateRange.first);
            LocalDate toDate = LocalDateUtils.toLocalDate(dateRange.second);
            fromDateStr = fromDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
            toDateStr = toDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
        }
        Long sessionPk = null;
        if (filter.getSession() != null) {
            sessionPk = filter.getSession().getPk();
        }
        // page goes up by one per request; the repository turns it into a row offset. The value
        // sent is the one before the increment, so the requests use pages 0, 1, 2 and so on.
        repository.collectionReceipts(page++,
                PAGE_SIZE,
                fromDateStr,
                toDateStr,
                filter.getMode(),
                filter.isSuspense(),
                sessionPk,
                result -> {
                    // Progress is hidden even for scroll-triggered loads that never showed it.
                    hideProgress();
                    onReceiveResponse(result);
                });
    }

    /**
     * Lifts the app bar once the first visible item's top reaches 0 or above the list top, and
     * drops it when the top moves back below. The lifted flag means setLifted runs only on a
     * change.
     */
    private final AbsListView.OnScrollListener appbarOnScrollListener = new OnScrollChangeListener() {
        private boolean lifted;

        @Override
        public void onScroll(int firstVisibleItem, int visibleItemTop) {
            if (!lifted && visibleItemTop <= 0) {
                appBarLayout.setLifted(true);
                lifted = true;
            } else if (lifted && visibleItemTop > 0) {
                appBarLayout.setLifted(false);
                lifted = false;
            }
        }
    };

    /**
     * PAGE_SIZE / 20 evaluates to 1. The listener's own page argument is ignored; the activity's
     * page counter decides what is requested.
     */
    private final AbsListView.OnScrollListener infiniteScrollListener = new InfiniteScrollListener(PAGE_SIZE / 20) {
        @Override
        public void loadMore(int page, int totalItemsCount) {
            // After a short page no more requests are sent until a new filter resets the state.
            if (hasMoreData) {
                callService(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_collection_receipts);
        this.setupToolbar("Receipts", null, true);
        this.repository = new FeesRepository(this);
        this.listView = findViewById(R.id.receiptList);
        this.appBarLayout = findViewById(R.id.app_bar_layout);

        stickyHeaderColor = Colors.getColorAttr(this, R.attr.listHeaderBackgroundColor);
        listView.setOnScrollListener(infiniteScrollListener);
        // The header is added before setAdapter, the order a ListView needs for header views.
        listView.addHeaderView(getOrCreateHeaderViewHolder().getItemView());
        // Gives the pinned section header an opaque background whenever its offset changes, so
        // rows scrolling under it are hidden.
        listView.setOnStickyHeaderOffsetChangedListener((stickyListHeadersListView, header, offset)
                -> header.setBackgroundColor(stickyHeaderColor));
        listView.setAdapter(adapter);

        long fromDate = getIntent().getLongExtra(KEY_FROM_DATE, 0);
        long toDate = getIntent().getLongExtra(KEY_TO_DATE, 0);
        long sessionPk = getIntent().getLongExtra(KEY_SESSION_PK, 0);

        // The filter is new here, so getSession is always null and a fresh Session gets the passed
        // pk, which is 0 when none was passed.
        this.filter = new FeeCollectionReceiptFilter();
        Session session = filter.getSession();
        if (session == null) {
            session = new Session();
        }
        session.setPk(sessionPk);
        filter.setSession(session);
        filter.setDateRange(Pair.create(fromDate, toDate));
        // Starts the first load with the progress dialog shown.
        onFilterApplied();
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. Any result other than RESULT_OK leaves the filter and list unchanged.
     */
    private final ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    this.filter = FeeCollectionReceiptFilter.fromIntent(result.getData());
                    onFilterApplied();
                }
            });

}
