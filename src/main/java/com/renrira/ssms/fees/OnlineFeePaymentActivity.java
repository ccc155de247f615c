/*
 * Runs the student's online fee payment. onCreate leaves at once when the permission is off;
 * otherwise it wires the toggles and buttons, then loads the fees and the gateways. The stored
 * feeDetail, together with includePrevious, includeLateFee and enteredAmount, decides payable(),
 * which showPayable prints and pay() sends. pay() finds the selected gateway, asks the repository
 * for payment data, and keeps the order id and the gateway's handler before the handler starts the
 * payment. onActivityResult formats the gateway's answer, reports it with that order id, and
 * reloads the fees.
 */
package com.renrira.ssms.fees;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityOnlineFeePaymentBinding;
import com.renrira.ssms.databinding.DialogAskAmountBinding;
import com.renrira.ssms.fees.adapters.GatewayItemAdapter;
import com.renrira.ssms.fees.model.OnlineFeeDetail;
import com.renrira.ssms.fees.model.PaymentGatewayInfo;
import com.renrira.ssms.fees.repository.OnlineFeeRepository;
import com.renrira.ssms.pg.PaymentGatewayRegistry;
import com.renrira.ssms.pg.PaymentHandler;
import com.renrira.ssms.user.student.PayFeePermission;
import com.renrira.ssms.user.student.StudentUserPermissions;
import com.renrira.ssms.util.UserPermissionMap;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * The student's online fee payment: the fees to pay (previous sessions' dues and the late fee may
 * be left out), the amount, the school's gateways, and Pay, which hands the server's payment data
 * to the chosen gateway's handler. The gateway's answer arrives in onActivityResult and is reported
 * to the server.
 */
public class OnlineFeePaymentActivity extends BaseActivity {

