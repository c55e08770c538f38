/*
 * Binds the recy_item_report_list layout, a RelativeLayout root with an icon and a title, where
 * the title uses the app's AutoWrapTextView. Both inflate overloads feed bind, which returns the
 * holder only when both children are found.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.textview.AutoWrapTextView;

public final class RecyItemReportListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The declared type matters: bind assigns the found tv_title view to AutoWrapTextView, so a
   * plain TextView with that ID throws ClassCastException.
   */
  @NonNull
  public final AutoWrapTextView tvTitle;

  private RecyItemReportListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull AutoWrapTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters; attaching, when asked for, is the separate
    // addView below.
    View root = inflater.inflate(R.layout.recy_item_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemReportListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID.
    int id;
    // iv_icon is checked before tv_title, so when both are missing the error names iv_icon.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AutoWrapTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecyItemReportListBinding((RelativeLayout) rootView, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
