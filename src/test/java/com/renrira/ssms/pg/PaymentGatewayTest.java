/*
 * Checks how PaymentGatewayRegistry maps gateway ids to handlers, then runs the web gateway flow.
 * On the fee payment screen the test picks the card-or-UPI gateway and taps pay now, which starts
 * DefaultPaymentGatewayActivity for a result with a payment URL. The page served at that URL calls
 * the currentWindow JavaScript bridge's goBack. The test calls that method directly and checks
 * that it finishes the screen with a canceled or OK result.
 */
package com.renrira.ssms.pg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.fees.OnlineFeePaymentActivity;
import com.renrira.ssms.pg.atom.AtomPaymentHandler;
import com.renrira.ssms.pg.payu.PayUPaymentHandler;
import com.renrira.ssms.pg.razorpay.RazorPayPaymentHandler;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayTest {

    @Test
    public void theRegistryPicksTheHandlerByGatewayId() {
        // Handlers are picked by id alone here; the context argument is null.
        assertTrue(PaymentGatewayRegistry.get(null, "payu") instanceof PayUPaymentHandler);
        assertTrue(PaymentGatewayRegistry.get(null, "razorpay") instanceof RazorPayPaymentHandler);
        assertTrue(PaymentGatewayRegistry.get(null, "atom") instanceof AtomPaymentHandler);
        // An unknown id falls back to DefaultPaymentHandler, which keeps the given id. A null id
        // gives no handler.
        PaymentHandler other = PaymentGatewayRegistry.get(null, "webpay");
        assertTrue(other instanceof DefaultPaymentHandler);
        assertEquals("webpay", other.getGatewayID());
        assertNull(PaymentGatewayRegistry.get(null, null));
    }

    @Test
    public void theWebGatewayPageLoadsAndItsGoBackClosesTheScreenWithTheOutcome() throws Exception {
        TestSupport.signIn("student", "learn123", false);
        OnlineFeePaymentActivity screen = Robolectric.buildActivity(OnlineFeePaymentActivity.class).setup().get();
        ViewGroup cards = screen.findViewById(R.id.flex_box);
        // Four gateway cards and a filled payable amount show that the screen has finished
        // loading.
        TestSupport.waitUntil(() -> cards.getChildCount() == 4 && ((TextView) screen.findViewById(R.id.payable_amount)).length() > 0);
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView name = cards.getChildAt(i).findViewById(R.id.gateway_name);
            // Picks the gateway whose card reads "Card / UPI" before paying.
            if (name.getText().toString().equals("Card / UPI")) cards.getChildAt(i).performClick();
        }
        screen.findViewById(R.id.pay_now).performClick();
        // peek leaves the started intent in place, so getNextStartedActivityForResult can still
        // take it below.
        TestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        String url = intent.getStringExtra(DefaultPaymentGatewayActivity.KEY_PAYMENT_URL);

        // Fetches the payment page over real HTTP to show it loads and contains the goBack(false)
        // call.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(HttpURLConnection.HTTP_OK, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("window.currentWindow.goBack(false)"));
        }

        DefaultPaymentGatewayActivity page = Robolectric.buildActivity(DefaultPaymentGatewayActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The object the page reaches as currentWindow. Its goBack is called through reflection,
        // with setAccessible, as the page would call it.
        Object bridge = shadowOf(webView).getJavascriptInterface("currentWindow");
        Method goBack = bridge.getClass().getDeclaredMethod("goBack", boolean.class);
        goBack.setAccessible(true);
        // goBack(false) finishes the screen with RESULT_CANCELED.
        goBack.invoke(bridge, false);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());

        // A successful payment answers RESULT_OK.
        DefaultPaymentGatewayActivity paid = Robolectric.buildActivity(DefaultPaymentGatewayActivity.class, intent).setup().get();
        // A second screen built from the same intent gets goBack(true).
        goBack.invoke(shadowOf((WebView) paid.findViewById(R.id.webview)).getJavascriptInterface("currentWindow"), true);
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
    }
}
