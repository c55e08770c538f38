/*
 * Wraps pop_catetype: a LinearLayout root holding one RecyclerView, looked up in bind under
 * catetype_recyclerview. Both inflate overloads route through bind. bind returns the binding only
 * when that child exists, and otherwise throws with the id's resource name.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopCatetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An androidx RecyclerView; setting its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView catetypeRecyclerview;

  private PopCatetypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView catetypeRecyclerview) {
    this.rootView = rootView;
    this.catetypeRecyclerview = catetypeRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCatetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCatetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only supplies layout params; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_catetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCatetypeBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.catetype_recyclerview;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id that is not a RecyclerView throws ClassCastException here rather than returning
      // null.
      RecyclerView catetypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (catetypeRecyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new PopCatetypeBinding((LinearLayout) rootView, catetypeRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
