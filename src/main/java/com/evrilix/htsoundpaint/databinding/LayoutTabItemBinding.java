/*
 * Turns the layout_tab_item layout into a holder of two text views and a LinearLayout under a
 * LinearLayout root. inflate expands the layout and passes the root to bind. bind finds indicator
 * and txt_title and takes llItemNav from the root itself. A missing child makes bind throw, so a
 * holder is never built with a null field.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class LayoutTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indicator;

  /**
   * Same object as rootView; bind assigns the root here rather than searching below it.
   */
  @NonNull
  public final LinearLayout llItemNav;

  @NonNull
  public final TextView txtTitle;

  private LayoutTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView indicator,
      @NonNull LinearLayout llItemNav, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llItemNav = llItemNav;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment happens in the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // indicator is checked before txt_title, so if both are missing the error names indicator.
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // No search here because the root is this view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llItemNav = (LinearLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llItemNav.
      return new LayoutTabItemBinding((LinearLayout) rootView, indicator, llItemNav, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
