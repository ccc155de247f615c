/*
 * Wraps the documents tab layout, whose whole content is a single RecyclerView root, so the
 * binding holds no child views beyond that root. inflate creates the view, and bind checks that it
 * is non-null and casts it.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrira.ssms.R;

public final class FragmentStudentDocumentsTabBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentStudentDocumentsTabBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentDocumentsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentDocumentsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student_documents_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentDocumentsTabBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is bind's only validation besides the cast
    // below, which throws ClassCastException if the view is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStudentDocumentsTabBinding((RecyclerView) rootView);
  }
}
