/*
 * Binds the activity_student_profile layout under a LinearLayout root. bind resolves fourteen
 * required descendants by id, covering an app bar, a collapsing toolbar, an inner
 * CoordinatorLayout, tabs, a ViewPager and header images and text, and constructs the binding only
 * when all are found. The inflate methods create the tree and pass its root to bind; callers then
 * use the public fields and getRoot(). A missing view makes bind throw, naming the first absent
 * id, so every field of a returned instance is non-null.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.renrira.ssms.R;

@SuppressWarnings("ALL")
public final class ActivityStudentProfileBinding implements ViewBinding {
  /**
   * Here the root is a LinearLayout, and appForm is a separate CoordinatorLayout found inside it
   * rather than the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout appForm;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final LinearLayout editProfileContainer;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * imageView and studentImage are both ShapeableImageView, found under different ids.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TabLayout profileTabs;

  @NonNull
  public final TextView studentClass;

  @NonNull
  public final ShapeableImageView studentImage;

  @NonNull
  public final TextView studentName;

  /**
   * This is the androidx.appcompat Toolbar rather than MaterialToolbar, so the view under
   * R.id.toolbar must be assignable to it or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; only bind creates instances, after each lookup has succeeded.
   */
  private ActivityStudentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout appForm,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull TextView edit,
      @NonNull TextView editProfile, @NonNull LinearLayout editProfileContainer,
      @NonNull LinearLayout headerLayout, @NonNull ShapeableImageView imageView,
      @NonNull TabLayout profileTabs, @NonNull TextView studentClass,
      @NonNull ShapeableImageView studentImage, @NonNull TextView studentName,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appForm = appForm;
    this.collapseToolbar = collapseToolbar;
    this.edit = edit;
    this.editProfile = editProfile;
    this.editProfileContainer = editProfileContainer;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.profileTabs = profileTabs;
    this.studentClass = studentClass;
    this.studentImage = studentImage;
    this.studentName = studentName;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_student_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before looking the view up, so a null result breaks out with id naming
    // that view; later lookups are skipped, so only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_form;
      CoordinatorLayout appForm = ViewBindings.findChildViewById(rootView, id);
      if (appForm == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.edit_profile_container;
      LinearLayout editProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (editProfileContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.profile_tabs;
      TabLayout profileTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileTabs == null) {
        break missingId;
      }

      id = R.id.student_class;
      TextView studentClass = ViewBindings.findChildViewById(rootView, id);
      if (studentClass == null) {
        break missingId;
      }

      id = R.id.student_image;
      ShapeableImageView studentImage = ViewBindings.findChildViewById(rootView, id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityStudentProfileBinding((LinearLayout) rootView, appBarLayout, appForm,
          collapseToolbar, edit, editProfile, editProfileContainer, headerLayout, imageView,
          profileTabs, studentClass, studentImage, studentName, toolbar, viewpager);
    }
    // getResourceName yields "package:type/entry"; for example, if only viewpager is missing, all
    // thirteen earlier lookups succeed and the message ends with ":id/viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
