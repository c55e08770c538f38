/*
 * Holds references to the fragment_ai_course views: an included layout_not_data wrapped in
 * ActivityNotOpenBinding, and a RecyclerView under a FrameLayout root. bind finds both under the
 * root and throws a NullPointerException naming the first missing id. The inflate overloads
 * inflate detached, then bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Typed handles to the views of fragment_ai_course, looked up once in bind.
 */
public final class FragmentAiCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityNotOpenBinding layoutNotData;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentAiCourseBinding(@NonNull FrameLayout rootView, @NonNull ActivityNotOpenBinding layoutNotData, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.layoutNotData = layoutNotData;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root. Attaching by hand below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCourseBinding bind(@NonNull View rootView) {
    // The id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_not_data;
      View layoutNotData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotData == null) {
        break missingId;
      }
      // The include's children are validated here, so a failure inside it surfaces before
      // recyclerview is looked up.
      ActivityNotOpenBinding binding_layoutNotData = ActivityNotOpenBinding.bind(layoutNotData);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, the cast throws ClassCastException rather than the
      // missing-id error.
      return new FragmentAiCourseBinding((FrameLayout) rootView, binding_layoutNotData, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
