/*
 * Displays a student's profile details: parent names and photos, board and school numbers,
 * birthday, house, contact details, category, marital status, login credentials and remarks.
 * newInstance packs the student and three flags into arguments, and onCreate unpacks them and
 * requires a student. onCreateView then binds each field, hiding any row whose value is missing or
 * whose flag forbids it. In editable mode, tapping a parent photo opens an image update screen for
 * a result; otherwise it opens a preview dialog. isUpdatingFatherImage records which parent photo
 * is being replaced, so onActivityResult can load the returned file into the right view.
 */
package com.renrira.ssms.staff.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.ProfilePictureActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.model.StudentProfile;
import com.renrira.ssms.ucrop.UpdateStudentImageActivity;
import com.renrira.ssms.util.UserPermissionMap;

public class StudentProfileDetailTabFragment extends Fragment {
  /**
   * Argument keys written by newInstance and read back in onCreate; arguments built any other way
   * must use the same keys.
   */
  public static final String KEY_STUDENT = "student";
  public static final String KEY_SHOW_CONTACT = "show_contact";
  public static final String KEY_SHOW_CREDENTIAL = "show_credential";
  public static final String KEY_EDITABLE = "editable";
  /**
   * Set in onCreate from the arguments. onCreate throws if it is absent, so later code treats it
   * as non-null.
   */
  private StudentProfile student;
  /**
   * Contact and credential rows default to shown when the argument is missing, matching the
   * defaults passed to getBoolean in onCreate.
   */
  private boolean showContact = true;
  private boolean showCredential = true;
  /**
   * Starts true and is replaced by the staff birthday-list permission in initializePermissions
   * when staff permissions exist.
   */
  private boolean shouldShowStudentBirthday = true;
  private ImageView fatherImage;
  /**
   * Tells onActivityResult whether the returned image belongs to the father (true) or the mother
   * (false). It is saved in instance state because the fragment may be recreated while the update
   * screen is open.
   */
  private boolean isUpdatingFatherImage;
  private ImageView motherImage;
  /**
   * Defaults to false. When true, tapping a parent photo opens the update screen instead of a
   * preview.
   */
  private boolean editable;

  public static StudentProfileDetailTabFragment newInstance(
      final StudentProfile student,
      final boolean showContact,
      final boolean showCredential,
      final boolean editable) {
    // Packs the student and flags into the arguments bundle, which the fragment keeps across
    // recreation and onCreate reads each time.
    Bundle args = new Bundle();
    args.putParcelable(KEY_STUDENT, student);
    args.putBoolean(KEY_SHOW_CONTACT, showContact);
    args.putBoolean(KEY_SHOW_CREDENTIAL, showCredential);
    args.putBoolean(KEY_EDITABLE, editable);
    StudentProfileDetailTabFragment fragment = new StudentProfileDetailTabFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      student = args.getParcelable(KEY_STUDENT);
      showContact = args.getBoolean(KEY_SHOW_CONTACT, true);
      showCredential = args.getBoolean(KEY_SHOW_CREDENTIAL, true);
      editable = args.getBoolean(KEY_EDITABLE, false);
    }
    // Checked after the arguments are read, so a missing bundle and a missing student both fail
    // here rather than later in onCreateView.
    if (student == null) {
      throw new RuntimeException("Student Object can't be null");
    }
    // Restores which parent photo was being updated when the fragment is recreated, for example
    // after a rotation while the update screen was open.
    if (savedInstanceState != null) {
      isUpdatingFatherImage = savedInstanceState.getBoolean("isUpdatingFatherImage");
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("isUpdatingFatherImage", isUpdatingFatherImage);
  }

