/*
 * Turns the layout_recyclerview layout into a holder of one RecyclerView under a LinearLayout
 * root. inflate expands the layout and hands the root to bind. bind finds history_recyclerview
 * among the root's descendants or throws a NullPointerException naming that id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class LayoutRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyRecyclerview;

  private LayoutRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historyRecyclerview) {
    this.rootView = rootView;
    this.historyRecyclerview = historyRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not done by the inflater; the parent only shapes layout params, and addView
    // below needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewBinding bind(@NonNull View rootView) {
    int id = R.id.history_recyclerview;
    // The search looks below the root only, and it returns null rather than throwing, which is why
    // the null check follows.
    RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, id);
    if (historyRecyclerview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout, even when the
    // RecyclerView was found.
    return new LayoutRecyclerviewBinding((LinearLayout) rootView, historyRecyclerview);
  }
}