    private ActivityOnlineFeePaymentBinding binding;
    private OnlineFeeRepository repository;
    private GatewayItemAdapter gatewayAdapter;
    private OnlineFeeDetail feeDetail;
    /**
     * Both parts start included; tapping their rows flips them.
     */
    private boolean includePrevious = true;
    private boolean includeLateFee = true;
    /** The amount the student entered in place of the whole payable amount, or null. */
    private Double enteredAmount;
    /**
     * Set in pay() and cleared once a result is reported; while it is null, onActivityResult
     * ignores results.
     */
    private PaymentHandler paymentHandler;
    /**
     * Taken from the payment data and sent back with the gateway's answer.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnlineFeePaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Pay Fee Online", null, true);

        Optional<StudentUserPermissions> permissions = UserPermissionMap.from(this).getStudentPermissions();
        // Missing student permissions count as disabled.
        if (!permissions.map(StudentUserPermissions::isOnlineFeePaymentEnable).orElse(false)) {
            showMessage("Online fee payment is not enabled");
            finish();
            // The return stops the rest of the setup after finish().
            return;
        }
        // The change-amount button is shown only when partial payment is allowed; missing settings
        // hide it.
        boolean partialPayment = permissions.map(StudentUserPermissions::getPayFeePermission)
                .map(PayFeePermission::isPartialPayment).orElse(false);
        binding.changeAmount.setVisibility(partialPayment ? View.VISIBLE : View.GONE);

        repository = new OnlineFeeRepository(this);
        gatewayAdapter = new GatewayItemAdapter(this);
        // The gateways are cards in the flex box; each change of the adapter (a choice) redraws them.
        gatewayAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // The cards are rebuilt from scratch on each change, with no recycled views.
                binding.flexBox.removeAllViews();
                for (int i = 0; i < gatewayAdapter.getCount(); i++) {
                    binding.flexBox.addView(gatewayAdapter.getView(i, null, binding.flexBox));
                }
            }
        });
        binding.prevFeeView.setOnClickListener(v -> {
            includePrevious = !includePrevious;
            // The entered amount is dropped because it was checked against the old total.
            enteredAmount = null;
            showPayable();
        });
        binding.lateFeeLayout.setOnClickListener(v -> {
            includeLateFee = !includeLateFee;
            enteredAmount = null;
            showPayable();
        });
        binding.changeAmount.setOnClickListener(v -> askAmount());
        binding.payNow.setOnClickListener(v -> pay());

        loadFees();
        // The gateways load independently of the fees.
        repository.gateways(this::showGateways);
    }

    private void loadFees() {
        showProgress("Loading fees...");
        repository.payableFees(detail -> {
            hideProgress();
            // The repository hands over null when the fees could not be loaded.
            if (detail == null) {
                showMessage("Could not load the fees");
                return;
            }
            showFees(detail);
        });
    }

    private void showFees(OnlineFeeDetail detail) {
        feeDetail = detail;
        // A new fee detail also drops any entered amount.
        enteredAmount = null;
        binding.studentName.setText(detail.getName());
        binding.name.setText(detail.getClass_name());
        binding.fatherName.setText(detail.getFather_name());
        binding.feeDueAmount.setText("Due: " + rupee(detail.getDue()));
        binding.feePaidAmount.setText("Paid: " + rupee(detail.getPaid()));

        // The previous-sessions row, its header and its list share one visibility, hidden when
        // there are no previous heads.
        int previousVisibility = detail.getPrevious().isEmpty() ? View.GONE : View.VISIBLE;
        binding.prevFeeView.setVisibility(previousVisibility);
        binding.previousYearFeeHeader.setVisibility(previousVisibility);
        binding.preYearFeeView.setVisibility(previousVisibility);
        binding.prevFeeTitle.setText("Previous sessions: " + rupee(OnlineFeeDetail.total(detail.getPrevious())));
        showHeads(binding.preYearFeeView, detail.getPrevious());

        binding.currentYearFee.setText("Current session: " + rupee(OnlineFeeDetail.total(detail.getCurrent())));
        showHeads(binding.currentYearFeeView, detail.getCurrent());

        // With a zero late fee the row is hidden; includeLateFee stays true, but it then adds
        // nothing.
        binding.lateFeeLayout.setVisibility(detail.getLate_fee() > 0 ? View.VISIBLE : View.GONE);
        binding.lateFeeAmount.setText("Late fee: " + rupee(detail.getLate_fee()));
        showPayable();
    }

    /** Lists the heads at their full height, since the list sits in the scroll view. */
    private void showHeads(ListView listView, List<OnlineFeeDetail.FeeHead> heads) {
        // Each row is the head's name, two spaces, then the formatted amount.
        List<String> rows = new ArrayList<>();
        for (OnlineFeeDetail.FeeHead head : heads) {
            rows.add(head.getHead() + "  " + rupee(head.getAmount()));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Example: 3 rows of 48 px with a 2 px divider give 3 × (48 + 2) = 150 px.
            height += row.getMeasuredHeight() + listView.getDividerHeight();
        }
        // A fixed height makes the list show all its rows inside the scroll view instead of
        // scrolling on its own.
        listView.getLayoutParams().height = height;
        listView.requestLayout();
    }

    /** What the chosen parts add up to. */
    private double fullPayable() {
        // Before the fees load there is nothing to pay.
        if (feeDetail == null) return 0;
        // Example: current 5000, previous 1200 and late fee 100 give 6300; with the previous
        // sessions left out, 5100.
        return OnlineFeeDetail.total(feeDetail.getCurrent())
                + (includePrevious ? OnlineFeeDetail.total(feeDetail.getPrevious()) : 0)
                + (includeLateFee ? feeDetail.getLate_fee() : 0);
    }

    private double payable() {
        // An entered amount overrides the computed total until a toggle or a reload resets it.
        return enteredAmount != null ? enteredAmount : fullPayable();
    }

