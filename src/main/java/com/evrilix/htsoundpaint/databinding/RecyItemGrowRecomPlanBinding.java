/*
 * Holds typed references to the views of the R.layout.recy_item_grow_recom_plan row, obtained
 * either from inflate, which creates the tree and passes it to bind, or from bind on an existing
 * tree. bind requires seven children found by id and reuses the root itself as an eighth
 * reference. Only then does it call the private constructor, so every public field of a returned
 * instance is non-null. getRoot and layoutItem refer to the same ConstraintLayout.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * 计划推荐列表
 */
public final class RecyItemGrowRecomPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddPlan;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFreed;

  @NonNull
  public final ImageView ivItemCover;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvTitle;

  private RecyItemGrowRecomPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddPlan, @NonNull ImageView ivCover, @NonNull ImageView ivFreed,
      @NonNull ImageView ivItemCover, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvDes, @NonNull TextView tvItemBooknum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddPlan = ivAddPlan;
    this.ivCover = ivCover;
    this.ivFreed = ivFreed;
    this.ivItemCover = ivItemCover;
    this.layoutItem = layoutItem;
    this.tvDes = tvDes;
    this.tvItemBooknum = tvItemBooknum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemGrowRecomPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemGrowRecomPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching it produces suitable layout params, and
    // attaching is done separately only on request. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.recy_item_grow_recom_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemGrowRecomPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each required lookup, so after a break it still names the view that was
    // missing. If tv_des is absent, for instance, the four image lookups succeed, id becomes
    // R.id.tv_des, and the message names it.
    missingId: {
      id = R.id.iv_add_plan;
      ImageView ivAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlan == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_freed;
      ImageView ivFreed = ViewBindings.findChildViewById(rootView, id);
      if (ivFreed == null) {
        break missingId;
      }

      id = R.id.iv_item_cover;
      ImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so this reference is taken
      // by casting rootView. A root that is not a ConstraintLayout fails here with
      // ClassCastException before the remaining lookups run.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecyItemGrowRecomPlanBinding((ConstraintLayout) rootView, ivAddPlan, ivCover,
          ivFreed, ivItemCover, layoutItem, tvDes, tvItemBooknum, tvTitle);
    }
    // Runs only after a break and turns the id of the first missing view into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
