/*
 * Holds typed references to the views of the activity_video_course layout, whose top element is a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind; bind can also be
 * called directly on a tree that is already inflated. bind checks each required child in turn and
 * constructs the object only after every lookup succeeds, so every public field is non-null once
 * an instance exists. If any lookup fails, no instance is made and the error names the missing
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;
import com.evrilix.htsoundpaint.weight.player.CustomCourseVideoJzvdStd;

public final class ActivityVideoCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final ShadowFrameLayout imgBlock;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivStarAnimation;

  @NonNull
  public final CustomCourseVideoJzvdStd jzvdStd;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Refers to the root itself, since bind casts the root into this field instead of searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout llVideoAll;

  @NonNull
  public final RelativeLayout rlStar;

  /**
   * Declared only as View, so callers get the View API here and must cast themselves if they need
   * anything more specific.
   */
  @NonNull
  public final View tvAddPlan;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStarAnimation;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final RecyclerView videoRecycleview;

  /**
   * Private, so bind is the only way to create an instance. That is what guarantees every argument
   * has already been checked for null.
   */
  private ActivityVideoCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull ImageView icStar, @NonNull ShadowFrameLayout imgBlock, @NonNull ImageView ivBg,
      @NonNull ImageView ivStarAnimation, @NonNull CustomCourseVideoJzvdStd jzvdStd,
      @NonNull LinearLayout layoutButton, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout llVideoAll, @NonNull RelativeLayout rlStar,
      @NonNull View tvAddPlan, @NonNull TextView tvBuy, @NonNull TextView tvCount,
      @NonNull TextView tvStarAnimation, @NonNull TextView tvStarCount,
      @NonNull TextView tvVideoName, @NonNull RecyclerView videoRecycleview) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.icStar = icStar;
    this.imgBlock = imgBlock;
    this.ivBg = ivBg;
    this.ivStarAnimation = ivStarAnimation;
    this.jzvdStd = jzvdStd;
    this.layoutButton = layoutButton;
    this.layoutTop = layoutTop;
    this.llVideoAll = llVideoAll;
    this.rlStar = rlStar;
    this.tvAddPlan = tvAddPlan;
    this.tvBuy = tvBuy;
    this.tvCount = tvCount;
    this.tvStarAnimation = tvStarAnimation;
    this.tvStarCount = tvStarCount;
    this.tvVideoName = tvVideoName;
    this.videoRecycleview = videoRecycleview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent. The root then has no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build layout params here. Attaching happens in the next
    // step, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCourseBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so the error path below can tell which id was not found.
    int id;
    // A break from this labeled block skips the return and falls through to the throw. Reaching
    // the return means every child was found.
    missingId: {
      // Lookups run in alphabetical order of field name, and the first failure stops the search.
      // If both ic_back and tv_buy are missing, only ic_back is reported, because it is checked
      // first.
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

      id = R.id.img_block;
      ShadowFrameLayout imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_star_animation;
      ImageView ivStarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivStarAnimation == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      CustomCourseVideoJzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be the missing view. The root must be a
      // RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout llVideoAll = (RelativeLayout) rootView;

      id = R.id.rl_star;
      RelativeLayout rlStar = ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.tv_add_plan;
      // Any View subclass satisfies this lookup, because the variable is typed only as View.
      View tvAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_star_animation;
      TextView tvStarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvStarAnimation == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.video_recycleview;
      RecyclerView videoRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycleview == null) {
        break missingId;
      }

      // All seventeen lookups have passed at this point. The root is cast again for the private
      // root field and is the same object as llVideoAll.
      return new ActivityVideoCourseBinding((RelativeLayout) rootView, icBack, icStar, imgBlock,
          ivBg, ivStarAnimation, jzvdStd, layoutButton, layoutTop, llVideoAll, rlStar, tvAddPlan,
          tvBuy, tvCount, tvStarAnimation, tvStarCount, tvVideoName, videoRecycleview);
    }
    // Builds the message from the resource name rather than the raw number. For example, a missing
    // rl_star yields a message ending in the full name of R.id.rl_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
