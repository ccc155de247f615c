/*
 * Checks the three fields on the device, then sends the current and new password with the stored
 * user's token. A refusal from the server is shown on the current-password field, and success
 * closes the screen. Only the server's reply decides whether the current password was right.
 */
package com.renrira.ssms.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changes the signed-in user's password: the server checks the current one before taking the new.
 */
public class ChangePasswordActivity extends BaseActivity {
    private TextInputLayout oldPasswordLayout;
    private TextInputLayout newPasswordLayout;
    private TextInputLayout confirmPasswordLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setupToolbar("Change Password", null, true);
        oldPasswordLayout = findViewById(R.id.old_password_layout);
        newPasswordLayout = findViewById(R.id.new_password_layout);
        confirmPasswordLayout = findViewById(R.id.confirm_password_layout);
        findViewById(R.id.change_password_button).setOnClickListener(v -> changePassword());
    }

    private static String text(TextInputLayout layout) {
        return String.valueOf(layout.getEditText().getText());
    }

    private void changePassword() {
        String oldPassword = text(oldPasswordLayout);
        String newPassword = text(newPasswordLayout);
        // All three checks run before any return, so every bad field shows its error at the same
        // time.
        oldPasswordLayout.setError(TextUtils.isEmpty(oldPassword) ? "Enter your current password" : null);
        newPasswordLayout.setError(TextUtils.isEmpty(newPassword) ? "Enter a new password" : null);
        // Nothing is trimmed, so a trailing space makes the two differ; new "abc" with
        // confirmation "abd" fails here. An empty new password with an empty confirmation passes
        // this check but is caught by the one above.
        confirmPasswordLayout.setError(newPassword.equals(text(confirmPasswordLayout)) ? null : "The passwords do not match");
        // The errors just set decide whether to go on, so a field fixed since the last try no
        // longer blocks.
        if (oldPasswordLayout.getError() != null || newPasswordLayout.getError() != null || confirmPasswordLayout.getError() != null) {
            return;
        }
        showProgress("Changing password...");
        // The token is read from Util.getUser at the moment of sending.
        ServiceLoader.createService(AppService.class).changePassword("mobile", Util.getUser(this).getToken(), oldPassword, newPassword)
                .enqueue(new Callback<ZResponse>() {
                    @Override
                    public void onResponse(Call<ZResponse> call, Response<ZResponse> response) {
                        hideProgress();
                        ZResponse body = response.body();
                        if (body == null || !body.isSuccess()) {
                            // A null body, which Retrofit gives for a non-2xx reply, shows the
                            // generic text instead of a server message.
                            oldPasswordLayout.setError(body != null ? body.getMessage() : "Password not changed");
                            return;
                        }
                        showMessage("Password changed");
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ZResponse> call, Throwable t) {
                        hideProgress();
                        showMessage("Could not reach the server");
                    }
                });
    }
}
