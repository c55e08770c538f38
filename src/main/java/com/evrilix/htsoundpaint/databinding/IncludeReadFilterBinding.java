/*
 * Binds the include_read_filter layout, whose LinearLayout root holds a RecyclerView and a title
 * text view. The inflate overloads create the hierarchy and hand its root to bind. bind finds the
 * two children by id and throws, naming the first missing one.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * ViewBinding implementation for {@code R.layout.include_read_filter}.
 */
public final class IncludeReadFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root for this field instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  private IncludeReadFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReadFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReadFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout parameters without adding the view. addView
    // below attaches it only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.include_read_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReadFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any child is checked and throws ClassCastException if rootView is
      // not a LinearLayout.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeReadFilterBinding((LinearLayout) rootView, layoutContainer, recyclerview,
          tvTitle);
    }
    // getResourceName turns the failed id into a name of the form package:type/entry, for example
    // "com.evrilix.htsoundpaint:id/tv_title" when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
