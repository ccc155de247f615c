/*
 * Shows a payment page inside a WebView and returns the outcome to the caller as an activity
 * result. The static helpers put the page URL into the launch Intent. onCreate attaches a client
 * that cancels loads on certificate errors and reports them in a dialog, and a chrome client that
 * copies the page title and load progress into the UI. It then registers a JavaScript bridge and
 * loads the URL. The back key moves back through the WebView history before it leaves the
 * activity.
 */
package com.renrira.ssms.pg;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;

public class DefaultPaymentGatewayActivity extends BaseActivity {
    /**
     * Intent extra key that carries the page URL from getIntent to loadPaymentUrl.
     */
    public static final String KEY_PAYMENT_URL = "payment_url";

    private WebView webView;
    private LinearProgressIndicator progressIndicator;

    /**
     * start launches with plain startActivity, so no result reaches its caller; pass this Intent
     * to startActivityForResult when the payment outcome matters.
     */
    public static Intent getIntent(Context context, String paymentUrl) {
        final Intent intent = new Intent(context, DefaultPaymentGatewayActivity.class);
        intent.putExtra(KEY_PAYMENT_URL, paymentUrl);
        return intent;
    }

    public static void start(Context context, String paymentUrl) {
        context.startActivity(getIntent(context, paymentUrl));
    }

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        setContentView(R.layout.activity_default_payment_gateway);

        webView = findViewById(R.id.webview);
        progressIndicator = findViewById(R.id.progress_indicator);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // getPrimaryError gives the single most severe error. Each known code maps to its
                // own message, and any other code gets the generic text.
                int errorCode = error.getPrimaryError();
                String message = switch (errorCode) {
                    case SslError.SSL_NOTYETVALID -> "The certificate is not yet valid.";
                    case SslError.SSL_EXPIRED -> "The certificate has expired.";
                    case SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch.";
                    case SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted.";
                    default -> "SSL Certificate error.";
                };
                // cancel() stops the load of the failing resource instead of proceeding. The
                // dialog only informs: OK has a null listener, so it just dismisses, and the
                // activity stays open.
                handler.cancel();

                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(DefaultPaymentGatewayActivity.this);
                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);

                builder.setPositiveButton("OK", null);
                builder.show();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The activity title follows the page's own title.
                setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Values 1 to 99 show the bar if it is hidden and animate it to the value. Values
                // 0 and 100 set the bar to that value and hide it, so no bar shows before or after
                // a load. For example, 45 shows the bar at 45, then 100 hides it.
                if (newProgress != 100 && newProgress != 0) {
                    if (!progressIndicator.isShown()) {
                        progressIndicator.show();
                    }
                    progressIndicator.setProgressCompat(newProgress, true);
                } else {
                    progressIndicator.setProgress(newProgress);
                    progressIndicator.hide();
                }
            }
        });

        // The page gets JavaScript and DOM storage, fits its width to the screen through wide
        // viewport and overview mode, and allows pinch zoom without on-screen zoom buttons. All of
        // this is set before loadUrl so the first page uses it.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches this object as window.currentWindow. Calling goBack from there closes
        // this activity with RESULT_OK for a successful payment, else RESULT_CANCELED.
        webView.addJavascriptInterface(new PaymentHandlerInterface(), "currentWindow");
        // The load comes last so that both clients and the bridge are in place for the first page.
        loadPaymentUrl();
    }

    private void loadPaymentUrl() {
        // The URL is the extra stored by getIntent under KEY_PAYMENT_URL.
        final String paymentUrl = getIntent().getStringExtra(KEY_PAYMENT_URL);
        webView.loadUrl(paymentUrl);

    }

    @Override
    public void onBackPressed() {
        // Back goes through the WebView history while it has entries. Only from the first page
        // does the default back end the activity, which then returns the default result,
        // RESULT_CANCELED.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class PaymentHandlerInterface {
        @JavascriptInterface
        public void goBack(boolean isPaymentSuccess) {
            setResult(isPaymentSuccess ? RESULT_OK : RESULT_CANCELED);
            finish();
        }
    }
}
