/*
 * Binds the activity_link_nursery_phyme layout to five views under a RelativeLayout root: two
 * images, a FrameLayout, a RecyclerView and a TextView. inflate builds the tree unattached, adds
 * it to parent on request, and hands it to bind. bind resolves the five ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLinkNurseryPhymeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final RecyclerView rcvLink;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every argument has been null-checked, so it just stores
   * them.
   */
  private ActivityLinkNurseryPhymeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull FrameLayout layoutBottom,
      @NonNull RecyclerView rcvLink, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.layoutBottom = layoutBottom;
    this.rcvLink = rcvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityLinkNurseryPhymeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkNurseryPhymeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater fit LayoutParams to parent while
    // bind still gets the layout's own root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_link_nursery_phyme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkNurseryPhymeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rcv_link;
      RecyclerView rcvLink = ViewBindings.findChildViewById(rootView, id);
      if (rcvLink == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, a failure separate
      // from the missing-view path.
      return new ActivityLinkNurseryPhymeBinding((RelativeLayout) rootView, ivBack, ivBg,
          layoutBottom, rcvLink, tvTitle);
    }
    // Example: a tree with iv_back and iv_bg but no layout_bottom stops at the third lookup, so
    // the message names layout_bottom, and rcv_link and tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
