// Stand-in for material-calendarview 2.x (threetenbp API), which no registry here serves: draws a
// month (six weeks) or a single week of days with their decorations, and lets the user pick a day.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    private final TextView title;
    private final LinearLayout days;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private CalendarMode mode = CalendarMode.MONTHS;
    private LocalDate shown = LocalDate.now();
    private CalendarDay selected;
    private OnDateSelectedListener listener;
    private final int selectionColor;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout's app:mcv_calendarMode ("month" or "week"), as the library reads it.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{getResources().getIdentifier("mcv_calendarMode", "attr", context.getPackageName())});
        mode = CalendarMode.values()[a.getInt(0, 0)];
        a.recycle();
        // app:mcv_selectionColor, the selected day's circle: the theme's primary colour when unset.
        a = context.obtainStyledAttributes(attrs, new int[]{getResources().getIdentifier("mcv_selectionColor", "attr", context.getPackageName())});
        // The library falls back to the theme's accent colour instead.
        selectionColor = a.getColor(0, primaryColor());
        a.recycle();
        LinearLayout header = new LinearLayout(context);
        title = cell("");
        header.addView(arrow("\u2039", -1), new LayoutParams(0, dp(48), 1));
        header.addView(title, new LayoutParams(0, dp(48), 5));
        header.addView(arrow("\u203A", 1), new LayoutParams(0, dp(48), 1));
        addView(header);
        LinearLayout weekdays = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            weekdays.addView(cell(DayOfWeek.SUNDAY.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault())), new LayoutParams(0, dp(32), 1));
        }
        addView(weekdays);
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        render();
    }

    public void setSelectedDate(LocalDate date) {
        selected = CalendarDay.from(date);
        if (date != null) shown = date;
        render();
    }

    public CalendarDay getSelectedDate() {
        return selected;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    public State state() {
        return new State();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarMode calendarMode = mode;

        public StateBuilder setCalendarDisplayMode(CalendarMode calendarMode) {
            this.calendarMode = calendarMode;
            return this;
        }

        /**
         * Only the display mode is carried over; the library's builder also sets the first day of
         * week and the minimum and maximum dates.
         */
        public void commit() {
            mode = calendarMode;
            render();
        }
    }

    /** Lays out the page that holds the shown day: six weeks from the Sunday before the 1st, or its week. */
    private void render() {
        days.removeAllViews();
        title.setText(shown.format(DateTimeFormatter.ofPattern("MMMM yyyy")));
        LocalDate first = mode == CalendarMode.MONTHS ? shown.withDayOfMonth(1) : shown;
        // Weeks always start on Sunday: getValue() runs from Monday 1 to Sunday 7, so % 7 steps
        // back 0 to 6 days (a Wednesday 1st goes back 3). The library takes the first day from
        // mcv_firstDayOfWeek or the locale, and its pages also turn by swiping, not only by the
        // arrows.
        first = first.minusDays(first.getDayOfWeek().getValue() % 7);
        for (int week = 0; week < (mode == CalendarMode.MONTHS ? 6 : 1); week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int d = 0; d < 7; d++) {
                row.addView(dayView(first.plusDays(week * 7L + d)), new LayoutParams(0, dp(48), 1));
            }
            days.addView(row);
        }
    }

    private TextView dayView(LocalDate date) {
        CalendarDay day = CalendarDay.from(date);
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade);
        }
        SpannableString text = new SpannableString(String.valueOf(date.getDayOfMonth()));
        for (Object span : facade.spans) {
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView view = cell(text);
        view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        view.setPadding(0, dp(8), 0, 0);
        view.setTag(day);
        // Other months' days show dimmed and can be picked; under the library's default
        // showOtherDates they are not shown.
        if (mode == CalendarMode.MONTHS && date.getMonthValue() != shown.getMonthValue()) view.setAlpha(0.4f);
        if (day.equals(selected)) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(selectionColor);
            view.setBackground(circle);
            view.setTextColor(Color.WHITE);
        }
        view.setOnClickListener(v -> {
            selected = day;
            shown = date;
            render();
            if (listener != null) listener.onDateSelected(this, day, true);
        });
        return view;
    }

    private TextView arrow(String text, int step) {
        TextView view = cell(text);
        view.setOnClickListener(v -> {
            shown = mode == CalendarMode.MONTHS ? shown.plusMonths(step) : shown.plusWeeks(step);
            render();
        });
        return view;
    }

    private TextView cell(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private int primaryColor() {
        TypedValue value = new TypedValue();
        return getContext().getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true) ? value.data : Color.GRAY;
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
