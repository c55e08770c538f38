/*
 * Gives typed access to one entry of the recy_item_home_part1_item layout, a LinearLayout root
 * holding a ShadowFrameLayout, three images and two TextViews. Both inflate overloads end in bind,
 * which also binds a root inflated elsewhere. bind searches six child ids in a fixed order and
 * either returns a fully populated instance or throws. The ids and fields match
 * RecyItemHomePart1Binding except that there is no nested RecyclerView.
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

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemHomePart1ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowFrameLayout imgBlock;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivItemRecommNav;

  /**
   * Same object as rootView; bind fills it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvPayFlag;

  /**
   * Private, so instances come only from bind once all six lookups have succeeded.
   */
  private RecyItemHomePart1ItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowFrameLayout imgBlock, @NonNull ImageView ivCover, @NonNull ImageView ivFree,
      @NonNull ImageView ivItemRecommNav, @NonNull LinearLayout llItemRecommend,
      @NonNull TextView tvItemBooknum, @NonNull TextView tvPayFlag) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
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
  public static RecyItemHomePart1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is never attached and the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemHomePart1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back; attaching happens on
    // request below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_home_part1_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemHomePart1ItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
		int id;
		missingId: {
      id = R.id.img_block;
      ShadowFrameLayout imgBlock = (ShadowFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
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

      // No search and no change to id; a root of another type throws ClassCastException here.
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

      return new RecyItemHomePart1ItemBinding((LinearLayout) rootView, imgBlock, ivCover, ivFree,
          ivItemRecommNav, llItemRecommend, tvItemBooknum, tvPayFlag);
    }
    // Example: with tv_pay_flag missing, the five earlier lookups succeed, the block breaks with
    // id set to tv_pay_flag, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
