/*
 * Gives subclasses shared screen plumbing: the theme applied before creation, a toolbar wired from
 * the layout, one lazily made progress dialog, toasts, and permission requests that keep a single
 * pending listener until the result arrives. setupToolbar finds the toolbar by id, so subclasses
 * call it after setContentView.
 */
package com.renrira.ssms.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renrira.ssms.Interfaces.OnPermissionGrantedListener;
import com.renrira.ssms.R;
import com.renrira.ssms.app.ThemeSettingActivity;

/**
 * Base of the app's screens: the toolbar, a progress dialog, messages and runtime permissions.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Marks the results this class handles; results with other codes never run the listener.
     */
    private static final int PERMISSION_REQUEST = 501;

    protected Toolbar toolbar;
    private ProgressDialog progressDialog;
    private OnPermissionGrantedListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the views inflate with it.
        ThemeSettingActivity.applyTheme(this);
        super.onCreate(savedInstanceState);
    }

    protected void setupToolbar(String title, String subtitle, boolean showHomeAsUp) {
        toolbar = findViewById(R.id.toolbar);
        // A layout without a toolbar leaves the action bar as it was and toolbar null.
        if (toolbar == null) return;
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subtitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        if (showHomeAsUp) {
            // Up navigation behaves like the back button.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    protected void setToolbarSubtitle(String subtitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancellable, so only hideProgress or showProgress(false) closes it.
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        // A second call while it is showing only changes the message; nothing is shown once the
        // activity is finishing.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void showProgress(boolean show) {
        if (show) {
            showProgress("Loading...");
        } else {
            hideProgress();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Runs the listener once the permission is granted, asking the user for it when needed. */
    public void checkPermission(String permission, OnPermissionGrantedListener listener) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // An already granted permission runs the listener at once, without a request.
            listener.onPermissionGranted();
        } else {
            // Only one listener is held, so a second request before the first result replaces it.
            permissionListener = listener;
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single permission requested; a denial
        // runs nothing.
        if (requestCode == PERMISSION_REQUEST && permissionListener != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionListener.onPermissionGranted();
        }
        // Cleared in every case so a later result can't run an old listener.
        permissionListener = null;
    }
}
