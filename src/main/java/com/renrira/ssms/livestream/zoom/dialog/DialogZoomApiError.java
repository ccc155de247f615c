/*
 * Shows a non-cancelable error dialog for a failed live-stream API call, with two actions: open in
 * browser and cancel. The code given at construction picks the message through ZoomLiveStream.
 * Subclasses supply openInBrowser, which runs before the dialog closes.
 */
package com.renrira.ssms.livestream.zoom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.livestream.zoom.ZoomLiveStream;

public abstract class DialogZoomApiError {

    private final Context context;
    private final int apiError;
    private Dialog mDialog;

    protected DialogZoomApiError(Context context) {
        this(context, 0);
    }

    protected DialogZoomApiError(Context context, int apiError) {
        this.context = context;
        this.apiError = apiError;
    }

    public void showDialog() {
        if (mDialog == null) {
            // Built on the first call and reused after that; the layout is still set again below,
            // so the views and their listeners are fresh on each call.
            mDialog = new Dialog(context, R.style.ThemeOverlay_eduCare_Dialog);
        }
        mDialog.setContentView(R.layout.dialog_zoom_api_error);
        mDialog.setCancelable(false);
        mDialog.show();

        TextView errorCode = mDialog.findViewById(R.id.error_code);
        final String message = ZoomLiveStream.getMessageForApiErrorCode(apiError);
        // An empty message hides the row, though its text is still set either way.
        errorCode.setVisibility(TextUtils.isEmpty(message)? View.GONE : View.VISIBLE);
        errorCode.setText(String.format("Error: %s", message));

        View openInBrowserAction = mDialog.findViewById(R.id.open_in_browser_action);
        View cancelAction = mDialog.findViewById(R.id.cancel_action);
        openInBrowserAction.setOnClickListener(view -> {
            openInBrowser();
            mDialog.dismiss();
        });
        cancelAction.setOnClickListener(view -> mDialog.dismiss());
    }

    protected abstract void openInBrowser();
}
