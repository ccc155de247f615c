/*
 * Wraps the login screen's inflated layout in one object that holds a typed, non-null reference to
 * each view the screen uses. Both inflate overloads inflate the activity_login layout and pass its
 * root to bind. bind looks up every required view by id in a fixed order and stops at the first
 * one it cannot find. A result is returned only when all lookups succeed; otherwise it throws and
 * names the missing resource. After construction every field is final, so the binding stays tied
 * to the view tree it was built from.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.font.NeonTextView;

/**
 * Instances exist only through bind, because the constructor is private, so a caller never holds a
 * binding with a null view reference.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The top view of the layout, returned by getRoot; bind casts the passed root to ScrollView,
     * so the layout must have a ScrollView at its top.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Bound from R.id.action_view; field names are camel-cased from the ids, and some ids such as
     * callLink or webLink already use camel case, so search the layout by the exact id shown in
     * bind.
     */
    @NonNull
    public final RelativeLayout actionView;

    @NonNull
    public final ImageButton callLink;

    @NonNull
    public final LinearLayout contactUsLayout;

    @NonNull
    public final ImageButton facebookLink;

    @NonNull
    public final LinearLayout fieldsLayout;

    @NonNull
    public final MaterialButton forgotPasswordButton;

    /**
     * bind assigns the view found under R.id.inst_name to this NeonTextView field, so a different
     * view class under that id makes bind fail with ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public final NeonTextView instName;

    @NonNull
    public final ImageView instituteImg;

    @NonNull
    public final MaterialButton loginAsGuest;

    @NonNull
    public final LinearLayout loginAsGuestView;

    @NonNull
    public final LinearLayout logoView;

    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final TextInputLayout passwordTextLayout;

    @NonNull
    public final MaterialButton signInButton;

    @NonNull
    public final TextInputEditText username;

    @NonNull
    public final TextInputLayout usernameTextLayout;

    @NonNull
    public final ImageButton webLink;

    @NonNull
    public final ImageButton whatsAppLink;

    /**
     * Takes each view only after bind has checked it is non-null, which is why every parameter can
     * be marked NonNull.
     */
    private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout actionView,
            @NonNull ImageButton callLink, @NonNull LinearLayout contactUsLayout,
            @NonNull ImageButton facebookLink, @NonNull LinearLayout fieldsLayout,
            @NonNull MaterialButton forgotPasswordButton, @NonNull NeonTextView instName,
            @NonNull ImageView instituteImg, @NonNull MaterialButton loginAsGuest,
            @NonNull LinearLayout loginAsGuestView, @NonNull LinearLayout logoView,
            @NonNull TextInputEditText password, @NonNull TextInputLayout passwordTextLayout,
            @NonNull MaterialButton signInButton, @NonNull TextInputEditText username,
            @NonNull TextInputLayout usernameTextLayout, @NonNull ImageButton webLink,
            @NonNull ImageButton whatsAppLink) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.callLink = callLink;
        this.contactUsLayout = contactUsLayout;
        this.facebookLink = facebookLink;
        this.fieldsLayout = fieldsLayout;
        this.forgotPasswordButton = forgotPasswordButton;
        this.instName = instName;
        this.instituteImg = instituteImg;
        this.loginAsGuest = loginAsGuest;
        this.loginAsGuestView = loginAsGuestView;
        this.logoView = logoView;
        this.password = password;
        this.passwordTextLayout = passwordTextLayout;
        this.signInButton = signInButton;
        this.username = username;
        this.usernameTextLayout = usernameTextLayout;
        this.webLink = webLink;
        this.whatsAppLink = whatsAppLink;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView passed to bind, not a new inflation, so repeated calls give
        // one instance.
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that suit it; attachToRoot is
        // false so inflate returns the layout root itself, and attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        // Views are looked up only after attaching, so a failing lookup still throws with the root
        // already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order decides which id is reported when several are missing: if both callLink
            // and webLink are absent, the loop breaks at callLink first, and the message names
            // callLink.
            id = R.id.action_view;
            RelativeLayout actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = R.id.callLink;
            ImageButton callLink = ViewBindings.findChildViewById(rootView, id);
            if (callLink == null) {
                break missingId;
            }

            id = R.id.contactUsLayout;
            LinearLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactUsLayout == null) {
                break missingId;
            }

            id = R.id.facebookLink;
            ImageButton facebookLink = ViewBindings.findChildViewById(rootView, id);
            if (facebookLink == null) {
                break missingId;
            }

            id = R.id.fields_layout;
            LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
            if (fieldsLayout == null) {
                break missingId;
            }

            id = R.id.forgot_password_button;
            MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordButton == null) {
                break missingId;
            }

            id = R.id.inst_name;
            NeonTextView instName = ViewBindings.findChildViewById(rootView, id);
            if (instName == null) {
                break missingId;
            }

            id = R.id.institute_img;
            ImageView instituteImg = ViewBindings.findChildViewById(rootView, id);
            if (instituteImg == null) {
                break missingId;
            }

            id = R.id.login_as_guest;
            MaterialButton loginAsGuest = ViewBindings.findChildViewById(rootView, id);
            if (loginAsGuest == null) {
                break missingId;
            }

            id = R.id.login_as_guest_view;
            LinearLayout loginAsGuestView = ViewBindings.findChildViewById(rootView, id);
            if (loginAsGuestView == null) {
                break missingId;
            }

            id = R.id.logo_view;
            LinearLayout logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            // Worked case: a layout without a view under R.id.password passes the eleven earlier
            // lookups, then breaks here with id still set to R.id.password, so the error names
            // that id.
            id = R.id.password;
            TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.password_text_layout;
            TextInputLayout passwordTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordTextLayout == null) {
                break missingId;
            }

            id = R.id.sign_in_button;
            MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.username;
            TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.username_text_layout;
            TextInputLayout usernameTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (usernameTextLayout == null) {
                break missingId;
            }

            id = R.id.webLink;
            ImageButton webLink = ViewBindings.findChildViewById(rootView, id);
            if (webLink == null) {
                break missingId;
            }

            // This is the last check; control reaches the return below only if all eighteen
            // lookups found a view.
            id = R.id.whatsAppLink;
            ImageButton whatsAppLink = ViewBindings.findChildViewById(rootView, id);
            if (whatsAppLink == null) {
                break missingId;
            }

            // The cast runs after all lookups, so a root that is not a ScrollView raises
            // ClassCastException only when every child view was found.
            return new ActivityLoginBinding((ScrollView) rootView, actionView, callLink,
                    contactUsLayout, facebookLink, fieldsLayout, forgotPasswordButton, instName,
                    instituteImg, loginAsGuest, loginAsGuestView, logoView, password,
                    passwordTextLayout, signInButton, username, usernameTextLayout, webLink,
                    whatsAppLink);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // for example ending in id/password, so the message shows which view is missing rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
