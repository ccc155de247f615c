/*
 * Wraps one row of the student_documents_tab_list_item layout. Either inflate method builds the
 * row and passes its root to bind, which finds the document_name, document_type, options and
 * submitted_date children by id and stores them with the LinearLayout root in final fields.
 * Callers then set text and images through these fields instead of looking the views up again.
 * bind checks the four ids in a fixed order and throws on the first absent one, so a layout
 * missing both options and submitted_date reports options.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class StudentDocumentsTabListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final ImageView documentType;

  @NonNull
  public final TextView options;

  @NonNull
  public final TextView submittedDate;

  private StudentDocumentsTabListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView documentName, @NonNull ImageView documentType, @NonNull TextView options,
      @NonNull TextView submittedDate) {
    this.rootView = rootView;
    this.documentName = documentName;
    this.documentType = documentType;
    this.options = options;
    this.submittedDate = submittedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentDocumentsTabListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so the root gets no layout params from a container
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentDocumentsTabListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row itself rather than the parent; a true
    // attachToParent then adds the row by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.student_documents_tab_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentDocumentsTabListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.document_name;
      TextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.document_type;
      ImageView documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      id = R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.submitted_date;
      TextView submittedDate = ViewBindings.findChildViewById(rootView, id);
      if (submittedDate == null) {
        break missingId;
      }

      // This line is reached only when all four lookups found a view, and the root must be a
      // LinearLayout or the cast fails.
      return new StudentDocumentsTabListItemBinding((LinearLayout) rootView, documentName,
          documentType, options, submittedDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
