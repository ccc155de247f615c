/*
 * Shows the school's pending fee list for one session and date, loaded from the fee service in
 * pages of 50 rows. onCreate binds views, picks the session from the intent or the user's default,
 * and requests the first page. Scrolling to the last row, a change to the search text, or a filter
 * applied from the bottom sheet then requests further or fresh pages through fetchData. The page
 * counter, the loading flag and hasMoreData are shared by the scroll listener and the response
 * callback, and clearAdapter resets the page counter so that a fresh query starts at offset zero.
 * A collapsible header with totals appears only for staff whose permissions allow the pending fee
 * summary, and it stays collapsed while the search view is open.
 */
package com.renrira.ssms.fees;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.common.util.CurrencyUtils;
import com.renrira.ssms.common.util.OnLastItemVisibleScrollListener;
import com.renrira.ssms.common.util.ResourcesUtil;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.extended.StickHeaderItemDecoration;
import com.renrira.ssms.fees.adapters.PendingFeeListAdapter;
import com.renrira.ssms.fees.adapters.ProgressIndicatorAdapter;
import com.renrira.ssms.fees.model.FeeDueFilterObj;
import com.renrira.ssms.fees.model.SchoolFeeDue;
import com.renrira.ssms.fees.model.StudentFeeDue;
import com.renrira.ssms.fees.service.FeesService;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.UserPermissionMap;
import com.renrira.ssms.util.Util;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SchoolFeeDueActivity extends BaseActivity implements SchoolFeeDueFilterFragment.FilterListener {

    /**
     * Rows per request. addStudents also uses it as a threshold: a page with exactly this many
     * rows means another page may follow.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * One service instance, shared by every instance of this activity.
     */
    private static final FeesService FEE_SERVICE = ServiceLoader.createService(FeesService.class);
    private LinearProgressIndicator progressIndicator;
    private View activeStruckOffAmount;
    private TextView struckOffAmountTotal;
    private TextView activeAmountTotal;
    private View totalDueLayout;
    private View collapsingToolbar;
    private AppBarLayout appBarLayout;
    private TextView struckOffStudentCount;
    private TextView activeStudentCount;
    /**
     * Index of the next page to request. fetchData reads it and then increments it while building
     * the request, so inside a response callback page == 1 marks the first page of the current
     * query.
     */
    private int page;
    private TextView noResult;
    private TextView pendingFee;
    private RecyclerView listView;
    /**
     * The latest request, kept so that the next fetchData can cancel it before starting another.
     */
    private Call<ZResponse> feeDueCall;
    private String searchQuery;
    private User user;
    /**
     * Set once in onCreate from staff permissions. setHeaderViewVisible combines every request
     * with it, so without the permission the header never shows.
     */
    private boolean shouldShowPendingFee;
    private MenuItem filtersMenu;
    MenuItem item_search;

    private final PendingFeeListAdapter adapter = new PendingFeeListAdapter();
    private final StickHeaderItemDecoration STICKY_HEADER_DECOR = new StickHeaderItemDecoration(adapter);
    private final ProgressIndicatorAdapter PROGRESS_ADAPTER = new ProgressIndicatorAdapter();
    /**
     * Student rows followed by the loading-row adapter, so the loading indicator scrolls in after
     * the last student.
     */
    private final ConcatAdapter CONCAT_ADAPTER = new ConcatAdapter(adapter, PROGRESS_ADAPTER);

    SearchView searchView;
    Menu search_menu;
    /**
     * True from the moment a request is built until its success or failure callback. The scroll
     * listener checks it so that reaching the bottom twice does not request the same page twice.
     */
    private boolean loading;
    /**
     * Set by addStudents from the size of each page; a short page turns it off and stops the
     * scroll listener from fetching more.
     */
    boolean hasMoreData = true;

    /**
     * Runs when the last item becomes visible, and requests the next page only when both guards
     * pass.
     */
    private final OnLastItemVisibleScrollListener SCROLL_LISTENER = new OnLastItemVisibleScrollListener(() -> {
        if (!loading && hasMoreData) fetchData();
    });
    /**
     * Makes callSearch ignore its first call; every later call triggers a fresh fetch.
     */
    private boolean isFirstTime = true;
    /**
     * Session, date and pending-fee percentage sent with each request. onFilter replaces the whole
     * object.
     */
    private FeeDueFilterObj filterObj = new FeeDueFilterObj();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fee_due);
        setupToolbar("Fee Due", null, true);
        user = Util.getUser(this);
        bindingViews();
        initializeSession();
        configureRecyclerView(listView);
        // A missing permission set counts as no permission, so the header summary stays off.
        final StaffUserPermissions permissions = UserPermissionMap.from(this)
                                                                  .getStaffPermissions()
                                                                  .orElse(null);
        shouldShowPendingFee = permissions != null && permissions.isShowPendingFeeSummary();
        // Collapses the header before the first response arrives; updateView shows it again once
        // rows come in.
        hideHeaderView();
        fetchData();
    }

    private void bindingViews() {
        progressIndicator = findViewById(R.id.progressIndicator);
        activeStruckOffAmount = findViewById(R.id.activeStruckOffAmount);
        struckOffAmountTotal = findViewById(R.id.struckOffAmountTotal);
        activeAmountTotal = findViewById(R.id.activeAmountTotal);
        totalDueLayout = findViewById(R.id.totalDueLayout);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        appBarLayout = findViewById(R.id.app_bar_layout);
        struckOffStudentCount = findViewById(R.id.struckOffStudentCount);
        activeStudentCount = findViewById(R.id.activeStudentCount);
        noResult = findViewById(R.id.no_result);
        pendingFee = findViewById(R.id.pending_fee);
        listView = findViewById(R.id.pending_fee_list);
    }


    private void hideHeaderView() {
        setHeaderViewVisible(false);
    }

    private void setHeaderViewVisible(boolean visible) {
        // Showing needs both the request and the permission, while hiding always goes through.
        visible = visible & shouldShowPendingFee;
        // beginDelayedTransition must run before the visibility and height changes below, so it
        // can capture the starting layout and animate all of them together over 250 ms.
        final Transition transition = new AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER);
        transition.setDuration(250);
        TransitionManager.beginDelayedTransition(appBarLayout, transition);

        // The collapsed height is the theme's action bar size, or 56 dp if that cannot be read.
        // The expanded header is a fixed 220 dp.
        final int actionBarHeight = (int) ResourcesUtil.getDimension(this, R.attr.actionBarSize, (int) DensityUtils.dpToPx(56));
        final int pendingFeeCollapseHeight = (int) DensityUtils.dpToPx(220);

        activeStruckOffAmount.setVisibility(visible ? View.VISIBLE : View.GONE);
        totalDueLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        collapsingToolbar.getLayoutParams().height = (visible) ? pendingFeeCollapseHeight : actionBarHeight;
    }

    private void showHeaderView() {
        setHeaderViewVisible(true);
    }

    private void initializeSession() {
        // The caller may pass a session_pk extra; without one, the user's current session is used.
        // A pk that matches none of the user's sessions yields an empty Session, and fetchData
        // sends no session when the pk is not positive.
        final long expectedSessionPk = getIntent().getLongExtra("session_pk", user.getSession_pk());
        final Session session = CollectionsUtil.emptyOrList(user.getSessions())
                                               .stream()
                                               .filter(s -> s.getPk() == expectedSessionPk)
                                               .findFirst()
                                               .orElse(new Session());
        filterObj.setSession(session);
        // The date is today, capped at the session's last day, so for a session that has already
        // ended the report is taken as of its end date.
        filterObj.setDate(Math.min(new Date().getTime(), filterObj.getSession().getSessionDateRange().second));
    }

    private void configureRecyclerView(RecyclerView listView) {
        // The sticky header decoration reads from the student adapter alone, while the
        // RecyclerView is fed the concatenated adapter.
        listView.addItemDecoration(STICKY_HEADER_DECOR);
        listView.addOnScrollListener(SCROLL_LISTENER);
        listView.setAdapter(CONCAT_ADAPTER);
    }


    private void setSearchToolbar() {
        search_menu = toolbar.getMenu();
        item_search = search_menu.findItem(R.id.action_search);
        item_search.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                hideHeaderView();
                // Filters are hidden while searching. filtersMenu is assigned in
                // onCreateOptionsMenu before this listener is attached.
                filtersMenu.setVisible(false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                filtersMenu.setVisible(true);
                showHeaderView();
                return true;
            }
        });
        initSearchView();
    }

    private void initSearchView() {
        searchView = (SearchView) search_menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                callSearch(query);
                // Submit also calls callSearch, which repeats a request for text that the change
                // events may already have sent, and then clears focus from the field.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                callSearch(newText);
                return true;
            }

            // Each accepted query resets paging and the list, shows the top progress bar and
            // fetches page one. An empty query makes the response handler treat the results as an
            // unfiltered list again.
            public void callSearch(String query) {
                // The first call, whatever its text, only flips the flag and loads nothing.
                if (!isFirstTime) {
                    searchQuery = query;
                    clearAdapter();
                    progressIndicator.show();
                    fetchData();
                }
                isFirstTime = false;
            }
        });
    }

    /**
     * Resetting to page zero makes the next fetchData request offset 0, and its response counts as
     * the first page. hasMoreData is left as it is until the next rows arrive.
     */
    private void clearAdapter() {
        page = 0;
        PROGRESS_ADAPTER.hideProgressIndicator();
        adapter.clear();
        noResult.setVisibility(View.GONE);
    }


    /**
     * Reveals or hides viewID with a circular animation centred on an action button counted from
     * the right edge, with a radius equal to that centre's x. The status bar turns grey while the
     * animation runs and takes a themed colour afterwards.
     */
    public void circleReveal(final int viewID, final int posFromRight, boolean containsOverflow, final boolean isShow) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.material_grey_500));
        final View myView = findViewById(viewID);

        int width = myView.getWidth();

        // With button width w and posFromRight 1, width drops by w - w/2, which lands on the
        // centre of the rightmost button. With posFromRight 2 it drops by 2w - w/2, the centre of
        // the second button. Integer division rounds the half button down.
        if (posFromRight > 0) width -= (posFromRight * getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)) - (getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);

        // An overflow button sits at the far right, so its width is removed as well.
        if (containsOverflow) width -= getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);

        int cx = width;
        int cy = myView.getHeight() / 2;

        Animator anim;
        // Showing grows the circle from 0 to width, and hiding shrinks it from width to 0.
        if (isShow) anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, (float) width);
        else anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, (float) width, 0);

        anim.setDuration(245);

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // A hidden view is made invisible only after the shrink finishes; otherwise it
                // would vanish before the animation could be seen.
                if (!isShow) {
                    myView.setVisibility(View.INVISIBLE);
                } else {
                    getWindow().setStatusBarColor(MaterialColors.getColor(SchoolFeeDueActivity.this, R.attr.colorGrey4, Color.TRANSPARENT));
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (!isShow)
                    getWindow().setStatusBarColor(MaterialColors.getColor(SchoolFeeDueActivity.this, R.attr.colorSurface, Color.TRANSPARENT));
            }
        });


        // The view must be visible before a reveal starts, or the growing circle would show
        // nothing.
        if (isShow) myView.setVisibility(View.VISIBLE);
        anim.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_school_fee, menu);
        // Stored before setSearchToolbar runs, because the search expand and collapse listeners
        // toggle it.
        filtersMenu = menu.findItem(R.id.action_filter);
        setSearchToolbar();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_search) {
            // Expanding the action view fires the expand listener, which hides the header and the
            // filter item.
            item_search.expandActionView();
            return true;
        } else if (id == R.id.action_filter) {
            // The sheet receives the current filter and edits its own copy; any changes come back
            // through onFilter.
            final BottomSheetDialogFragment bottomSheetDialogFragment = SchoolFeeDueFilterFragment.newInstance(filterObj);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the search and restores the header when the search is open and its field is
        // unfocused. When the field is focused, or no search is shown, the default back handling
        // runs.
        if (isSearchViewVisible() && !searchView.isFocused()) {
            item_search.collapseActionView();
            showHeaderView();
        } else {
            super.onBackPressed();
        }
    }

    private boolean isSearchViewVisible() {
        return searchView != null && searchView.isShown();
    }

    private void fetchData() {
        // isExecuted is true once a call has been enqueued, so only a call that was actually
        // started gets cancelled before the new one replaces it.
        if (feeDueCall != null && feeDueCall.isExecuted()) feeDueCall.cancel();
        loading = true;

        // A date of zero or less means no date was chosen, and today is used.
        final Date date = filterObj.getDate() > 0 ? new Date(filterObj.getDate()) : new Date();
        // A missing session, or one whose pk is zero or less, is sent as null.
        final Long session_pk = (filterObj.getSession() != null) && (filterObj.getSession().getPk() > 0) ?
                filterObj.getSession()
                         .getPk() : null;
        final int percentage = (int) filterObj.getPendingFeePercentage();
        // The offset is the page index times PAGE_SIZE, read before the increment. The first call
        // asks for offset 0 and leaves page at 1; the next asks for offset 50 and leaves page at
        // 2.
        feeDueCall = FEE_SERVICE.feeDue("mobile", user.getToken(), page++ * PAGE_SIZE, PAGE_SIZE,
                                        Util.formatDate(date, "yyyy-MM-dd"), session_pk, percentage, null, searchQuery);
        // Both failure paths only clear loading and hide the top bar, so the list keeps whatever
        // it already had.
        feeDueCall.enqueue(new CallbackHandlerImpl<SchoolFeeDue>(this, true, false, SchoolFeeDue.class) {

            @Override
            protected void failure(Throwable t) {
                loading = false;
                progressIndicator.hide();
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                loading = false;
                progressIndicator.hide();
            }

            @Override
            protected void success(final SchoolFeeDue data) {
                loading = false;
                progressIndicator.hide();
                final boolean dataNotAvailable = data.getStudents() == null || data.getStudents().size() <= 0;
                // Totals and the session subtitle come only with the first page of a query; later
                // pages only add rows.
                if (page == 1) {
                    updateHeaderAmounts(data);
                    setToolbarSubtitle(filterObj.getSession().getName());
                }

                // Results without a search show the header and append rows. Results with a search
                // append rows and keep the header as it is. No results on a search's first page
                // shows the message. Any other empty page only removes the loading row.
                if (!dataNotAvailable && TextUtils.isEmpty(searchQuery)) {
                    updateView(data);
                } else if (dataNotAvailable && !TextUtils.isEmpty(searchQuery) && page == 1) {
                    noResult.setVisibility(View.VISIBLE);
                    noResult.setText(String.format("No Results Found For '%s'", searchQuery));
                } else if (!dataNotAvailable && !TextUtils.isEmpty(searchQuery)) {
                    addStudents(data.getStudents());
                    noResult.setVisibility(View.GONE);
                } else {
                    PROGRESS_ADAPTER.hideProgressIndicator();
                }
            }
        });
    }

    private void addStudents(final List<StudentFeeDue> students) {
        final List<StudentFeeDue> studentFeeDue = CollectionsUtil.emptyOrList(students);
        adapter.addItems(studentFeeDue);
        // A full page of 50 rows keeps paging on and shows the loading row. A page of 37 rows
        // means the end, so the loading row is removed and scrolling fetches nothing more.
        hasMoreData = studentFeeDue.size() == PAGE_SIZE;
        if (hasMoreData) PROGRESS_ADAPTER.showProgressIndicator();
        else PROGRESS_ADAPTER.hideProgressIndicator();
    }

    private void updateView(final SchoolFeeDue data) {
        // While the search view is open, the header stays collapsed, matching the expand listener.
        if (!isSearchViewVisible()) this.showHeaderView();
        addStudents(data.getStudents());
    }

    private void updateHeaderAmounts(SchoolFeeDue data) {
        final String totalAmount = currencyString(data.getTotal_amount());
        pendingFee.setText(String.format("Total: %s", totalAmount));
        struckOffStudentCount.setText(String.valueOf(data.getStruck_off_count()));
        activeStudentCount.setText(String.valueOf(data.getActive_count()));
        struckOffAmountTotal.setText(currencyString(data.getStruck_off_amount()));
        activeAmountTotal.setText(currencyString(data.getActive_amount()));
    }

    /**
     * Amounts arrive as strings. A value that parses as a double is formatted by CurrencyUtils. A
     * null or unparseable string throws a NullPointerException or NumberFormatException, which is
     * caught here, and the raw string is passed to Util.formatRupee instead.
     */
    private String currencyString(final String data) {
        String amount;
        try {
            amount = CurrencyUtils.formatAmount(Double.parseDouble(data));
        } catch (RuntimeException e) {
            amount = Util.formatRupee(this, data);
        }
        return amount;
    }

    @Override
    public void onFilter(final FeeDueFilterObj filterObj) {
        this.filterObj = filterObj;
        clearAdapter();
        progressIndicator.show();
        fetchData();
    }
}
