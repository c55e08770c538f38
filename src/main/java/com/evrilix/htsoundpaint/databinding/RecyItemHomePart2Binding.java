/*
 * Gives typed access to the recy_item_home_part2 layout, a LinearLayout root holding two parallel
 * sets of views plus one more TextView. Each set is a ShadowFrameLayout, a cover image, a nav
 * image and a TextView, and the second set's ids end in 1. Both inflate overloads end in bind,
 * which also binds a root inflated elsewhere. bind searches nine child ids in a fixed order and
 * either returns an instance with every field set or throws. Nothing here groups the two sets, so
 * each field is reached on its own.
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

public final class RecyItemHomePart2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowFrameLayout imgBlock;

  /**
   * Second set: each field ending in 1 is found under its own id ending in 1, independent of the
   * unsuffixed one.
   */
  @NonNull
  public final ShadowFrameLayout imgBlock1;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCover1;

  @NonNull
  public final ImageView ivItemRecommNav;

  @NonNull
  public final ImageView ivItemRecommNav1;

  /**
   * Same object as rootView; bind assigns the cast root here rather than searching.
   */
  @NonNull
  public final LinearLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvItemBooknum1;

  @NonNull
  public final TextView tvItemNavName;

  private RecyItemHomePart2Binding(@NonNull LinearLayout rootView,
      @NonNull ShadowFrameLayout imgBlock, @NonNull ShadowFrameLayout imgBlock1,
      @NonNull ImageView ivCover, @NonNull ImageView ivCover1, @NonNull ImageView ivItemRecommNav,
      @NonNull ImageView ivItemRecommNav1, @NonNull LinearLayout llItemRecommend,
      @NonNull TextView tvItemBooknum, @NonNull TextView tvItemBooknum1,
      @NonNull TextView tvItemNavName) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.imgBlock1 = imgBlock1;
    this.ivCover = ivCover;
    this.ivCover1 = ivCover1;
    this.ivItemRecommNav = ivItemRecommNav;
    this.ivItemRecommNav1 = ivItemRecommNav1;
    this.llItemRecommend = llItemRecommend;
    this.tvItemBooknum = tvItemBooknum;
    this.tvItemBooknum1 = tvItemBooknum1;
    this.tvItemNavName = tvItemNavName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemHomePart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemHomePart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what gets bound; when attachToParent is
    // true it is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.recy_item_home_part2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemHomePart2Binding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
		int id;
		// Each failed lookup leaves this labelled block with id still set to the id just searched,
		// which the code after the block turns into the message.
		missingId: {
      id = R.id.img_block;
      ShadowFrameLayout imgBlock = (ShadowFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.img_block1;
      // The cast runs before the null check; a view of another type under img_block1 throws
      // ClassCastException rather than the missing-view error.
      ShadowFrameLayout imgBlock1 = (ShadowFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgBlock1 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover1;
      ImageView ivCover1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.iv_item_recomm_nav;
      ImageView ivItemRecommNav = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecommNav == null) {
        break missingId;
      }

      id = R.id.iv_item_recomm_nav1;
      ImageView ivItemRecommNav1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecommNav1 == null) {
        break missingId;
      }

      // No lookup, so id is left as is; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llItemRecommend = (LinearLayout) rootView;

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      id = R.id.tv_item_booknum1;
      TextView tvItemBooknum1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum1 == null) {
        break missingId;
      }

      id = R.id.tv_item_nav_name;
      TextView tvItemNavName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemNavName == null) {
        break missingId;
      }

      return new RecyItemHomePart2Binding((LinearLayout) rootView, imgBlock, imgBlock1, ivCover,
          ivCover1, ivItemRecommNav, ivItemRecommNav1, llItemRecommend, tvItemBooknum,
          tvItemBooknum1, tvItemNavName);
    }
    // Example: if only tv_item_nav_name is missing, the eight earlier lookups succeed and the last
    // breaks, so the message names tv_item_nav_name; if img_block1 is also missing, only
    // img_block1 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