  /**
   * Leaves the default of true in place when there is no context or no staff permission set;
   * otherwise the birthday row follows isTodayStudentBirthdayList.
   */
  private void initializePermissions() {
    final Context context = getContext();
    if (context != null) {
      UserPermissionMap.from(context)
          .getStaffPermissions()
          .ifPresent(
              staffUserPermissions ->
                  shouldShowStudentBirthday = staffUserPermissions.isTodayStudentBirthdayList());
    }
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.student_profile_detail_fragment, container, false);

    View fatherContactView = root.findViewById(R.id.father_contact_view);
    View motherContactView = root.findViewById(R.id.mother_contact_view);
    View contactLayout = root.findViewById(R.id.mobile_layout);
    View phoneLayout = root.findViewById(R.id.phone_layout);
    View dobHeader = root.findViewById(R.id.dob_view);

    View fatherView = root.findViewById(R.id.father_name_view);
    View motherView = root.findViewById(R.id.mother_name_view);
    View addressHeader = root.findViewById(R.id.address_view);

    View rollNoView = root.findViewById(R.id.roll_no_view);
    View classInchargeView = root.findViewById(R.id.class_incharge_view);

    View boardRegNoView = root.findViewById(R.id.board_reg_no_view);
    View boardRollNoView = root.findViewById(R.id.board_roll_no_view);
    View srNoView = root.findViewById(R.id.sr_no_view);

    TextView boardRegNo = root.findViewById(R.id.board_reg_no);
    TextView boardRollNo = root.findViewById(R.id.board_roll_no);
    TextView srNo = root.findViewById(R.id.sr_no);

    View emailHeader = root.findViewById(R.id.email_view);
    View userHeader = root.findViewById(R.id.user_layout);
    View passwordHeader = root.findViewById(R.id.password_layout);
    TextView password = root.findViewById(R.id.password);
    View remarksHeader = root.findViewById(R.id.remarks_layout);
    TextView remarksTv = root.findViewById(R.id.remarks);
    TextView user = root.findViewById(R.id.user);
    TextView email = root.findViewById(R.id.email);
    TextView classIncharge = root.findViewById(R.id.class_incharge);
    TextView rollNo = root.findViewById(R.id.roll_no);
    TextView address = root.findViewById(R.id.visitor_address);
    TextView motherName = root.findViewById(R.id.mother_name);
    TextView fatherName = root.findViewById(R.id.father_name);
    TextView dob = root.findViewById(R.id.dob);
    TextView mobile = root.findViewById(R.id.contact);
    TextView phone = root.findViewById(R.id.phone);
    TextView fatherContact = root.findViewById(R.id.father_contact);
    TextView motherContact = root.findViewById(R.id.mother_contact);
    TextView house = root.findViewById(R.id.house);

    View categoryLayout = root.findViewById(R.id.category_view);
    TextView category = root.findViewById(R.id.category);

    View maritalStatusLayout = root.findViewById(R.id.marital_status_view);
    TextView maritalStatus = root.findViewById(R.id.marital_status);

    View castLayout = root.findViewById(R.id.cast_view);
    TextView cast = root.findViewById(R.id.cast);

    View houseHeader = root.findViewById(R.id.house_view);
    fatherImage = root.findViewById(R.id.father_image);
    motherImage = root.findViewById(R.id.mother_image);
    // Must run before the date-of-birth check below, which reads shouldShowStudentBirthday.
    initializePermissions();

