/*
 * Shows fee collection totals for a date range: a header with overall amounts and one list row per
 * session. onCreate builds the range from intent extras or from defaults, then onDateRangeChanged
 * updates the toolbar label and asks FeesRepository for the summary. The repository callback fills
 * the header and replaces the adapter rows. The toolbar action opens a Material date-range picker,
 * and a confirmed choice replaces dateRange and runs the same refresh. Row clicks pass the current
 * dateRange and the session pk to FeeCollectionReceiptsActivity.
 */
package com.renrira.ssms.fees.collection_summary;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.SingleLineTransformationMethod;
import android.transition.TransitionManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.fees.repository.FeesRepository;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.DateUtil;
import com.renrira.ssms.util.LocalDateUtils;
import com.renrira.ssms.util.Util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public class FeeCollectionSummaryActivity extends BaseActivity {


    /**
     * Id of the date-range action; getOrCreateDateRangeMenuItem finds the item by this id so the
     * action is added only once.
     */
    private static final int MENU_ID_DATE_RANGE = 1;

    /**
     * The builder is kept across clicks, and each click sets theme, selection and opening month
     * again before building a new dialog.
     */
    private final MaterialDatePicker.Builder<Pair<Long, Long>> dateRangePicker = MaterialDatePicker.Builder.dateRangePicker();
    /**
     * Stays null when no user is stored; onCreate then returns before list, adapter, repository
     * and dateRange are set.
     */
    private User user;
    /**
     * Holds one entry per session summary and is cleared and refilled on every response.
     */
    private ArrayAdapter<SessionSummary> adapter;
    private ListView listView;
    /**
     * Start and end of the selected range, in epoch milliseconds at this device's midnights. Read
     * by the toolbar label, by the request and by row clicks.
     */
    private Pair<Long, Long> dateRange;
    private FeesRepository repository;


    /**
     * Created lazily, added to the list as its header once in onCreate, and rebound on each
     * response.
     */
    private FeeSummaryHeaderViewHolder headerView;
    /**
     * Extras hold dates in the form LocalDate.parse accepts (yyyy-MM-dd); either one may be
     * absent, and a null value falls back to a default.
     */
    public static final String KEY_START_DATE = "start_date";
    public static final String KEY_END_DATE = "end_date";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_collection_session_wise);
        setupToolbar("Fee Collection", null, true);
        user = Util.getUser(this);
        if (user == null) {
            return;
        }

        listView = findViewById(R.id.sessionList);
        Session currentSession = user.getCurrentSession();

        repository = new FeesRepository(this);

        // Layout id 0 is passed because getView is overridden and bindSessionView inflates the
        // rows itself.
        adapter = new ArrayAdapter<SessionSummary>(this, 0, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SessionSummary item = getItem(position);
                return bindSessionView(convertView, parent, item);
            }
        };

        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(getOrCreateHeaderViewHolder().getItemView());
        listView.setAdapter(adapter);

        String start_date = getIntent().getStringExtra(KEY_START_DATE);
        String end_date = getIntent().getStringExtra(KEY_END_DATE);

        // A missing start falls back to the current session's from_date, or to today if there is
        // no session; a missing end falls back to today, so with no extras the range runs from
        // session start to today.
        long rangeStart = start_date != null ?  LocalDateUtils.milliSecondsOf(LocalDate.parse(start_date)) : getSessionStartDateMillis(currentSession);
        long rangeEnd = end_date != null ? LocalDateUtils.milliSecondsOf(LocalDate.parse(end_date)) : LocalDateUtils.milliSecondsOf(LocalDate.now());

        dateRange = Pair.create(
                rangeStart,
                rangeEnd
        );
        // The first refresh can run before the options menu exists; in that case the label is set
        // later, when the menu item is created.
        onDateRangeChanged();
    }

    /**
     * Keeps the wall-clock time and moves it to UTC: in a UTC+05:30 zone, local midnight (18:30
     * UTC the day before) becomes 00:00 UTC on the same calendar day, a shift of 19,800,000 ms.
     */
    static long convertToUTC(long millis) {
        return convertBetweenZones(millis, ZoneId.systemDefault(), ZoneOffset.UTC);
    }

    /**
     * Reverse of convertToUTC: turns UTC midnight of a picked day into local midnight of that day.
     */
    static long convertToSystemDefault(long millis) {
        return convertBetweenZones(millis, ZoneOffset.UTC, ZoneId.systemDefault());
    }

    /**
     * withZoneSameLocal keeps the date and time fields and swaps only the zone, so the instant
     * moves by the difference between the two offsets.
     */
    private static long convertBetweenZones(long millis, ZoneId from, ZoneId to) {
        return Instant.ofEpochMilli(millis)
                .atZone(from)
                .withZoneSameLocal(to)
                .toInstant()
                .toEpochMilli();
    }

    /**
     * Session from_date must be an ISO date. Without a session, the range starts today.
     */
    private long getSessionStartDateMillis(Session currentSession) {

        long rangeStart;
        if (currentSession != null) {
            rangeStart = LocalDateUtils.milliSecondsOf(LocalDate.parse(currentSession.getFrom_date()));

        } else {
            rangeStart = LocalDateUtils.milliSecondsOf(LocalDate.now());
        }
        return rangeStart;
    }

    /**
     * A recycled row keeps its holder in the view tag, so a holder is created only when a row is
     * inflated.
     */
    private View bindSessionView(View convertView, ViewGroup parent, SessionSummary item) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.fee_collection_session_list_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.bind(item);
        return convertView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Creates the date-range action here so the toolbar shows the range. The lookup by id
        // keeps later calls from adding a second item. Without a user there is no range to show.
        if (dateRange != null) getOrCreateDateRangeMenuItem(menu);

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Refreshes the label first, then starts the request, so the new range shows while data loads.
     */
    private void onDateRangeChanged() {
        updateDateRangeViewText();
        callService();
    }

    private void callService() {
        // Turns the stored millis back into device-local dates for the request.
        String from = LocalDateUtils.toLocalDate(dateRange.first).format(DateTimeFormatter.ISO_LOCAL_DATE);
        String to = LocalDateUtils.toLocalDate(dateRange.second).format(DateTimeFormatter.ISO_LOCAL_DATE);
        showProgress("Fetching data...");
        repository.collectionSummary(from, to, collectionSummary -> {
            hideProgress();
            FeeSummaryHeaderViewHolder headerViewHolder = getOrCreateHeaderViewHolder();
            // TransitionManager needs API 19, so the animation is skipped on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                TransitionManager.beginDelayedTransition(listView);
            }
            headerViewHolder.bind(collectionSummary);


            // Rows are replaced as a whole, not merged, so sessions missing from the new response
            // disappear.
            adapter.clear();
            adapter.addAll(collectionSummary.getSessionSummary());

        });
    }

    private void updateDateRangeViewText() {
        // Without a toolbar there is no label to update.
        if (toolbar == null) {
            return;
        }

        Menu menu = toolbar.getMenu();
        // Creates the action item if the menu is still empty, so updating the label and creating
        // the item go through one path.
        TextView menuItem = getOrCreateDateRangeView(menu);
        // Null only if the action view is not a TextView; the MaterialButton created below is one.
        if (menuItem != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                TransitionManager.beginDelayedTransition(toolbar);
            }
            menuItem.setText(getDateRangeAsString());
        }
    }

    private FeeSummaryHeaderViewHolder getOrCreateHeaderViewHolder() {
        if (headerView == null) {
            // listView is passed so layout params resolve, but the view is not attached here; the
            // 30dp bottom padding spaces the header from the rows.
            View itemView = getLayoutInflater().inflate(R.layout.layout_collection_amount_summary, listView, false);
            itemView.setPadding(0, 0, 0, (int) DensityUtils.dpToPx(30f));
            headerView = new FeeSummaryHeaderViewHolder(itemView);
        }
        return headerView;
    }

    private TextView getOrCreateDateRangeView(Menu menu) {
        MenuItem menuItem = getOrCreateDateRangeMenuItem(menu);
        View view = menuItem.getActionView();
        if (view instanceof TextView) {
            return (TextView) view;
        }
        return null;
    }

    private MenuItem getOrCreateDateRangeMenuItem(Menu menu) {
        MenuItem menuItem = menu.findItem(MENU_ID_DATE_RANGE);
        if (menuItem == null) {
            menuItem = menu.add(Menu.NONE, MENU_ID_DATE_RANGE, Menu.NONE, "Date Range");
            // A borderless button styled as caption text in the primary colour; the single-line
            // transform keeps the range label on one line.
            MaterialButton actionView = new MaterialButton(this, null, android.R.attr.borderlessButtonStyle);

            TextViewCompat.setTextAppearance(actionView, R.style.TextAppearance_eduCare_Caption);
            actionView.setTransformationMethod(SingleLineTransformationMethod.getInstance());
            actionView.setTextColor(Colors.getColorAttr(this, R.attr.colorPrimary));
            actionView.setText(getDateRangeAsString());
            actionView.setOnClickListener(showCalendarClickListener);
            menuItem.setActionView(actionView);
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return menuItem;
    }

    private final View.OnClickListener showCalendarClickListener = v -> {
        // The picker counts days from UTC midnight, so the range is moved to the same dates there.
        Pair<Long, Long> dateRangePair = Pair.create(convertToUTC(dateRange.first), convertToUTC(dateRange.second));
        dateRangePicker.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);
        dateRangePicker.setSelection(dateRangePair);
        // Opens the calendar at the month of the range's end.
        dateRangePicker.setCalendarConstraints(new CalendarConstraints.Builder().setOpenAt(dateRangePair.second).build());
        final MaterialDatePicker<Pair<Long, Long>> materialDatePicker = dateRangePicker.build();
        // The dialog can't be cancelled from outside, so only its buttons close it.
        materialDatePicker.setCancelable(false);
        materialDatePicker.addOnPositiveButtonClickListener(selection -> {
            // Only a positive click changes the range; dismissing keeps the old one.
            if (selection != null) {
                // Moved back to local midnights, so the label, the request and row clicks all read
                // device-zone values.
                dateRange = Pair.create(
                        convertToSystemDefault(selection.first),
                        convertToSystemDefault(selection.second)
                );
                onDateRangeChanged();
            }
        });
        // showNow adds the dialog at once; its toString serves as the fragment tag.
        materialDatePicker.showNow(getSupportFragmentManager(), materialDatePicker.toString());
    };

    /**
     * Formats both ends through DateUtil and joins them as "start - end".
     */
    private String getDateRangeAsString() {
        Pair<String, String> pair = DateUtil.getDateRangeString(dateRange.first, dateRange.second);
        return String.format("%s - %s", pair.first, pair.second);
    }

    /**
     * Binds one session row; the current session is read once, when the holder is created.
     */
    private class ItemViewHolder {
        private final TextView session;
        private final View activeView;
        private final TextView receiptAmount;
        private final TextView bankAmount;
        private final TextView cashAmount;
        private final View itemView;
        private final Session currentSession;

        private ItemViewHolder(View itemView) {
            this.itemView = itemView;
            this.session = itemView.findViewById(R.id.session);
            this.activeView = itemView.findViewById(R.id.active);
            this.receiptAmount = itemView.findViewById(R.id.receiptAmount);
            this.bankAmount = itemView.findViewById(R.id.bankAmount);
            this.cashAmount = itemView.findViewById(R.id.cashAmount);
            // Holders are reused, so a later change to the user's current session is not seen by
            // rows that already exist.
            currentSession = user.getCurrentSession();
        }

        void bind(SessionSummary item) {
            session.setText(item.getSession());
            receiptAmount.setText(item.getTotal());
            bankAmount.setText(item.getBank());
            cashAmount.setText(item.getCash());

            // The active marker appears only on the row whose pk equals the current session's pk,
            // and never when there is no session.
            boolean currentSessionYear = currentSession != null && currentSession.getPk() == item.getPk();
            activeView.setVisibility(currentSessionYear ? View.VISIBLE : View.GONE);

            // The field is read at click time, so a range picked after binding is what gets passed
            // on.
            itemView.setOnClickListener(v -> FeeCollectionReceiptsActivity.start(v.getContext(), dateRange, item.getPk()));
        }
    }

    /**
     * Opens with both extras null, so the range runs from session start to today.
     */
    public static void start(Context context) {
        start(context, null, null);
    }

    public static void start(Context context, String start_date, String end_date) {
        Intent intent = new Intent(context, FeeCollectionSummaryActivity.class);
        intent.putExtra(KEY_START_DATE, start_date);
        intent.putExtra(KEY_END_DATE, end_date);
        context.startActivity(intent);
    }
}
