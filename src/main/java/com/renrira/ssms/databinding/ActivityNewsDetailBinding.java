/*
 * Binds the news detail layout, whose top view is a CoordinatorLayout, to four typed view fields:
 * the date, description and subject text views and one image. inflate builds the layout and hands
 * its root to bind, which finds each view by id and throws with the resource name of the first one
 * it cannot find. The private constructor makes bind the only way to obtain an instance.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class ActivityNewsDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subject;

    private ActivityNewsDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView date,
            @NonNull TextView description, @NonNull ImageView image, @NonNull TextView subject) {
        this.rootView = rootView;
        this.date = date;
        this.description = description;
        this.image = image;
        this.subject = subject;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; the root is attached by the
        // explicit addView below, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checks run in the order date, description, image, subject; if date and subject are
            // both missing, the error names date.
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.subject;
            TextView subject = ViewBindings.findChildViewById(rootView, id);
            if (subject == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException
            // even though all four views were found.
            return new ActivityNewsDetailBinding((CoordinatorLayout) rootView, date, description, image, subject);
        }
        // id still holds the failed lookup's value, so the message names that view's resource,
        // such as one ending in id/image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
