/*
 * Gives typed access to the views of the student profile detail layout, so callers reach each one
 * without their own id lookups. An instance comes either from inflate, which inflates
 * R.layout.student_profile_detail_fragment and passes its root to bind, or from calling bind on a
 * tree that is already inflated. bind looks up all 44 required ids in a fixed order below the
 * root. It calls the private constructor only when every lookup succeeds, and the first missing id
 * aborts with an exception that names it. Every field is final and set once, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

public final class StudentProfileDetailFragmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the very view handed to bind, never one of the
   * children found by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addressView;

  /**
   * A text field and the LinearLayout named after it, such as boardRegNo and boardRegNoView, are
   * looked up by separate ids. A layout change that drops either one makes bind fail even if the
   * other is still there.
   */
  @NonNull
  public final TextView boardRegNo;

  @NonNull
  public final LinearLayout boardRegNoView;

  @NonNull
  public final TextView boardRollNo;

  @NonNull
  public final LinearLayout boardRollNoView;

  @NonNull
  public final TextView cast;

  @NonNull
  public final LinearLayout castView;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout categoryView;

  @NonNull
  public final TextView classIncharge;

  @NonNull
  public final LinearLayout classInchargeView;

  /**
   * contact has no container field paired with it; only its own id R.id.contact is required.
   */
  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView dob;

  @NonNull
  public final LinearLayout dobView;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emailView;

  @NonNull
  public final TextView fatherContact;

  @NonNull
  public final LinearLayout fatherContactView;

  @NonNull
  public final ShapeableImageView fatherImage;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final LinearLayout fatherNameView;

  @NonNull
  public final TextView house;

  @NonNull
  public final LinearLayout houseView;

  @NonNull
  public final TextView maritalStatus;

  @NonNull
  public final LinearLayout maritalStatusView;

  /**
   * mobileLayout has no text field with the same stem beside it, yet like every other container
   * here it must be present or bind fails.
   */
  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView motherContact;

  @NonNull
  public final LinearLayout motherContactView;

  @NonNull
  public final ShapeableImageView motherImage;

  @NonNull
  public final TextView motherName;

  @NonNull
  public final LinearLayout motherNameView;

  @NonNull
  public final TextView password;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final LinearLayout remarksLayout;

  @NonNull
  public final TextView rollNo;

  @NonNull
  public final LinearLayout rollNoView;

  @NonNull
  public final TextView srNo;

  @NonNull
  public final LinearLayout srNoView;

  @NonNull
  public final TextView user;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Last in both the constructor's parameters and bind's lookup order, so it is reported missing
   * only when every earlier id was found.
   */
  @NonNull
  public final TextView visitorAddress;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for every parameter.
   * The call in bind must keep exactly this argument order: neighbouring parameters often share a
   * type, and a swap would still compile.
   */
  private StudentProfileDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addressView, @NonNull TextView boardRegNo,
      @NonNull LinearLayout boardRegNoView, @NonNull TextView boardRollNo,
      @NonNull LinearLayout boardRollNoView, @NonNull TextView cast,
      @NonNull LinearLayout castView, @NonNull TextView category,
      @NonNull LinearLayout categoryView, @NonNull TextView classIncharge,
      @NonNull LinearLayout classInchargeView, @NonNull TextView contact, @NonNull TextView dob,
      @NonNull LinearLayout dobView, @NonNull TextView email, @NonNull LinearLayout emailView,
      @NonNull TextView fatherContact, @NonNull LinearLayout fatherContactView,
      @NonNull ShapeableImageView fatherImage, @NonNull TextView fatherName,
      @NonNull LinearLayout fatherNameView, @NonNull TextView house,
      @NonNull LinearLayout houseView, @NonNull TextView maritalStatus,
      @NonNull LinearLayout maritalStatusView, @NonNull LinearLayout mobileLayout,
      @NonNull TextView motherContact, @NonNull LinearLayout motherContactView,
      @NonNull ShapeableImageView motherImage, @NonNull TextView motherName,
      @NonNull LinearLayout motherNameView, @NonNull TextView password,
      @NonNull LinearLayout passwordLayout, @NonNull TextView phone,
      @NonNull LinearLayout phoneLayout, @NonNull TextView remarks,
      @NonNull LinearLayout remarksLayout, @NonNull TextView rollNo,
      @NonNull LinearLayout rollNoView, @NonNull TextView srNo, @NonNull LinearLayout srNoView,
      @NonNull TextView user, @NonNull LinearLayout userLayout,
      @NonNull TextView visitorAddress) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.addressView = addressView;
    this.boardRegNo = boardRegNo;
    this.boardRegNoView = boardRegNoView;
    this.boardRollNo = boardRollNo;
    this.boardRollNoView = boardRollNoView;
    this.cast = cast;
    this.castView = castView;
    this.category = category;
    this.categoryView = categoryView;
    this.classIncharge = classIncharge;
    this.classInchargeView = classInchargeView;
    this.contact = contact;
    this.dob = dob;
    this.dobView = dobView;
    this.email = email;
    this.emailView = emailView;
    this.fatherContact = fatherContact;
    this.fatherContactView = fatherContactView;
    this.fatherImage = fatherImage;
    this.fatherName = fatherName;
    this.fatherNameView = fatherNameView;
    this.house = house;
    this.houseView = houseView;
    this.maritalStatus = maritalStatus;
    this.maritalStatusView = maritalStatusView;
    this.mobileLayout = mobileLayout;
    this.motherContact = motherContact;
    this.motherContactView = motherContactView;
    this.motherImage = motherImage;
    this.motherName = motherName;
    this.motherNameView = motherNameView;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.remarks = remarks;
    this.remarksLayout = remarksLayout;
    this.rollNo = rollNo;
    this.rollNoView = rollNoView;
    this.srNo = srNo;
    this.srNoView = srNoView;
    this.user = user;
    this.userLayout = userLayout;
    this.visitorAddress = visitorAddress;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll
   * container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build LayoutParams for
   * the layout root; use the three-argument form when a parent is known.
   */
  @NonNull
  public static StudentProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build LayoutParams for the root, and
   * attach is always false. LayoutInflater returns the parent rather than the new view when it
   * attaches, so attaching there would hand bind the wrong root. The view is instead added by hand
   * below.
   */
  @NonNull
  public static StudentProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_profile_detail_fragment, parent, false);
    // Attaching needs a non-null parent; with attachToParent false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, but the lookups search only below root, so whether it has a
    // parent does not change the result.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be the layout's root itself, not a
   * child or a container of it, because ids are searched only beneath it and the root is cast to
   * NestedScrollView.
   */
  @NonNull
  public static StudentProfileDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because each lookup writes its id before searching, reaching the return means all 44
    // succeeded. For example, if R.id.dob is absent, address_view through contact succeed, id
    // becomes R.id.dob, the break exits here and the exception names dob.
    missingId: {
      // Lookups follow the constructor's parameter order, and that order also decides which id is
      // reported when several are missing.
      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.board_reg_no;
      TextView boardRegNo = ViewBindings.findChildViewById(rootView, id);
      if (boardRegNo == null) {
        break missingId;
      }

      id = R.id.board_reg_no_view;
      LinearLayout boardRegNoView = ViewBindings.findChildViewById(rootView, id);
      if (boardRegNoView == null) {
        break missingId;
      }

      id = R.id.board_roll_no;
      TextView boardRollNo = ViewBindings.findChildViewById(rootView, id);
      if (boardRollNo == null) {
        break missingId;
      }

      id = R.id.board_roll_no_view;
      LinearLayout boardRollNoView = ViewBindings.findChildViewById(rootView, id);
      if (boardRollNoView == null) {
        break missingId;
      }

      id = R.id.cast;
      TextView cast = ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        break missingId;
      }

      id = R.id.cast_view;
      LinearLayout castView = ViewBindings.findChildViewById(rootView, id);
      if (castView == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_view;
      LinearLayout categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.class_incharge;
      TextView classIncharge = ViewBindings.findChildViewById(rootView, id);
      if (classIncharge == null) {
        break missingId;
      }

      id = R.id.class_incharge_view;
      LinearLayout classInchargeView = ViewBindings.findChildViewById(rootView, id);
      if (classInchargeView == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.dob_view;
      LinearLayout dobView = ViewBindings.findChildViewById(rootView, id);
      if (dobView == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_view;
      LinearLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.father_contact;
      TextView fatherContact = ViewBindings.findChildViewById(rootView, id);
      if (fatherContact == null) {
        break missingId;
      }

      id = R.id.father_contact_view;
      LinearLayout fatherContactView = ViewBindings.findChildViewById(rootView, id);
      if (fatherContactView == null) {
        break missingId;
      }

      // The image lookups are typed ShapeableImageView. If the view with this id is some other
      // class, the generic lookup's result fails the implicit cast here with ClassCastException
      // instead of breaking out with a missing-id error.
      id = R.id.father_image;
      ShapeableImageView fatherImage = ViewBindings.findChildViewById(rootView, id);
      if (fatherImage == null) {
        break missingId;
      }

      id = R.id.father_name;
      TextView fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.father_name_view;
      LinearLayout fatherNameView = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameView == null) {
        break missingId;
      }

      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.house_view;
      LinearLayout houseView = ViewBindings.findChildViewById(rootView, id);
      if (houseView == null) {
        break missingId;
      }

      id = R.id.marital_status;
      TextView maritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatus == null) {
        break missingId;
      }

      id = R.id.marital_status_view;
      LinearLayout maritalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusView == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.mother_contact;
      TextView motherContact = ViewBindings.findChildViewById(rootView, id);
      if (motherContact == null) {
        break missingId;
      }

      id = R.id.mother_contact_view;
      LinearLayout motherContactView = ViewBindings.findChildViewById(rootView, id);
      if (motherContactView == null) {
        break missingId;
      }

      id = R.id.mother_image;
      ShapeableImageView motherImage = ViewBindings.findChildViewById(rootView, id);
      if (motherImage == null) {
        break missingId;
      }

      id = R.id.mother_name;
      TextView motherName = ViewBindings.findChildViewById(rootView, id);
      if (motherName == null) {
        break missingId;
      }

      id = R.id.mother_name_view;
      LinearLayout motherNameView = ViewBindings.findChildViewById(rootView, id);
      if (motherNameView == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarks_layout;
      LinearLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.roll_no;
      TextView rollNo = ViewBindings.findChildViewById(rootView, id);
      if (rollNo == null) {
        break missingId;
      }

      id = R.id.roll_no_view;
      LinearLayout rollNoView = ViewBindings.findChildViewById(rootView, id);
      if (rollNoView == null) {
        break missingId;
      }

      id = R.id.sr_no;
      TextView srNo = ViewBindings.findChildViewById(rootView, id);
      if (srNo == null) {
        break missingId;
      }

      id = R.id.sr_no_view;
      LinearLayout srNoView = ViewBindings.findChildViewById(rootView, id);
      if (srNoView == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.visitor_address;
      TextView visitorAddress = ViewBindings.findChildViewById(rootView, id);
      if (visitorAddress == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast only at this point, so a root of
      // another class fails with ClassCastException after all children were found.
      return new StudentProfileDetailFragmentBinding((NestedScrollView) rootView, addressView,
          boardRegNo, boardRegNoView, boardRollNo, boardRollNoView, cast, castView, category,
          categoryView, classIncharge, classInchargeView, contact, dob, dobView, email, emailView,
          fatherContact, fatherContactView, fatherImage, fatherName, fatherNameView, house,
          houseView, maritalStatus, maritalStatusView, mobileLayout, motherContact,
          motherContactView, motherImage, motherName, motherNameView, password, passwordLayout,
          phone, phoneLayout, remarks, remarksLayout, rollNo, rollNoView, srNo, srNoView, user,
          userLayout, visitorAddress);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message shows
    // the layout id rather than a number; it throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
