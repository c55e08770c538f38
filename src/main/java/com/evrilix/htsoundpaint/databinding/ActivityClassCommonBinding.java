/*
 * Gives callers typed, final references to the thirty-five required views of the
 * activity_class_common layout and to its RelativeLayout root. Both inflate overloads build the
 * layout and hand the root to bind, which is also the entry point for a root inflated elsewhere.
 * bind checks each id in turn and calls the private constructor only when all of them resolve, so
 * callers can use any field without a null check. When a lookup fails, bind throws an exception
 * that names the missing view, and no binding is returned.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.progress.CircleBarView;

public final class ActivityClassCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's declared type must match the class of the view carrying that id.
   * findChildViewById returns whatever type its assignment asks for, so a mismatch surfaces as a
   * ClassCastException inside bind.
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
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGoCurrent;

  @NonNull
  public final ImageView ivGoFirst;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivProgressLength;

  @NonNull
  public final ImageView ivProgressState;

  @NonNull
  public final ImageView ivProgressTitle;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final ImageView ivShopping;

  @NonNull
  public final ImageView ivTopSel;

  @NonNull
  public final FrameLayout layoutBarview;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutResource;

  @NonNull
  public final FrameLayout layoutSel;

  @NonNull
  public final LinearLayout layoutShopping;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final FrameLayout layoutTvSel;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * This is the only field whose type is a project view class, CircleBarView. A view with this id
   * of any other class therefore fails at its assignment in bind, not with the missing-view
   * message.
   */
  @NonNull
  public final CircleBarView progressBar;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlStar;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResource;

  @NonNull
  public final TextView tvSel;

  @NonNull
  public final TextView tvShopping;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private; bind is the only caller. Many parameters share a type (fourteen ImageViews, nine
   * TextViews). Swapping two of them in the call from bind would still compile and silently attach
   * fields to the wrong views, so the argument order there has to follow this parameter list
   * exactly.
   */
  private ActivityClassCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView classRecyclerview, @NonNull ImageView icBack,
      @NonNull ImageView icStar, @NonNull ImageView ivBg, @NonNull ImageView ivGift,
      @NonNull ImageView ivGoCurrent, @NonNull ImageView ivGoFirst, @NonNull ImageView ivPlan,
      @NonNull ImageView ivProgressLength, @NonNull ImageView ivProgressState,
      @NonNull ImageView ivProgressTitle, @NonNull ImageView ivResource,
      @NonNull ImageView ivShopping, @NonNull ImageView ivTopSel,
      @NonNull FrameLayout layoutBarview, @NonNull LinearLayout layoutOperation,
      @NonNull LinearLayout layoutPlan, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutResource, @NonNull FrameLayout layoutSel,
      @NonNull LinearLayout layoutShopping, @NonNull RelativeLayout layoutTitle,
      @NonNull FrameLayout layoutTvSel, @NonNull LinearLayout llRefresh,
      @NonNull CircleBarView progressBar, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlStar, @NonNull TextView tvPlan, @NonNull TextView tvProgress,
      @NonNull TextView tvResource, @NonNull TextView tvSel, @NonNull TextView tvShopping,
      @NonNull TextView tvStarCount, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.classRecyclerview = classRecyclerview;
    this.icBack = icBack;
    this.icStar = icStar;
    this.ivBg = ivBg;
    this.ivGift = ivGift;
    this.ivGoCurrent = ivGoCurrent;
    this.ivGoFirst = ivGoFirst;
    this.ivPlan = ivPlan;
    this.ivProgressLength = ivProgressLength;
    this.ivProgressState = ivProgressState;
    this.ivProgressTitle = ivProgressTitle;
    this.ivResource = ivResource;
    this.ivShopping = ivShopping;
    this.ivTopSel = ivTopSel;
    this.layoutBarview = layoutBarview;
    this.layoutOperation = layoutOperation;
    this.layoutPlan = layoutPlan;
    this.layoutProgress = layoutProgress;
    this.layoutResource = layoutResource;
    this.layoutSel = layoutSel;
    this.layoutShopping = layoutShopping;
    this.layoutTitle = layoutTitle;
    this.layoutTvSel = layoutTvSel;
    this.llRefresh = llRefresh;
    this.progressBar = progressBar;
    this.rlBack = rlBack;
    this.rlStar = rlStar;
    this.tvPlan = tvPlan;
    this.tvProgress = tvProgress;
    this.tvResource = tvResource;
    this.tvSel = tvSel;
    this.tvShopping = tvShopping;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given container layout parameters; the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach means layout parameters come from
    // parent, and attachment happens only through addView below. That call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_class_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labelled block to the throw below, while success returns
    // from inside, so the code after the block runs only when a view is missing. The search stops
    // at the first null. If the first fourteen image views resolve but layout_barview does not, id
    // holds R.id.layout_barview and the remaining twenty views are never looked up.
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

      // Each image view is checked on its own, so a layout that lacks any single one, such as
      // iv_gift, makes bind throw even though the others are present.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_go_current;
      ImageView ivGoCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivGoCurrent == null) {
        break missingId;
      }

      id = R.id.iv_go_first;
      ImageView ivGoFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivGoFirst == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.iv_progress_length;
      ImageView ivProgressLength = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressLength == null) {
        break missingId;
      }

      id = R.id.iv_progress_state;
      ImageView ivProgressState = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressState == null) {
        break missingId;
      }

      id = R.id.iv_progress_title;
      ImageView ivProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressTitle == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.iv_shopping;
      ImageView ivShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      id = R.id.iv_top_sel;
      ImageView ivTopSel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSel == null) {
        break missingId;
      }

      // The container lookups begin here. Their declared FrameLayout, LinearLayout and
      // RelativeLayout types have to match the layout exactly, as explained at the field
      // declarations.
      id = R.id.layout_barview;
      FrameLayout layoutBarview = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarview == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      LinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_resource;
      LinearLayout layoutResource = ViewBindings.findChildViewById(rootView, id);
      if (layoutResource == null) {
        break missingId;
      }

      id = R.id.layout_sel;
      FrameLayout layoutSel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSel == null) {
        break missingId;
      }

      id = R.id.layout_shopping;
      LinearLayout layoutShopping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopping == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_tv_sel;
      FrameLayout layoutTvSel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvSel == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      // The CircleBarView lookup works like the others. Only a missing view reaches the message
      // path; a wrong class throws at this assignment.
      id = R.id.progress_bar;
      CircleBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The text view lookups run last. A missing one is reported only after all twenty-seven
      // earlier views have been found.
      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_resource;
      TextView tvResource = ViewBindings.findChildViewById(rootView, id);
      if (tvResource == null) {
        break missingId;
      }

      id = R.id.tv_sel;
      TextView tvSel = ViewBindings.findChildViewById(rootView, id);
      if (tvSel == null) {
        break missingId;
      }

      id = R.id.tv_shopping;
      TextView tvShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvShopping == null) {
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

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A non-RelativeLayout root therefore
      // throws ClassCastException here, not the missing-view message.
      return new ActivityClassCommonBinding((RelativeLayout) rootView, classRecyclerview, icBack,
          icStar, ivBg, ivGift, ivGoCurrent, ivGoFirst, ivPlan, ivProgressLength, ivProgressState,
          ivProgressTitle, ivResource, ivShopping, ivTopSel, layoutBarview, layoutOperation,
          layoutPlan, layoutProgress, layoutResource, layoutSel, layoutShopping, layoutTitle,
          layoutTvSel, llRefresh, progressBar, rlBack, rlStar, tvPlan, tvProgress, tvResource,
          tvSel, tvShopping, tvStarCount, tvTitle, tvTotal);
    }
    // The last id tried becomes its full package:id/name string, so the exception names the view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
