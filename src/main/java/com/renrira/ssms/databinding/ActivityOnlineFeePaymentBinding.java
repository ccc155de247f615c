/*
 * Binds the online fee payment layout to typed fields for its text views, buttons, list views,
 * image views and containers, with a CoordinatorLayout as the root. inflate creates the layout
 * from R.layout.activity_online_fee_payment and passes its root to bind. bind checks each required
 * id in a fixed order and either builds the binding from all of them or throws, naming the first
 * id it cannot find. Because every field is final and set once in the private constructor, the
 * views a caller reads are always the ones found during bind.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.renrira.ssms.R;

/**
 * A new binding is needed for each inflation, since the fields cannot be reassigned to another
 * view tree.
 */
public final class ActivityOnlineFeePaymentBinding implements ViewBinding {
    /**
     * The layout's top view, which getRoot returns; it is separate from the nestedScrollView field
     * below, which is found beneath it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton changeAmount;

    @NonNull
    public final TextView currentYearFee;

    @NonNull
    public final LinearLayout currentYearFeeLayout;

    /**
     * The view under R.id.current_year_fee_view must be a ListView; any other class there makes
     * bind throw ClassCastException when it assigns the lookup result.
     */
    @NonNull
    public final ListView currentYearFeeView;

    @NonNull
    public final TextView fatherName;

    @NonNull
    public final TextView feeDueAmount;

    @NonNull
    public final MaterialButton feeDueDetailButton;

    @NonNull
    public final LinearLayout feeDueView;

    @NonNull
    public final LinearLayout feeLayout;

    @NonNull
    public final TextView feePaidAmount;

    @NonNull
    public final LinearLayout feePaidView;

    /**
     * The field type comes from the flexbox library, so the layout must declare a FlexboxLayout
     * under R.id.flex_box for bind to succeed.
     */
    @NonNull
    public final FlexboxLayout flexBox;

    @NonNull
    public final TextView lateFeeAmount;

    /**
     * lateFeeChecked and lateFeeUnchecked have separate ids and are both required, so removing
     * either one from the layout makes bind throw.
     */
    @NonNull
    public final ImageView lateFeeChecked;

    @NonNull
    public final LinearLayout lateFeeLayout;

    @NonNull
    public final ImageView lateFeeUnchecked;

    /**
     * Bound from the plain id R.id.name, which is distinct from R.id.student_name and
     * R.id.father_name; all three must exist.
     */
    @NonNull
    public final TextView name;

    /**
     * Found beneath the root rather than being the root itself, so getRoot never returns this
     * view.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final LinearLayout noPaymentGateway;

    @NonNull
    public final MaterialButton paidFeeDetailButton;

    @NonNull
    public final MaterialButton payNow;

    @NonNull
    public final TextView payableAmount;

    @NonNull
    public final LinearLayout payableFeeOverview;

    @NonNull
    public final TextView paymentMethods;

    /**
     * Ids in this group use three different prefixes, pre_year_, prev_fee_ and previous_year_, so
     * match the layout ids exactly when renaming.
     */
    @NonNull
    public final ListView preYearFeeView;

    @NonNull
    public final ImageView prevFeeChecked;

    @NonNull
    public final TextView prevFeeTitle;

    @NonNull
    public final ImageView prevFeeUnchecked;

    @NonNull
    public final LinearLayout prevFeeView;

    @NonNull
    public final LinearLayout previousYearFeeHeader;

    @NonNull
    public final TextView studentName;