    // && binds tighter than ||, so the listener is attached when the father image is non-empty or
    // the screen is editable. For example, an empty image with editable false leaves the photo
    // untappable.
    if (student.getFather_image() != null && !student.getFather_image().isEmpty() || editable) {
      fatherImage.setOnClickListener(
          view -> {
            // Editable mode starts the update screen with request code 207 and marks the father as
            // the target, so onActivityResult loads the result into fatherImage.
            if (editable) {
              Intent intent = new Intent(getContext(), UpdateStudentImageActivity.class);
              intent.putExtra("image", student.getFather_image());
              intent.putExtra("student_profile_pk", student.getStudent_profile_pk());
              intent.putExtra("parent_name", student.getFather_name());
              intent.putExtra("title", "Update Father Image");
              intent.putExtra("isFatherImage", true);
              intent.putExtra("editable", editable);
              isUpdatingFatherImage = true;
              startActivityForResult(intent, 207);
            } else {
              // Read-only mode shows the photo in a dialog, fitted within 500 by 700 pixels;
              // tapping the photo there opens ProfilePictureActivity with the image and the
              // father's name.
              final MaterialAlertDialogBuilder builder =
                  new MaterialAlertDialogBuilder(
                      getContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar);
              ImageView imageView = new ImageView(getContext());
              imageView.setOnClickListener(
                  view1 -> {
                    Intent intent = new Intent(getContext(), ProfilePictureActivity.class);
                    intent.putExtra("image", student.getFather_image());
                    intent.putExtra("imageInfo", student.getFather_name());
                    getContext().startActivity(intent);
                  });
              final ViewGroup.LayoutParams params =
                  new ViewGroup.LayoutParams(
                      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
              imageView.setLayoutParams(params);
              Glide.with(container.getContext().getApplicationContext())
                  .load(student.getFather_image())
                  .placeholder(
                      AppCompatResources.getDrawable(container.getContext(), R.drawable.ic_user))
                  .fitCenter()
                  .override(500, 700)
                  .into(imageView);
              builder.setView(imageView);
              builder.create().show();
            }
          });
    }
    // Follows the same rules as the father photo but targets the mother: isUpdatingFatherImage is
    // cleared so the returned image goes to motherImage.
    if (student.getMother_image() != null && !student.getMother_image().isEmpty() || editable) {
      motherImage.setOnClickListener(
          view -> {
            if (editable) {
              Intent intent = new Intent(getContext(), UpdateStudentImageActivity.class);
              intent.putExtra("image", student.getMother_image());
              intent.putExtra("student_profile_pk", student.getStudent_profile_pk());
              intent.putExtra("parent_name", student.getMother_name());
              intent.putExtra("title", "Update Mother Image");
              intent.putExtra("editable", editable);
              isUpdatingFatherImage = false;
              startActivityForResult(intent, 207);
            } else {
              final MaterialAlertDialogBuilder builder =
                  new MaterialAlertDialogBuilder(
                      getContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar);
              ImageView imageView = new ImageView(getContext());
              imageView.setOnClickListener(
                  view1 -> {
                    Intent intent = new Intent(getContext(), ProfilePictureActivity.class);
                    intent.putExtra("image", student.getMother_image());
                    intent.putExtra("imageInfo", student.getMother_name());
                    getContext().startActivity(intent);
                  });
              final ViewGroup.LayoutParams params =
                  new ViewGroup.LayoutParams(
                      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
              imageView.setLayoutParams(params);
              Glide.with(container.getContext().getApplicationContext())
                  .load(student.getMother_image())
                  .placeholder(
                      AppCompatResources.getDrawable(container.getContext(), R.drawable.ic_user))
                  .fitCenter()
                  .override(500, 700)
                  .into(imageView);
              builder.setView(imageView);
              builder.create().show();
            }
          });
    }
    // Both photos show the user icon as a placeholder while Glide fetches the image.
    Glide.with(container.getContext().getApplicationContext())
        .load(student.getFather_image())
        .placeholder(AppCompatResources.getDrawable(container.getContext(), R.drawable.ic_user))
        .into(fatherImage);
    Glide.with(container.getContext().getApplicationContext())
        .load(student.getMother_image())
        .placeholder(AppCompatResources.getDrawable(container.getContext(), R.drawable.ic_user))
        .into(motherImage);

    // Each optional field below follows one pattern: it is shown only when non-null and non-blank
    // after trimming, so a value of "   " hides its row. Names get their salutation in front; for
    // example, "Dr" and "A B" give "Dr A B".
    if (student.getFather_name() != null && student.getFather_name().trim().length() > 0) {
      fatherName.setText(String.format("%s %s", student.getFather_salutation(), student.getFather_name()));
      fatherView.setVisibility(View.VISIBLE);
    } else {
      fatherView.setVisibility(View.GONE);
    }

    if (student.getMother_name() != null && student.getMother_name().trim().length() > 0) {
      motherName.setText(
          String.format("%s %s", student.getMother_salutation(), student.getMother_name()));
      motherView.setVisibility(View.VISIBLE);
    } else {
      motherView.setVisibility(View.GONE);
    }

    // Board registration number, board roll number and sr no each control only their own row, so
    // any of them can be hidden independently.
    if (student.getBoard_reg_no() != null
        && student.getBoard_reg_no().trim().length() > 0) {
      boardRegNo.setText(student.getBoard_reg_no());
      boardRegNoView.setVisibility(View.VISIBLE);
    } else {
      boardRegNoView.setVisibility(View.GONE);
    }

    if (student.getBoard_roll_no() != null && student.getBoard_roll_no().trim().length() > 0) {
      boardRollNo.setText(student.getBoard_roll_no());
      boardRollNoView.setVisibility(View.VISIBLE);
    } else {
      boardRollNoView.setVisibility(View.GONE);
    }

    if (student.getSr_no() != null && student.getSr_no().trim().length() > 0) {
      srNo.setText(student.getSr_no());
      srNoView.setVisibility(View.VISIBLE);
    } else {
      srNoView.setVisibility(View.GONE);
    }

    if (student.getClassIncharge() != null && student.getClassIncharge().trim().length() > 0) {
      classIncharge.setText(student.getClassIncharge());
      classInchargeView.setVisibility(View.VISIBLE);
    } else {
      classInchargeView.setVisibility(View.GONE);
    }
    // The roll number is numeric, so 0 or less counts as absent and hides the row.
    if (student.getRoll_no() > 0) {
      rollNo.setText(String.valueOf(student.getRoll_no()));
      rollNoView.setVisibility(View.VISIBLE);
    } else {
      rollNoView.setVisibility(View.GONE);
    }

    // The birthday row needs both a formatted date and the permission read in
    // initializePermissions.
    if (student.getFormatted_dob() != null
        && student.getFormatted_dob().trim().length() > 0
        && shouldShowStudentBirthday) {
      dob.setText(student.getFormatted_dob());
      dobHeader.setVisibility(View.VISIBLE);
    } else {
      dobHeader.setVisibility(View.GONE);
    }

    // Only the empty case changes visibility; when a house is present, the row keeps the
    // visibility set in the layout.
    if (student.getHouse() != null && student.getHouse().trim().length() > 0) {
      house.setText(student.getHouse());
    } else {
      houseHeader.setVisibility(View.GONE);
    }

    // With showContact false, all six address, email and phone rows are hidden, whatever the data
    // holds.
    if (showContact) {
      if (student.getAddress() != null && student.getAddress().trim().length() > 0) {
        address.setText(student.getAddress());
        addressHeader.setVisibility(View.VISIBLE);
      } else {
        addressHeader.setVisibility(View.GONE);
      }

      if (student.getEmail() != null && student.getEmail().trim().length() > 0) {
        email.setText(student.getEmail());
        emailHeader.setVisibility(View.VISIBLE);
      } else {
        emailHeader.setVisibility(View.GONE);
      }

      if (student.getMobile() != null && student.getMobile().trim().length() > 0) {
        mobile.setText(student.getMobile());
        contactLayout.setVisibility(View.VISIBLE);
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself, so no
        // call permission is needed.
        mobile.setOnClickListener(
            v ->
                startActivity(
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + student.getMobile()))));
      } else {
        contactLayout.setVisibility(View.GONE);
      }

      // TextUtils.isEmpty does not trim, so, unlike the other fields, a whitespace-only phone
      // still shows its row.
      if (!TextUtils.isEmpty(student.getPhone())) {
        phone.setText(student.getPhone());
        phoneLayout.setVisibility(View.VISIBLE);
        phone.setOnClickListener(
            v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + student.getPhone()))));
      } else {
        phoneLayout.setVisibility(View.GONE);
      }

      if (student.getFather_phone() != null && student.getFather_phone().trim().length() > 0) {
        fatherContact.setText(student.getFather_phone());
        fatherContactView.setVisibility(View.VISIBLE);
        fatherContact.setOnClickListener(
            view ->
                startActivity(
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + student.getFather_phone()))));
      } else {
        fatherContactView.setVisibility(View.GONE);
      }

      if (student.getMother_phone() != null && student.getMother_phone().trim().length() > 0) {
        motherContact.setText(student.getMother_phone());
        motherContactView.setVisibility(View.VISIBLE);
        motherContact.setOnClickListener(
            view ->
                startActivity(
                    new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + student.getMother_phone()))));
      } else {
        motherContactView.setVisibility(View.GONE);
      }
    } else {
      fatherContactView.setVisibility(View.GONE);
      motherContactView.setVisibility(View.GONE);
      contactLayout.setVisibility(View.GONE);
      phoneLayout.setVisibility(View.GONE);
      addressHeader.setVisibility(View.GONE);
      emailHeader.setVisibility(View.GONE);
    }

    if (student.getCategory() != null && student.getCategory().trim().length() > 0) {
      category.setText(student.getCategory());
      categoryLayout.setVisibility(View.VISIBLE);
    } else {
      categoryLayout.setVisibility(View.GONE);
    }

    if (student.getCast() != null && student.getCast().trim().length() > 0) {
      cast.setText(student.getCast());
      castLayout.setVisibility(View.VISIBLE);
    } else {
      castLayout.setVisibility(View.GONE);
    }

    // As with house, a present value leaves the row at the visibility set in the layout.
    if (student.getMarital_status() != null && student.getMarital_status().trim().length() > 0) {
      maritalStatus.setText(student.getMarital_status());
    } else {
      maritalStatusLayout.setVisibility(View.GONE);
    }

    // Username and password rows appear only when showCredential is set and the value is
    // non-blank.
    if (showCredential) {
      if (student.getUser_name() != null && student.getUser_name().trim().length() > 0) {
        user.setText(student.getUser_name());
        userHeader.setVisibility(View.VISIBLE);
      } else {
        userHeader.setVisibility(View.GONE);
      }

      if (student.getPassword() != null && student.getPassword().trim().length() > 0) {
        password.setText(student.getPassword());
        passwordHeader.setVisibility(View.VISIBLE);
      } else {
        passwordHeader.setVisibility(View.GONE);
      }
    } else {
      passwordHeader.setVisibility(View.GONE);
      userHeader.setVisibility(View.GONE);
    }

    if (student.getRemarks() != null && student.getRemarks().trim().length() > 0) {
      remarksTv.setText(student.getRemarks());
      remarksHeader.setVisibility(View.VISIBLE);
    } else {
      remarksHeader.setVisibility(View.GONE);
    }
    return root;
  }

  /**
   * Receives the result of the update screen started from either parent photo. The target view
   * comes from isUpdatingFatherImage, which was set on the tap or restored from saved state.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The image update screen, started with request code 207, reports success with RESULT_OK
    if (requestCode == 207 && resultCode == android.app.Activity.RESULT_OK) {
      // A null result intent leaves the current photo unchanged.
      if (data != null) {
        // The new image arrives as a path in the "file" extra; requireContext throws if the
        // fragment is no longer attached.
        String path = data.getStringExtra("file");
        Glide.with(requireContext().getApplicationContext())
            .load(path)
            .placeholder(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_user))
            .into(isUpdatingFatherImage ? fatherImage : motherImage);
      }
    }
  }
}
