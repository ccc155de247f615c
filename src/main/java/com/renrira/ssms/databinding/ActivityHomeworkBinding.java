/*
 * Binds the homework screen layout to typed fields: a date display with its card and icon, a
 * search box, a list, an extended action button, and several container views. inflate creates the
 * layout and delegates to bind, which casts the root and looks up eleven children in a fixed
 * order. It then passes them all to the private constructor, so every field is non-null once an
 * instance exists. The first child lookup that finds nothing ends binding with a
 * NullPointerException naming that id.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renrira.ssms.R;

@SuppressWarnings("unused")
public final class ActivityHomeworkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Always the same object as rootView, because bind fills it from the cast root rather than from
   * a lookup, so the root is also reachable as a public field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final MaterialCardView dateCardView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final RelativeLayout dateView;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final MotionLayout linearLayout4;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final EditText search;

  /**
   * second and top are typed as plain View, so a widget of any class under those ids satisfies the
   * lookup; the other fields require their exact class or a subclass.
   */
  @NonNull
  public final View second;

  @NonNull
  public final ExtendedFloatingActionButton subjectHomework;

  @NonNull
  public final View top;

  private ActivityHomeworkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView date,
      @NonNull MaterialCardView dateCardView, @NonNull ImageView dateIcon,
      @NonNull RelativeLayout dateView, @NonNull LinearLayout first,
      @NonNull MotionLayout linearLayout4, @NonNull RecyclerView listRv, @NonNull EditText search,
      @NonNull View second, @NonNull ExtendedFloatingActionButton subjectHomework,
      @NonNull View top) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.date = date;
    this.dateCardView = dateCardView;
    this.dateIcon = dateIcon;
    this.dateView = dateView;
    this.first = first;
    this.linearLayout4 = linearLayout4;
    this.listRv = listRv;
    this.search = search;
    this.second = second;
    this.subjectHomework = subjectHomework;
    this.top = top;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is done explicitly below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CoordinatorLayout fails at
      // once with ClassCastException, before any child id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups stop at the first null. For example, if date_icon is absent, id still holds
      // date_icon when the break fires, and only that name is reported even if later views are
      // also absent.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_card_view;
      MaterialCardView dateCardView = ViewBindings.findChildViewById(rootView, id);
      if (dateCardView == null) {
        break missingId;
      }

      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.date_view;
      RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      // The field is named linearLayout4 but holds a MotionLayout; the lookup succeeds only if the
      // view under this id is a MotionLayout.
      MotionLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.subjectHomework;
      ExtendedFloatingActionButton subjectHomework = ViewBindings.findChildViewById(rootView, id);
      if (subjectHomework == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // rootView is effectively passed twice, once as the private root and once as
      // coordinatorLayout, which keeps the two fields identical.
      return new ActivityHomeworkBinding((CoordinatorLayout) rootView, coordinatorLayout, date,
          dateCardView, dateIcon, dateView, first, linearLayout4, listRv, search, second,
          subjectHomework, top);
    }
    // Runs only after a break; id is the resource that was not found, rendered by name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
