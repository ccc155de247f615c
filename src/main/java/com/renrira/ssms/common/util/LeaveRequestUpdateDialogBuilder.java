/*
 * Shows a confirmation dialog for moving one leave request to a new status and sends that change
 * to the server. The constructor inflates the layout and wires the buttons once. Callers then
 * supply the request key and target status through chained setters and call show, which validates
 * both values and styles the status chip. Submit sends the status, key and remarks through
 * AppService. While the call runs, a spinner shows on the button and cancelling is blocked; when
 * it ends, the boolean outcome goes to the OnStatusUpdateListener. Submitting never closes the
 * dialog: only Cancel or dismiss() does.
 */
package com.renrira.ssms.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.util.Preconditions;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.R;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.extended.DataCallback;
import com.renrira.ssms.helper.util.DefaultOnShowListener;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.Util;

import retrofit2.Response;

public class LeaveRequestUpdateDialogBuilder {

    private final Context context;
    private final AlertDialog alertDialog;
    private Button submitButton;
    private Button cancelButton;
    /**
     * The value 0 means unset, and show rejects it.
     */
    private long leaveRequestPk;
    /**
     * Only "Approved", "Cancelled", "Rejected" and "Pending" get a chip color in
     * updateContentViewWith, and matching is case-sensitive.
     */
    private String leaveStatus;
    private TextInputLayout remarksTextInput;
    private TextView dialogTitle;
    private TextView dialogMessage;
    private ImageView dialogIcon;
    private OnStatusUpdateListener statusUpdateListener;
    /**
     * This flag is true while the server call is in flight. It blocks repeated submits and keeps
     * the dialog from being cancelled.
     */
    private boolean isUpdatingStatus;
    private User user;
    private Chip leaveStatusTextView;

    /**
     * The view is inflated here, before any setter runs, so every widget field is already set when
     * show calls updateContentViewWith.
     */
    public LeaveRequestUpdateDialogBuilder(Context context) {
        this.context = context;
        alertDialog = new AlertDialog.Builder(this.context).create();
        alertDialog.setOnShowListener(new DefaultOnShowListener());
        alertDialog.setView(configureAndGetContentView());
    }

    public LeaveRequestUpdateDialogBuilder setLeaveRequestPk(long leaveRequestPk) {
        this.leaveRequestPk = leaveRequestPk;
        return this;
    }

    public LeaveRequestUpdateDialogBuilder setLeaveStatus(String leaveStatus) {
        this.leaveStatus = leaveStatus;
        return this;
    }

    public LeaveRequestUpdateDialogBuilder setOnStatusUpdateListener(OnStatusUpdateListener statusUpdateListener) {
        this.statusUpdateListener = statusUpdateListener;
        return this;
    }

    /**
     * Both the Cancel button and back-press or outside-touch cancelling follow the busy flag. An
     * explicit dismiss() still closes the dialog while a request is in flight.
     */
    private void updateCancellableState() {
        if (cancelButton != null) {
            cancelButton.setEnabled(!isUpdatingStatus());
        }
        if (alertDialog != null) {
            alertDialog.setCancelable(!isUpdatingStatus());
        }
    }

