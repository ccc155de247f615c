/*
 * Bottom sheet where the user picks a session, a report date within that session and a minimum
 * pending-fee percentage, then hands the edited filter back to the host. newInstance parcels the
 * host's filter, onCreate copies it, and onViewCreated wires the session chips, calendar and
 * slider to that copy. Apply dismisses the sheet and calls the host's FilterListener.onFilter;
 * only a host that onAttach finds implementing FilterListener receives it. Choosing a session
 * bounds the calendar to that session's dates and resets the date to today or the session's end,
 * whichever comes first.
 */
package com.renrira.ssms.fees;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.transition.TransitionManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.renrira.ssms.R;
import com.renrira.ssms.fees.model.FeeDueFilterObj;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.LocalDateUtils;
import com.renrira.ssms.util.Util;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SchoolFeeDueFilterFragment extends BottomSheetDialogFragment {
    /**
     * Argument key for the parcelled filter; onViewCreated also uses it as the toolbar title.
     */
    public static final String KEY_FILTER = "Filter";

    private CalendarView calendarView;
    private FeeDueFilterObj dueFilter = new FeeDueFilterObj();
    private FilterListener filterListener;
    /**
     * The stored user's sessions, one chip each. The list stays empty when no user is stored.
     */
    private List<Session> sessions = new ArrayList<>();

    public static SchoolFeeDueFilterFragment newInstance(FeeDueFilterObj dueFilter) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_FILTER, dueFilter);
        final SchoolFeeDueFilterFragment bottomSheetDialogFragment = new SchoolFeeDueFilterFragment();
        bottomSheetDialogFragment.setArguments(bundle);
        return bottomSheetDialogFragment;
    }

    public SchoolFeeDueFilterFragment() {
        // The style is set in the constructor so it applies before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_eduCare_BottomSheetDialog_NoInset_Bottom);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final User user = Util.getUser(requireContext());
        if (getArguments() != null) {
            final FeeDueFilterObj parcelable = getArguments().getParcelable(KEY_FILTER);
            // Missing arguments, or a null filter in them, start from a default filter. The sheet
            // edits a copy, so the host's filter changes only through Apply.
            dueFilter = parcelable == null ? new FeeDueFilterObj() : new FeeDueFilterObj(parcelable);
        }
        if (null != user) sessions = CollectionsUtil.emptyOrList(user.getSessions());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host implementing FilterListener gets results; with any other host, Apply just
        // closes the sheet.
        if (context instanceof FilterListener) filterListener = ((FilterListener) context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that notifyFilterListener skips the callback once the sheet is detached.
        this.filterListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_fee_due_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        final ChipGroup sessionView = view.findViewById(R.id.sessionGroup);
        calendarView = view.findViewById(R.id.calendarView);

        final Slider pendingFeeSlider = view.findViewById(R.id.slider);
        final TextView sliderLabel = view.findViewById(R.id.sliderLabel);
        final TextView applyBtn = view.findViewById(R.id.apply_button);

        final Context context = view.getContext();
        toolbar.setTitle(KEY_FILTER);
        toolbar.setNavigationOnClickListener((v) -> dismiss());

        applyBtn.setOnClickListener((v) -> {
            dismiss();
            notifyFilterListener();
        });

        // Shows the value rounded with no decimals; for example, 37.6 becomes "38 %".
        pendingFeeSlider.setLabelFormatter(value -> String.format(Util.getDefaultLocale(), "%.0f %%", value));
        pendingFeeSlider.addOnChangeListener((slider, value, fromUser) -> {
            int progress = Math.round(value);
            // A programmatic setValue also fires this listener, with fromUser false. Only user
            // drags change the filter, while the label follows every change.
            if (fromUser) dueFilter.setPendingFeePercentage(progress);
            sliderLabel.setText(String.valueOf(progress));
        });
        // The stored percentage is fitted to the slider's step before setValue, because Material's
        // Slider rejects a value that is not on its step grid.
        float percentage = dueFilter.clampedPercentageWith(pendingFeeSlider.getStepSize());
        pendingFeeSlider.setValue(percentage);
        sliderLabel.setText(String.valueOf(Math.round(percentage)));


        sessionView.removeAllViews();
        for (final Session session : sessions)
            sessionView.addView(createSessionView(context, session), -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Chip ids are session pks cast to int, so checkedId maps back to a session. An id that
        // matches none, such as when no chip is checked, gives an empty Session.
        sessionView.setOnCheckedChangeListener((group, checkedId) -> {
            final Session session = sessions.stream()
                                            .filter(s -> s.getPk() == checkedId)
                                            .findFirst()
                                            .orElse(new Session());
            onSessionChanged(session);
        });

        // The listener is attached before this call, so checking the stored session runs
        // onSessionChanged, which bounds the calendar and resets the date.
        if (dueFilter.getSession() != null) {
            sessionView.check((int) dueFilter.getSession()
                                             .getPk());
        }

        setSessionMinMaxDate(dueFilter.getSession());
        // CalendarView months start at 0 and LocalDate months at 1, so month 0 and day 15 become
        // January 15.
        calendarView.setOnDateChangeListener((v, year, month, day) -> setDateInternal(LocalDateUtils.milliSecondsOf(LocalDate.of(year, month + 1, day))));
        // Opening the sheet replaces the filter's date with today or the session's end, not with
        // the date that was passed in.
        adjustCalendarDate(false);
    }

    private void setDateInternal(long date) {
        dueFilter.setDate(date);
    }

    private void onSessionChanged(Session session) {
        setSessionMinMaxDate(session);
        dueFilter.setSession(session);
        adjustCalendarDate(true);
    }

    private void adjustCalendarDate(boolean animate) {
        final long adjustedDate = getAdjustedDateBetweenSession();
        calendarView.setDate(adjustedDate, animate, false);
        // The date is read back from the calendar after being set, so the filter stores whatever
        // the calendar actually holds.
        setDateInternal(calendarView.getDate());
    }

    private long getAdjustedDateBetweenSession() {
        // Today, capped at the calendar's max date. For a session that ended before today, the
        // result is that end date.
        return Math.min(new Date().getTime(), calendarView.getMaxDate());
    }

    private void setSessionMinMaxDate(final Session session) {
        if (null != session) {
            final Pair<Long, Long> sessionDateRange = session.getSessionDateRange();
            calendarView.setMinDate(sessionDateRange.first);
            calendarView.setMaxDate(sessionDateRange.second);
        } else {
            // With no session, both bounds are set to zero.
            calendarView.setMinDate(0);
            calendarView.setMaxDate(0);
        }
    }

    private void notifyFilterListener() {
        if (null != filterListener) {
            filterListener.onFilter(dueFilter);
        }
    }

    private View createSessionView(final Context context, final Session session) {
        final Chip chip = new Chip(context, null, R.attr.chipStyleChoice);
        chip.setId((int) session.getPk());
        chip.setText(session.getName());
        return chip;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog instanceof BottomSheetDialog) {
            final BottomSheetDialog dialogEx = (BottomSheetDialog) dialog;
            final BottomSheetBehavior<FrameLayout> behavior = dialogEx.getBehavior();
            // SAVE_ALL keeps the sheet's behaviour state across recreation. Turning fitToContents
            // off lets the sheet use half-expanded and fully expanded heights instead of wrapping
            // its content.
            behavior.setSaveFlags(BottomSheetBehavior.SAVE_ALL);
            behavior.setFitToContents(false);
            behavior.addBottomSheetCallback(new DefaultBottomSheetCallback());
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final View bottomSheet = this.requireDialog()
                                     .findViewById(R.id.design_bottom_sheet);
        final ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
        // The sheet's container is made full height once the dialog has its views, so an expanded
        // sheet fills the screen.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public interface FilterListener {
        void onFilter(FeeDueFilterObj data);
    }

    /**
     * Shows a close icon in the toolbar only while the sheet is fully expanded; every other state
     * removes it.
     */
    static class DefaultBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            final boolean expanded = newState == BottomSheetBehavior.STATE_EXPANDED;

            final Toolbar toolbar = bottomSheet.findViewById(R.id.toolbar);
            // Ending any running transition first keeps rapid state changes from stacking
            // animations on the toolbar.
            TransitionManager.endTransitions(toolbar);
            TransitionManager.beginDelayedTransition(toolbar);
            if (expanded) {
                toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
            } else {
                toolbar.setNavigationIcon(null);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) { /*no-op*/        }
    }
}
