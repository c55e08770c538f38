/*
 * Gives typed, non-null handles to the views of the activity_link layout, either by inflating that
 * layout or by binding a tree that is already inflated. Both inflate overloads end in bind. bind
 * looks up fourteen child views by id in a fixed order and passes them, with the root cast to
 * RelativeLayout, to the private constructor. Because instances come only from bind, each public
 * field of an existing binding refers to a real view. A missing id ends in a NullPointerException
 * that names the resource.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLinkBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot, which narrows ViewBinding's
   * View return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView classRecyclerview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLaboratory;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * Horizontal pull-to-refresh container from the SmartRefresh library; like the other fields it
   * is set once in the constructor and never reassigned.
   */
  @NonNull
  public final SmartRefreshHorizontal refreshLayout;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlLaboratory;

  @NonNull
  public final LinearLayout rlRight;

  @NonNull
  public final RelativeLayout rlWrok;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them.
   */
  private ActivityLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView classRecyclerview, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivLaboratory, @NonNull ImageView ivWork,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llRefresh,
      @NonNull SmartRefreshHorizontal refreshLayout, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlLaboratory, @NonNull LinearLayout rlRight,
      @NonNull RelativeLayout rlWrok, @NonNull TextView tvStarCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.classRecyclerview = classRecyclerview;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivLaboratory = ivLaboratory;
    this.ivWork = ivWork;
    this.layoutTitle = layoutTitle;
    this.llRefresh = llRefresh;
    this.refreshLayout = refreshLayout;
    this.rlBack = rlBack;
    this.rlLaboratory = rlLaboratory;
    this.rlRight = rlRight;
    this.rlWrok = rlWrok;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root, not parent;
    // parent is still passed so the inflater can build LayoutParams that fit it.
    View root = inflater.inflate(R.layout.activity_link, parent, false);
    // Adding by hand keeps the layout root available to bind; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // R.id values are app-wide integers shared by every layout that uses the same name, so the
      // search is confined to rootView's subtree and finds this layout's view.
      id = R.id.class_recyclerview;
      RecyclerView classRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (classRecyclerview == null) {
        break missingId;
      }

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

      id = R.id.iv_laboratory;
      ImageView ivLaboratory = ViewBindings.findChildViewById(rootView, id);
      if (ivLaboratory == null) {
        break missingId;
      }

      id = R.id.iv_work;
      ImageView ivWork = ViewBindings.findChildViewById(rootView, id);
      if (ivWork == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshHorizontal refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_laboratory;
      RelativeLayout rlLaboratory = ViewBindings.findChildViewById(rootView, id);
      if (rlLaboratory == null) {
        break missingId;
      }

      id = R.id.rl_right;
      LinearLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_wrok;
      RelativeLayout rlWrok = ViewBindings.findChildViewById(rootView, id);
      if (rlWrok == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new ActivityLinkBinding((RelativeLayout) rootView, classRecyclerview, ivBack, ivBg,
          ivLaboratory, ivWork, layoutTitle, llRefresh, refreshLayout, rlBack, rlLaboratory,
          rlRight, rlWrok, tvStarCount, tvTitle);
    }
    // Example: if iv_bg is absent, id still holds R.id.iv_bg when the break runs, so the message
    // ends in the package:id/iv_bg resource name even though class_recyclerview and iv_back were
    // already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