    public void show() {

        // checkState throws IllegalStateException when the key is still 0 or the status is null or
        // empty.
        Preconditions.checkState(!(leaveRequestPk == 0 || TextUtils.isEmpty(leaveStatus)), "leaveRequestPk Or leaveStatus must be set.");

        // The view is re-applied on every show, so a reused instance reflects the latest
        // setLeaveStatus.
        updateContentViewWith(leaveStatus);
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    private void updateContentViewWith(String leaveStatus) {
        // The remarks field is shown only for "Rejected". It is hidden for other statuses, but its
        // text is still sent by onSubmitButtonClick.
        boolean remarksVisible = leaveStatus.equals("Rejected");
        dialogTitle.setText("Confirmation!");
        dialogMessage.setText("Please review and confirm the leave status");
        leaveStatusTextView.setText(leaveStatus);

        int colorId = 0;
        int textColor = 0;
        // "Cancelled" and "Rejected" share the red colors. Any unmatched status, such as
        // "approved" in lower case, leaves both resource ids at 0.
        switch (leaveStatus) {
            case "Approved":
                colorId = R.color.list_green;
                textColor = R.color.list_green_on_color;
                break;
            case "Cancelled":
            case "Rejected":
                colorId = R.color.list_red;
                textColor = R.color.list_red_on_color;
                break;
            case "Pending":
                colorId = R.color.list_lime;
                textColor = R.color.list_lime_on_color;
                break;
        }

        leaveStatusTextView.setChipBackgroundColor(ColorStateList.valueOf(Colors.getColor(context, colorId)));
        leaveStatusTextView.setTextColor(Colors.getColor(context, textColor));

        remarksTextInput.setVisibility(remarksVisible ? View.VISIBLE : View.GONE);
    }

    private View configureAndGetContentView() {
        // The view is inflated with a null parent because the AlertDialog provides its own
        // container; the annotation suppresses the lint warning about this.
        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_leave_request_update, null);
        remarksTextInput = dialogView.findViewById(R.id.remarksTextInput);
        leaveStatusTextView = dialogView.findViewById(R.id.leaveStatus);
        dialogIcon = dialogView.findViewById(android.R.id.icon);
        dialogTitle = dialogView.findViewById(R.id.alertTitle);
        dialogMessage = dialogView.findViewById(R.id.message);

        cancelButton = dialogView.findViewById(R.id.buttonNegative);
        submitButton = dialogView.findViewById(R.id.buttonPositive);
        // The layout's neutral button is hidden because this dialog offers only two actions.
        View nuButton = dialogView.findViewById(R.id.buttonNeutral);
        nuButton.setVisibility(View.GONE);

        submitButton.setText("Submit");
        cancelButton.setText("Cancel");


        submitButton.setOnClickListener(this::onSubmitButtonClick);


        cancelButton.setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        });


        // The icon comes from the theme's alertDialogIcon attribute. A result of 0 means the theme
        // does not define it, and the layout's icon is left unchanged.
        int iconId = ResourcesUtil.getResource(context, android.R.attr.alertDialogIcon);
        if (iconId != 0) {
            dialogIcon.setImageDrawable(AppCompatResources.getDrawable(context, iconId));
        }

        return dialogView;
    }

    private boolean isUpdatingStatus() {
        return isUpdatingStatus;
    }

    /**
     * This setter also refreshes the cancel state, so the busy flag should be changed only through
     * it.
     */
    private void setUpdatingStatus(boolean updatingStatus) {
        isUpdatingStatus = updatingStatus;
        updateCancellableState();
    }

    /**
     * The early return while busy means repeated taps send a single request. The spinner is 20dp
     * square, uses colorOnPrimary, and sits 6dp left of the label. setBounds is required because
     * setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the drawable's existing
     * bounds.
     */
    private void onSubmitButtonClick(View v) {
        if (v instanceof Button) {
            Button button = (Button) v;
            if (isUpdatingStatus) {
                return;
            }

            setUpdatingStatus(true);

            CircularProgressDrawable drawable = new CircularProgressDrawable(context);
            drawable.setColorSchemeColors(Colors.getColorAttr(context, R.attr.colorOnPrimary));
            drawable.setStrokeWidth(5f);
            int padding = (int) DensityUtils.dpToPx(6);
            int size = (int) DensityUtils.dpToPx(20);
            drawable.setBounds(0, 0, size, size);
            button.setCompoundDrawablePadding(padding);
            button.setCompoundDrawables(drawable, null, null, null);
            drawable.start();
            // The callback clears the busy state, stops and removes the spinner, and then notifies
            // the listener, leaving the dialog open for the caller to handle.
            updateStatus(leaveStatus, remarksTextInput.getEditText().getText().toString(), isUpdated -> {
                setUpdatingStatus(false);
                drawable.stop();
                button.setCompoundDrawables(null, null, null, null);

                if (statusUpdateListener != null) {
                    statusUpdateListener.onStatusUpdate(isUpdated);
                }

            });

        }
    }

    /**
     * The user is loaded once and cached in the field. A transport error or an error response
     * reports false. On success, the result is true only when the body has a "Success" element
     * that reads true: {"Success":true} gives true, while {"Success":false} or a body without that
     * key gives false.
     */
    private void updateStatus(String leaveStatus, String remarks, OnSuccessListener<Boolean> onSuccessListener) {
        if (user == null) {
            user = Util.getUser(context);
        }
        ServiceLoader.createService(AppService.class)
                .updateLeaveRequests("mobile", user.getToken(), leaveStatus, leaveRequestPk, remarks)
                .enqueue(new DataCallback<JsonObject>(context) {
                    @Override
                    protected void failure(Throwable t) {
                        onSuccessListener.onSuccess(false);
                    }

                    @Override
                    protected void failure(Response<JsonObject> response) {
                        onSuccessListener.onSuccess(false);
                    }

                    @Override
                    protected void success(Response<JsonObject> response) {
                        if (response != null && response.body() != null) {
                            JsonElement jsonElement = response.body().get("Success");
                            onSuccessListener.onSuccess(jsonElement != null && jsonElement.getAsBoolean());
                            return;
                        }
                        onSuccessListener.onSuccess(false);
                    }
                });
    }

    /**
     * isChanged is false both when the request fails and when the server reports no success.
     */
    public interface OnStatusUpdateListener {
        void onStatusUpdate(boolean isChanged);
    }

}
