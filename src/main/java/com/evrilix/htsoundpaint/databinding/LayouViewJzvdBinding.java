/*
 * Holds a typed reference to the HomeCourseJzvdStd view and its FrameLayout root. inflate reads
 * the layout and passes its root to bind. bind either returns the holder or throws a
 * NullPointerException that names the missing ID.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.module.home.ui.HomeCourseJzvdStd;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayouViewJzvdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeCourseJzvdStd jzvdStd;

  private LayouViewJzvdBinding(@NonNull FrameLayout rootView, @NonNull HomeCourseJzvdStd jzvdStd) {
    this.rootView = rootView;
    this.jzvdStd = jzvdStd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayouViewJzvdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayouViewJzvdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layou_view_jzvd, parent, false);
    // When attachToParent is true, the parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayouViewJzvdBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.jzvdStd;
      // The cast throws ClassCastException if the view with this ID is not a HomeCourseJzvdStd.
      HomeCourseJzvdStd jzvdStd = (HomeCourseJzvdStd) ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayouViewJzvdBinding((FrameLayout) rootView, jzvdStd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