    /**
     * Called only from bind after each lookup is checked, so every argument is non-null and passed
     * in the same order as the fields.
     */
    private ActivityOnlineFeePaymentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton changeAmount, @NonNull TextView currentYearFee,
            @NonNull LinearLayout currentYearFeeLayout, @NonNull ListView currentYearFeeView,
            @NonNull TextView fatherName, @NonNull TextView feeDueAmount,
            @NonNull MaterialButton feeDueDetailButton, @NonNull LinearLayout feeDueView,
            @NonNull LinearLayout feeLayout, @NonNull TextView feePaidAmount,
            @NonNull LinearLayout feePaidView, @NonNull FlexboxLayout flexBox,
            @NonNull TextView lateFeeAmount, @NonNull ImageView lateFeeChecked,
            @NonNull LinearLayout lateFeeLayout, @NonNull ImageView lateFeeUnchecked,
            @NonNull TextView name, @NonNull NestedScrollView nestedScrollView,
            @NonNull LinearLayout noPaymentGateway, @NonNull MaterialButton paidFeeDetailButton,
            @NonNull MaterialButton payNow, @NonNull TextView payableAmount,
            @NonNull LinearLayout payableFeeOverview, @NonNull TextView paymentMethods,
            @NonNull ListView preYearFeeView, @NonNull ImageView prevFeeChecked,
            @NonNull TextView prevFeeTitle, @NonNull ImageView prevFeeUnchecked,
            @NonNull LinearLayout prevFeeView, @NonNull LinearLayout previousYearFeeHeader,
            @NonNull TextView studentName) {
        this.rootView = rootView;
        this.changeAmount = changeAmount;
        this.currentYearFee = currentYearFee;
        this.currentYearFeeLayout = currentYearFeeLayout;
        this.currentYearFeeView = currentYearFeeView;
        this.fatherName = fatherName;
        this.feeDueAmount = feeDueAmount;
        this.feeDueDetailButton = feeDueDetailButton;
        this.feeDueView = feeDueView;
        this.feeLayout = feeLayout;
        this.feePaidAmount = feePaidAmount;
        this.feePaidView = feePaidView;
        this.flexBox = flexBox;
        this.lateFeeAmount = lateFeeAmount;
        this.lateFeeChecked = lateFeeChecked;
        this.lateFeeLayout = lateFeeLayout;
        this.lateFeeUnchecked = lateFeeUnchecked;
        this.name = name;
        this.nestedScrollView = nestedScrollView;
        this.noPaymentGateway = noPaymentGateway;
        this.paidFeeDetailButton = paidFeeDetailButton;
        this.payNow = payNow;
        this.payableAmount = payableAmount;
        this.payableFeeOverview = payableFeeOverview;
        this.paymentMethods = paymentMethods;
        this.preYearFeeView = preYearFeeView;
        this.prevFeeChecked = prevFeeChecked;
        this.prevFeeTitle = prevFeeTitle;
        this.prevFeeUnchecked = prevFeeUnchecked;
        this.prevFeeView = prevFeeView;
        this.previousYearFeeHeader = previousYearFeeHeader;
        this.studentName = studentName;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout passed to bind, the view that can be set as the activity's
        // content.
        return rootView;
    }

    @NonNull
    public static ActivityOnlineFeePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlineFeePaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; the parent is used only to
        // supply layout params.
        View root = inflater.inflate(R.layout.activity_online_fee_payment, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnlineFeePaymentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The first lookup; if several ids are missing, the one checked earliest is the one
            // reported.
            id = R.id.change_amount;
            MaterialButton changeAmount = ViewBindings.findChildViewById(rootView, id);
            if (changeAmount == null) {
                break missingId;
            }

            id = R.id.current_year_fee;
            TextView currentYearFee = ViewBindings.findChildViewById(rootView, id);
            if (currentYearFee == null) {
                break missingId;
            }

            id = R.id.current_year_fee_layout;
            LinearLayout currentYearFeeLayout = ViewBindings.findChildViewById(rootView, id);
            if (currentYearFeeLayout == null) {
                break missingId;
            }

            id = R.id.current_year_fee_view;
            ListView currentYearFeeView = ViewBindings.findChildViewById(rootView, id);
            if (currentYearFeeView == null) {
                break missingId;
            }

            id = R.id.father_name;
            TextView fatherName = ViewBindings.findChildViewById(rootView, id);
            if (fatherName == null) {
                break missingId;
            }

            id = R.id.fee_due_amount;
            TextView feeDueAmount = ViewBindings.findChildViewById(rootView, id);
            if (feeDueAmount == null) {
                break missingId;
            }

            id = R.id.fee_due_detail_button;
            MaterialButton feeDueDetailButton = ViewBindings.findChildViewById(rootView, id);
            if (feeDueDetailButton == null) {
                break missingId;
            }

            id = R.id.fee_due_view;
            LinearLayout feeDueView = ViewBindings.findChildViewById(rootView, id);
            if (feeDueView == null) {
                break missingId;
            }

            id = R.id.fee_layout;
            LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
            if (feeLayout == null) {
                break missingId;
            }

            id = R.id.fee_paid_amount;
            TextView feePaidAmount = ViewBindings.findChildViewById(rootView, id);
            if (feePaidAmount == null) {
                break missingId;
            }

            id = R.id.fee_paid_view;
            LinearLayout feePaidView = ViewBindings.findChildViewById(rootView, id);
            if (feePaidView == null) {
                break missingId;
            }

            id = R.id.flex_box;
            FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
            if (flexBox == null) {
                break missingId;
            }

            id = R.id.late_fee_amount;
            TextView lateFeeAmount = ViewBindings.findChildViewById(rootView, id);
            if (lateFeeAmount == null) {
                break missingId;
            }

            id = R.id.late_fee_checked;
            ImageView lateFeeChecked = ViewBindings.findChildViewById(rootView, id);
            if (lateFeeChecked == null) {
                break missingId;
            }

            id = R.id.late_fee_layout;
            LinearLayout lateFeeLayout = ViewBindings.findChildViewById(rootView, id);
            if (lateFeeLayout == null) {
                break missingId;
            }

            id = R.id.late_fee_unchecked;
            ImageView lateFeeUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (lateFeeUnchecked == null) {
                break missingId;
            }

            // If more than one view beneath the root used R.id.name, the lookup would bind the
            // first one found in the search.
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // This id is camel case, unlike most ids here, so it appears as nestedScrollView in
            // the layout.
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.no_payment_gateway;
            LinearLayout noPaymentGateway = ViewBindings.findChildViewById(rootView, id);
            if (noPaymentGateway == null) {
                break missingId;
            }

            id = R.id.paid_fee_detail_button;
            MaterialButton paidFeeDetailButton = ViewBindings.findChildViewById(rootView, id);
            if (paidFeeDetailButton == null) {
                break missingId;
            }

            id = R.id.pay_now;
            MaterialButton payNow = ViewBindings.findChildViewById(rootView, id);
            if (payNow == null) {
                break missingId;
            }

            id = R.id.payable_amount;
            TextView payableAmount = ViewBindings.findChildViewById(rootView, id);
            if (payableAmount == null) {
                break missingId;
            }

            id = R.id.payable_fee_overview;
            LinearLayout payableFeeOverview = ViewBindings.findChildViewById(rootView, id);
            if (payableFeeOverview == null) {
                break missingId;
            }

            id = R.id.payment_methods;
            TextView paymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethods == null) {
                break missingId;
            }

            id = R.id.pre_year_fee_view;
            ListView preYearFeeView = ViewBindings.findChildViewById(rootView, id);
            if (preYearFeeView == null) {
                break missingId;
            }

            id = R.id.prev_fee_checked;
            ImageView prevFeeChecked = ViewBindings.findChildViewById(rootView, id);
            if (prevFeeChecked == null) {
                break missingId;
            }

            id = R.id.prev_fee_title;
            TextView prevFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (prevFeeTitle == null) {
                break missingId;
            }

            id = R.id.prev_fee_unchecked;
            ImageView prevFeeUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (prevFeeUnchecked == null) {
                break missingId;
            }

            id = R.id.prev_fee_view;
            LinearLayout prevFeeView = ViewBindings.findChildViewById(rootView, id);
            if (prevFeeView == null) {
                break missingId;
            }

            id = R.id.previous_year_fee_header;
            LinearLayout previousYearFeeHeader = ViewBindings.findChildViewById(rootView, id);
            if (previousYearFeeHeader == null) {
                break missingId;
            }

            // Final check: if only student_name is missing, all thirty earlier lookups succeed
            // before the loop breaks here with that id.
            id = R.id.student_name;
            TextView studentName = ViewBindings.findChildViewById(rootView, id);
            if (studentName == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root must be a CoordinatorLayout or
            // this cast throws ClassCastException.
            return new ActivityOnlineFeePaymentBinding((CoordinatorLayout) rootView, changeAmount,
                    currentYearFee, currentYearFeeLayout, currentYearFeeView, fatherName,
                    feeDueAmount, feeDueDetailButton, feeDueView, feeLayout, feePaidAmount,
                    feePaidView, flexBox, lateFeeAmount, lateFeeChecked, lateFeeLayout,
                    lateFeeUnchecked, name, nestedScrollView, noPaymentGateway, paidFeeDetailButton,
                    payNow, payableAmount, payableFeeOverview, paymentMethods, preYearFeeView,
                    prevFeeChecked, prevFeeTitle, prevFeeUnchecked, prevFeeView,
                    previousYearFeeHeader, studentName);
        }
        // Converts the id kept from the failed lookup into its full resource name, such as one
        // ending in id/pay_now, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with a NullPointerException, so no binding with a missing view is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
