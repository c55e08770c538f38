/*
 * Gives typed access to a row of the recy_item_home_part1 layout, a LinearLayout root holding a
 * ShadowFrameLayout, a nested RecyclerView, three images and two TextViews. Both inflate overloads
 * end in bind, which can also bind a root inflated elsewhere. bind searches seven child ids in a
 * fixed order and either returns an instance with every field set or throws. It uses the same ids
 * as RecyItemHomePart1ItemBinding plus item_recyclerview.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemHomePart1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowFrameLayout imgBlock;

  /**
   * Only a reference: nothing in this class sets an adapter or layout manager on the nested list.
   */
  @NonNull
  public final RecyclerView itemRecyclerview;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivItemRecommNav;

  /**
   * Same object as rootView; bind assigns the cast root here without a lookup.
   */
  @NonNull
  public final LinearLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvPayFlag;

  private RecyItemHomePart1Binding(@NonNull LinearLayout rootView,
      @NonNull ShadowFrameLayout imgBlock, @NonNull RecyclerView itemRecyclerview,
      @NonNull ImageView ivCover, @NonNull ImageView ivFree, @NonNull ImageView ivItemRecommNav,
      @NonNull LinearLayout llItemRecommend, @NonNull TextView tvItemBooknum,
      @NonNull TextView tvPayFlag) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.itemRecyclerview = itemRecyclerview;
    this.ivCover = ivCover;
    this.ivFree = ivFree;
    this.ivItemRecommNav = ivItemRecommNav;
    this.llItemRecommend = llItemRecommend;
    this.tvItemBooknum = tvItemBooknum;
    this.tvPayFlag = tvPayFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemHomePart1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemHomePart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout parameters; the manual
    // addView below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_home_part1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemHomePart1Binding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
		int id;
		missingId: {
      id = R.id.img_block;
      // A view of the wrong type under img_block throws ClassCastException at this cast, before
      // the null check can route it to the missing-view message.
      ShadowFrameLayout imgBlock = (ShadowFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.item_recyclerview;
      RecyclerView itemRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_item_recomm_nav;
      ImageView ivItemRecommNav = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecommNav == null) {
        break missingId;
      }

      // No lookup, so id is unchanged; a root that is not a LinearLayout fails with
      // ClassCastException here.
      LinearLayout llItemRecommend = (LinearLayout) rootView;

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag;
      TextView tvPayFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag == null) {
        break missingId;
      }

      return new RecyItemHomePart1Binding((LinearLayout) rootView, imgBlock, itemRecyclerview,
          ivCover, ivFree, ivItemRecommNav, llItemRecommend, tvItemBooknum, tvPayFlag);
    }
    // Example: if iv_free is absent, img_block, item_recyclerview and iv_cover are found, the
    // block breaks at iv_free, and iv_item_recomm_nav, tv_item_booknum and tv_pay_flag are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