    private void showPayable() {
        binding.prevFeeChecked.setVisibility(includePrevious ? View.VISIBLE : View.GONE);
        binding.prevFeeUnchecked.setVisibility(includePrevious ? View.GONE : View.VISIBLE);
        binding.lateFeeChecked.setVisibility(includeLateFee ? View.VISIBLE : View.GONE);
        binding.lateFeeUnchecked.setVisibility(includeLateFee ? View.GONE : View.VISIBLE);
        binding.payableAmount.setText("Payable: " + rupee(payable()));
    }

    private void askAmount() {
        DialogAskAmountBinding dialogBinding = DialogAskAmountBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setView(dialogBinding.getRoot()).create();
        dialogBinding.dialogUniversalWarningTitle.setText("Amount to pay");
        // Locale.ROOT keeps '.' as the decimal point, which parseDouble reads back; for example
        // "6300.00".
        dialogBinding.amount.setText(String.format(Locale.ROOT, "%.2f", payable()));
        dialogBinding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.okButton.setOnClickListener(v -> {
            double amount;
            try {
                amount = Double.parseDouble(dialogBinding.amount.getText().toString());
            } catch (NumberFormatException e) {
                // Unparseable text becomes 0, which the range check below rejects.
                amount = 0;
            }
            // The accepted range is above 0 and up to the full total: with 6300 payable, 6300
            // passes while 0 and 6300.01 keep the dialog open with an error.
            if (amount <= 0 || amount > fullPayable()) {
                dialogBinding.amount.setError("Enter an amount up to " + rupee(fullPayable()));
                return;
            }
            enteredAmount = amount;
            showPayable();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showGateways(List<PaymentGatewayInfo> gateways) {
        gatewayAdapter.clear();
        gatewayAdapter.addAll(gateways);
        boolean none = gateways.isEmpty();
        binding.noPaymentGateway.setVisibility(none ? View.VISIBLE : View.GONE);
        binding.paymentMethods.setVisibility(none ? View.GONE : View.VISIBLE);
        binding.payNow.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    private void pay() {
        PaymentGatewayInfo gateway = null;
        for (int i = 0; i < gatewayAdapter.getCount(); i++) {
            // If more than one gateway is selected, the last one wins.
            if (gatewayAdapter.getItem(i).isSelected()) gateway = gatewayAdapter.getItem(i);
        }
        if (gateway == null) {
            showMessage("Choose a payment method");
            return;
        }
        // The amount can be 0 when the fees never loaded or every chosen part is zero.
        if (payable() <= 0) {
            showMessage("Nothing to pay");
            return;
        }
        String gatewayId = gateway.getId();
        showProgress("Starting the payment...");
        // The server gets the amount and both inclusion flags, so it knows which parts are being
        // paid.
        repository.paymentData(gatewayId, payable(), includePrevious, includeLateFee, data -> {
            hideProgress();
            if (data == null) {
                showMessage("Could not start the payment");
                return;
            }
            // The payment data must contain order_id.
            orderId = data.get("order_id").getAsString();
            // The handler is kept so that onActivityResult can format this gateway's answer.
            paymentHandler = PaymentGatewayRegistry.get(this, gatewayId);
            paymentHandler.makePayment(data);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a pending payment, results are ignored.
        if (paymentHandler == null) return;
        // Leaving the gateway's screen with Back gives no data: the order is then reported unpaid.
        JsonObject response = data == null ? new JsonObject() : paymentHandler.getFormattedData(data);
        // It is cleared before reporting, so a later result is not reported a second time.
        paymentHandler = null;
        showProgress("Recording the payment...");
        repository.paymentResult(orderId, response, result -> {
            hideProgress();
            // On success the server's message is shown.
            showMessage(result == null ? "Could not record the payment" : result.get("message").getAsString());
            // Reloading shows the dues after the payment and resets the entered amount.
            loadFees();
        });
    }

    private String rupee(double amount) {
        // The amount is passed as text, for example 6300.0 as "6300.0".
        return Util.formatRupee(this, String.valueOf(amount));
    }
}
