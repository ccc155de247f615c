/*
 * Tests online fee payment as a student. The screen loads the payable heads and four gateway
 * cards, and the student picks a gateway and pays. The gateway screen, started for a result, is
 * built and finishes at once, and its result is fed back into the payment screen. Effects are
 * checked against the test server's school data: the order stored under online_payments and the
 * paid totals of student 101's fee heads. The card gateway reports a payment only while its static
 * paid flag is set.
 */
package com.renrira.ssms.fees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.payu.india.Model.PaymentParams;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.razorpay.CheckoutActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.dashboard.StaffDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineFeePaymentActivityTest {

    /**
     * The screen is ready when the payable amount is filled and all four gateway cards are
     * present; each payment test starts from here.
     */
    private OnlineFeePaymentActivity openScreen() {
        TestSupport.signIn("student", "learn123", false);
        OnlineFeePaymentActivity activity = Robolectric.buildActivity(OnlineFeePaymentActivity.class).setup().get();
        TestSupport.waitUntil(() -> text(activity, R.id.payable_amount).length() > 0
                && ((ViewGroup) activity.findViewById(R.id.flex_box)).getChildCount() == 4);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the first card whose gateway_name matches; an unknown name clicks nothing, so no
     * gateway is chosen.
     */
    private static void choose(OnlineFeePaymentActivity activity, String gateway) {
        ViewGroup cards = activity.findViewById(R.id.flex_box);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (((TextView) cards.getChildAt(i).findViewById(R.id.gateway_name)).getText().toString().equals(gateway)) {
                cards.getChildAt(i).performClick();
                return;
            }
        }
    }

    /** Pays through the chosen gateway and runs its (stand-in) screen; returns that screen's answer. */
    private static Activity payThrough(OnlineFeePaymentActivity activity, Class<? extends Activity> gatewayScreen) {
        activity.findViewById(R.id.pay_now).performClick();
        // The gateway may be started after an asynchronous step, so the wait polls for it before
        // it is consumed.
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(gatewayScreen.getName(), started.intent.getComponent().getClassName());
        // Only create() runs: the gateway screen must already be finishing with its result set,
        // and receiveResult then delivers that result to the payment screen.
        Activity gateway = Robolectric.buildActivity(gatewayScreen, started.intent).create().get();
        assertTrue(gateway.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        return gateway;
    }

    private static JsonObject head(String name) {
        // Searches the server's payable_fees record for student 101 and returns the head with the
        // given name; a missing name fails with that name.
        for (JsonElement head : TestSupport.server().school.find("payable_fees", "student_pk", 101).getAsJsonArray("heads")) {
            if (head.getAsJsonObject().get("head").getAsString().equals(name)) return head.getAsJsonObject();
        }
        throw new AssertionError(name);
    }

    @Test
    public void theStudentsPayFeeMenuOpensTheFeesAndGateways() {
        TestSupport.signIn("student", "learn123", false);
        StaffDashboardActivity dashboard = Robolectric.buildActivity(StaffDashboardActivity.class).setup().get();
        ViewGroup quickMenus = dashboard.findViewById(R.id.quick_menus);
        TestSupport.waitUntil(() -> quickMenus.getChildCount() > 0);
        for (int i = 0; i < quickMenus.getChildCount(); i++) {
            View item = quickMenus.getChildAt(i);
            // Clicks each quick-menu child titled Pay Fee; the dashboard's started intent is then
            // used to build the screen.
            if (((TextView) item.findViewById(R.id.title)).getText().toString().equals("Pay Fee")) item.performClick();
        }
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        OnlineFeePaymentActivity activity = Robolectric.buildActivity(OnlineFeePaymentActivity.class, next).setup().get();
        TestSupport.waitUntil(() -> text(activity, R.id.payable_amount).length() > 0
                && ((ViewGroup) activity.findViewById(R.id.flex_box)).getChildCount() == 4);

        assertEquals("Priya Verma", text(activity, R.id.student_name));
        // Two previous-year and two current-year heads are listed.
        assertEquals(2, ((ListView) activity.findViewById(R.id.pre_year_fee_view)).getCount());
        assertEquals(2, ((ListView) activity.findViewById(R.id.current_year_fee_view)).getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.late_fee_layout).getVisibility());
        // With every part chosen the payable amount is the whole due.
        assertEquals(text(activity, R.id.fee_due_amount).replace("Due", "Payable"), text(activity, R.id.payable_amount));
        assertEquals(View.GONE, activity.findViewById(R.id.no_payment_gateway).getVisibility());

        // Staff have no pay-fee-online permission: the screen closes at once.
        TestSupport.signIn("principal", "school123", false);
        // The fresh screen, built for a staff user, finishes during setup and gives the reason in
        // a toast.
        assertTrue(Robolectric.buildActivity(OnlineFeePaymentActivity.class).setup().get().isFinishing());
        assertEquals("Online fee payment is not enabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payUIsStartedAndItsUnpaidAnswerIsReportedAndShown() {
        OnlineFeePaymentActivity activity = openScreen();
        // Paying before a gateway is chosen only shows a toast; nothing is started.
        activity.findViewById(R.id.pay_now).performClick();
        assertEquals("Choose a payment method", ShadowToast.getTextOfLatestToast());

        choose(activity, "PayU");
        Activity payU = payThrough(activity, PayUBaseActivity.class);
        // The wait covers the round trip that records the unpaid answer before the toast appears.
        TestSupport.waitUntil(() -> "Payment not completed: nothing was charged".equals(ShadowToast.getTextOfLatestToast()));
        // The gateway's transaction id is the order id the server stored, which links the started
        // screen to its record.
        String orderId = ((PaymentParams) payU.getIntent().getSerializableExtra("payment_params")).getTxnId();
        JsonObject order = null;
        for (JsonElement o : TestSupport.server().school.array("online_payments")) {
            if (o.getAsJsonObject().get("order_id").getAsString().equals(orderId)) order = o.getAsJsonObject();
        }
        assertNotNull(order);
        assertEquals("unpaid", order.get("status").getAsString());
    }

    @Test
    public void aPaidAnswerPaysOnlyTheChosenHeadsUpToTheEnteredAmount() {
        // Paid totals are read before paying, so the asserts below check only the change this
        // payment makes.
        double tuition = head("Tuition Fee (Apr 2026)").get("paid").getAsDouble();
        double previous = head("Tuition Fee (Mar 2026)").get("paid").getAsDouble();
        OnlineFeePaymentActivity activity = openScreen();
        // Tapping the previous-year and late-fee sections leaves them unchosen, so only the
        // current head can receive money.
        activity.findViewById(R.id.prev_fee_view).performClick();
        activity.findViewById(R.id.late_fee_layout).performClick();
        activity.findViewById(R.id.change_amount).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.amount).getRootView();
        EditText amount = dialog.findViewById(R.id.amount);
        // An amount this large is refused: the field gets an error and the payable amount stays
        // unchanged.
        amount.setText("999999");
        dialog.findViewById(R.id.ok_button).performClick();
        assertNotNull(amount.getError());
        amount.setText("1000");
        dialog.findViewById(R.id.ok_button).performClick();
        assertEquals("Payable: \u20B9 1,000.00", text(activity, R.id.payable_amount));

        choose(activity, "Razorpay");
        // paid is a static flag read by the gateway screen, and resetting it in finally keeps
        // later tests from getting a paid answer.
        CheckoutActivity.paid = true;
        try {
            payThrough(activity, CheckoutActivity.class);
        } finally {
            CheckoutActivity.paid = false;
        }
        TestSupport.waitUntil(() -> "Payment of Rs. 1000.00 received".equals(ShadowToast.getTextOfLatestToast()));
        // The whole 1000 goes to the chosen current head, while the previous head and the late fee
        // stay as they were.
        assertEquals(tuition + 1000, head("Tuition Fee (Apr 2026)").get("paid").getAsDouble(), 0.001);
        assertEquals(previous, head("Tuition Fee (Mar 2026)").get("paid").getAsDouble(), 0.001);
        assertEquals(0, head("Late Fee (Apr 2026)").get("paid").getAsDouble(), 0.001);
    }
}
