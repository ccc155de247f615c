/*
 * Checks the two fields, sends them to the login call through Retrofit, and on a usable reply
 * builds the user context, caches it and opens the dashboard. The add-account flag comes in the
 * starting Intent and is read only when a sign-in is sent; start is the way to set it.
 */
package com.renrira.ssms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityLoginBinding;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: signs a user in with username and password. In add-account mode the users already
 * signed in on this device stay cached.
 */
public class LoginActivity extends BaseActivity {
    private static final String KEY_ADD_ACCOUNT = "add_account";

    private ActivityLoginBinding binding;

    public static void start(Context context, boolean addAccount) {
        context.startActivity(new Intent(context, LoginActivity.class).putExtra(KEY_ADD_ACCOUNT, addAccount));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.signInButton.setOnClickListener(v -> signIn());
    }

    private void signIn() {
        // The username is trimmed, but the password is sent exactly as typed, spaces included.
        String username = String.valueOf(binding.username.getText()).trim();
        String password = String.valueOf(binding.password.getText());
        // Both errors are set or cleared on every press, so a field fixed since the last try loses
        // its message.
        binding.usernameTextLayout.setError(TextUtils.isEmpty(username) ? "Enter your username" : null);
        binding.passwordTextLayout.setError(TextUtils.isEmpty(password) ? "Enter your password" : null);
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }
        // A missing extra counts as a normal sign-in, as when the activity is launched directly.
        boolean addAccount = getIntent().getBooleanExtra(KEY_ADD_ACCOUNT, false);
        showProgress("Signing in...");
        ServiceLoader.createService(AppService.class).login("mobile", username, password).enqueue(new Callback<ZResponse>() {
            @Override
            public void onResponse(Call<ZResponse> call, Response<ZResponse> response) {
                hideProgress();
                // Retrofit gives a null body for a non-2xx reply, which falls into this branch
                // with the generic message.
                ZResponse body = response.body();
                if (body == null || !body.isSuccess() || body.getData() == null || !body.getData().isJsonObject()) {
                    binding.passwordTextLayout.setError(body != null ? body.getMessage() : "Sign in failed");
                    return;
                }
                AppContext appContext = AppContextHelper.populateUserContextModel(body.getData().getAsJsonObject());
                // The third argument is true only outside add-account mode.
                CacheHelper.cacheUserContext(LoginActivity.this, appContext.getInstitute(), appContext, !addAccount, true);
                AppContextHelper.startDashboardActivity(LoginActivity.this);
                // finish removes the login screen, so going back from the dashboard does not
                // return here.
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
