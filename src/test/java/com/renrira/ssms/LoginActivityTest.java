/*
 * Robolectric tests for the sign-in form, run against the local school server started by
 * TestSupport.server. signInWith fills both fields on a newly built LoginActivity and clicks sign
 * in; error reads a TextInputLayout's error text. Server answers arrive on the main looper, so
 * checks that depend on them go through TestSupport.waitUntil.
 */
package com.renrira.ssms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.dashboard.StaffDashboardActivity;
import com.renrira.ssms.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity signInWith(String username, String password) {
        // Started before the activity is built so that its requests reach the local server.
        TestSupport.server();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.sign_in_button).performClick();
        return activity;
    }

    private CharSequence error(LoginActivity activity, int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }

    @Test
    public void signingInOpensTheDashboard() {
        LoginActivity activity = signInWith("principal", "school123");
        // Finishing shows that the answer arrived and the dashboard intent was sent; the signed-in
        // user can then be read back through Util.getUser.
        TestSupport.waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StaffDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Anita Sharma", Util.getUser(activity).getName());
    }

    @Test
    public void emptyFieldsAreRefusedOnTheForm() {
        // Empty fields are refused on the form itself, so both errors are set right after the
        // click, with no wait.
        LoginActivity activity = signInWith("", "");
        assertNotNull(error(activity, R.id.username_text_layout));
        assertNotNull(error(activity, R.id.password_text_layout));
        // A name alone clears the username error but keeps the password error, and the screen
        // stays open.
        LoginActivity onlyName = signInWith("principal", "");
        assertNull(error(onlyName, R.id.username_text_layout));
        assertNotNull(error(onlyName, R.id.password_text_layout));
        assertFalse(onlyName.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity activity = signInWith("principal", "wrong");
        // The server's message appears under the password field, and no screen is started.
        TestSupport.waitUntil(() -> error(activity, R.id.password_text_layout) != null);
        assertEquals("Invalid username or password", error(activity, R.id.password_text_layout).toString());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
