/*
 * Binds the views of the s_profile_detail_fragment layout, whose root is a NestedScrollView, to
 * typed final fields so callers reach each profile view without repeated id lookups. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up every child id
 * in a fixed order and builds the instance through the private constructor only when all of them
 * are present. Most values come as a TextView paired with a LinearLayout container, plus two
 * ShapeableImageViews and one MaterialButton. The fields are set once in the constructor and never
 * reassigned, so a binding stays tied to the one view tree it was built from.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that keeps every field non-null as the annotations promise.
 */
public final class SProfileDetailFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the incoming view to NestedScrollView,
   * so a layout with another root type cannot produce a binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Value view for the address entry. Its LinearLayout container is a separate field, so the text
   * and the container holding it can be reached independently; the other value and container pairs
   * below follow the same pattern.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressView;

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

  @NonNull
  public final TextView contact;

  @NonNull
  public final LinearLayout contactView;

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

  /**
   * Found by R.id.father_image. Like motherImage it is typed as ShapeableImageView, so callers get
   * its shape API without a cast.
   */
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

  /**
   * The binding's only MaterialButton, found by R.id.incharge_mobile; unlike most neighbouring
   * views it has no matching container field.
   */
  @NonNull
  public final MaterialButton inchargeMobile;

  @NonNull
  public final TextView maritalStatus;

  @NonNull
  public final LinearLayout maritalStatusView;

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
  public final TextView phone;

  @NonNull
  public final LinearLayout phoneView;

  @NonNull
  public final TextView rollNo;

  @NonNull
  public final LinearLayout rollNoView;

  @NonNull
  public final TextView srNo;

  @NonNull
  public final LinearLayout srNoView;

  /**
   * Takes every view positionally, in field order. Many parameters share a type, so swapping two
   * same-typed arguments, such as address and boardRegNo, still compiles but wires each field to
   * the other's view.
   */
  private SProfileDetailFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView address,
      @NonNull LinearLayout addressView, @NonNull TextView boardRegNo,
      @NonNull LinearLayout boardRegNoView, @NonNull TextView boardRollNo,
      @NonNull LinearLayout boardRollNoView, @NonNull TextView cast, @NonNull LinearLayout castView,
      @NonNull TextView category, @NonNull LinearLayout categoryView,
      @NonNull TextView classIncharge, @NonNull LinearLayout classInchargeView,
      @NonNull TextView contact, @NonNull LinearLayout contactView, @NonNull TextView dob,
      @NonNull LinearLayout dobView, @NonNull TextView email, @NonNull LinearLayout emailView,
      @NonNull TextView fatherContact, @NonNull LinearLayout fatherContactView,
      @NonNull ShapeableImageView fatherImage, @NonNull TextView fatherName,
      @NonNull LinearLayout fatherNameView, @NonNull TextView house,
      @NonNull LinearLayout houseView, @NonNull MaterialButton inchargeMobile,
      @NonNull TextView maritalStatus, @NonNull LinearLayout maritalStatusView,
      @NonNull TextView motherContact, @NonNull LinearLayout motherContactView,
      @NonNull ShapeableImageView motherImage, @NonNull TextView motherName,
      @NonNull LinearLayout motherNameView, @NonNull TextView phone,
      @NonNull LinearLayout phoneView, @NonNull TextView rollNo, @NonNull LinearLayout rollNoView,
      @NonNull TextView srNo, @NonNull LinearLayout srNoView) {
    this.rootView = rootView;
    this.address = address;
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
    this.contactView = contactView;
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
    this.inchargeMobile = inchargeMobile;
    this.maritalStatus = maritalStatus;
    this.maritalStatusView = maritalStatusView;
    this.motherContact = motherContact;
    this.motherContactView = motherContactView;
    this.motherImage = motherImage;
    this.motherName = motherName;
    this.motherNameView = motherNameView;
    this.phone = phone;
    this.phoneView = phoneView;
    this.rollNo = rollNo;
    this.rollNoView = rollNoView;
    this.srNo = srNo;
    this.srNoView = srNoView;
  }

  /**
   * The covariant return type lets callers use NestedScrollView methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent; use
   * the three-argument overload when a parent is known.
   */
  @NonNull
  public static SProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but always with attach false, so the parent only supplies layout
    // params and attaching is done by hand below. Passing attachToParent true with a null parent
    // throws NullPointerException at the addView call.
    View root = inflater.inflate(R.layout.s_profile_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing, the exception arrives with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree, such as one inflated by the caller. It
   * checks ids one at a time in field order and stops at the first absent one.
   */
  @NonNull
  public static SProfileDetailFragmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // A break skips straight to the throw after the block; reaching the return inside the block
    // means every lookup succeeded.
    missingId: {
      // Lookup order matches constructor order, and only the first missing id is reported. For
      // example, if address and phone are both absent, the message names address and phone is
      // never checked.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      // If the layout lacks board_reg_no, id still holds R.id.board_reg_no when the break runs,
      // and that is the id whose name goes into the exception message.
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

      id = R.id.contact_view;
      LinearLayout contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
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

      // findChildViewById is generic, so the ShapeableImageView type comes from this assignment. A
      // view with this id but another type fails with ClassCastException here rather than being
      // reported as missing.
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

      id = R.id.incharge_mobile;
      MaterialButton inchargeMobile = ViewBindings.findChildViewById(rootView, id);
      if (inchargeMobile == null) {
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

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_view;
      LinearLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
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

      // rootView is cast only after all lookups pass. A root that is not a NestedScrollView throws
      // ClassCastException here, not the missing-view error.
      return new SProfileDetailFragmentBinding((NestedScrollView) rootView, address, addressView,
          boardRegNo, boardRegNoView, boardRollNo, boardRollNoView, cast, castView, category,
          categoryView, classIncharge, classInchargeView, contact, contactView, dob, dobView, email,
          emailView, fatherContact, fatherContactView, fatherImage, fatherName, fatherNameView,
          house, houseView, inchargeMobile, maritalStatus, maritalStatusView, motherContact,
          motherContactView, motherImage, motherName, motherNameView, phone, phoneView, rollNo,
          rollNoView, srNo, srNoView);
    }
    // Reached only through a break, so id is always assigned here. getResourceName turns it into
    // the full resource name, for example one ending in id/board_reg_no when that lookup failed;
    // an id unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent required view is reported as a NullPointerException whose message carries the
    // resource name, so the failing id can be read from the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
