/*
 * Binds the activity_link_common layout to seventeen typed view fields, either by inflating it or
 * by wrapping an existing tree. Every inflate path runs through bind. bind checks each id in field
 * order and stops at the first one absent. Otherwise it builds the binding through the private
 * constructor with the root cast to RelativeLayout. Callers read the public final fields directly
 * and use getRoot for the whole tree; nothing in the class changes after construction.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLinkCommonBinding implements ViewBinding {
  /**
   * Private root of the tree; getRoot hands it out typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the same class_recyclerview id that ActivityLinkBinding looks up; because the search
   * is scoped to this tree, it holds this layout's RecyclerView.
   */
  @NonNull
  public final RecyclerView classRecyclerview;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivMsgToast;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final RelativeLayout layoutComment;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlStar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes its arguments in the order bind looks them up. Adding or removing a view means changing
   * the fields, this parameter list, the lookup sequence and the constructor call together.
   */
  private ActivityLinkCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView classRecyclerview, @NonNull ImageView icBack, @NonNull ImageView icStar,
      @NonNull ImageView ivBg, @NonNull ImageView ivComment, @NonNull ImageView ivMsgToast,
      @NonNull LinearLayout layoutButton, @NonNull RelativeLayout layoutComment,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llRefresh,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlStar, @NonNull TextView tvBuy,
      @NonNull TextView tvComment, @NonNull TextView tvOpen, @NonNull TextView tvStarCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.classRecyclerview = classRecyclerview;
    this.icBack = icBack;
    this.icStar = icStar;
    this.ivBg = ivBg;
    this.ivComment = ivComment;
    this.ivMsgToast = ivMsgToast;
    this.layoutButton = layoutButton;
    this.layoutComment = layoutComment;
    this.layoutTitle = layoutTitle;
    this.llRefresh = llRefresh;
    this.rlBack = rlBack;
    this.rlStar = rlStar;
    this.tvBuy = tvBuy;
    this.tvComment = tvComment;
    this.tvOpen = tvOpen;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind needs; parent is passed only so the inflater can build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_link_common, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.class_recyclerview;
      RecyclerView classRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (classRecyclerview == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_star;
      ImageView icStar = ViewBindings.findChildViewById(rootView, id);
      if (icStar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_msg_toast;
      ImageView ivMsgToast = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgToast == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      RelativeLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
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

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_star;
      RelativeLayout rlStar = ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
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

      // Reached only when no lookup failed; the cast throws ClassCastException if the tree's root
      // is not a RelativeLayout, a failure separate from the missing-view path.
      return new ActivityLinkCommonBinding((RelativeLayout) rootView, classRecyclerview, icBack,
          icStar, ivBg, ivComment, ivMsgToast, layoutButton, layoutComment, layoutTitle, llRefresh,
          rlBack, rlStar, tvBuy, tvComment, tvOpen, tvStarCount, tvTitle);
    }
    // Example: with every view present except tv_buy, the twelve earlier lookups succeed and id
    // holds R.id.tv_buy at the break, so the exception names tv_buy and the views after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
