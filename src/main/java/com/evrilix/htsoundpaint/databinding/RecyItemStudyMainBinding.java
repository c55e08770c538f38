/*
 * Gives typed access to the recy_item_study_main layout: its RelativeLayout root, an image view
 * and a description text. inflate builds the tree and defers to bind. bind finds iv_pic and
 * tv_desc beneath the root and reuses the root itself as layoutItem. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemStudyMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * The same RelativeLayout object that getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvDesc;

  private RecyItemStudyMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull RelativeLayout layoutItem, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.layoutItem = layoutItem;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemStudyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemStudyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the root is added to it on the next line, and
    // only on request.
    View root = inflater.inflate(R.layout.recy_item_study_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemStudyMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // This cast runs between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before tv_desc is ever checked.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new RecyItemStudyMainBinding((RelativeLayout) rootView, ivPic, layoutItem, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
