/*
 * Binds the recy_item_link_nursery layout, rooted in a ConstraintLayout, to typed fields for seven
 * images and two text labels. inflate turns the resource into a view tree and passes it to bind.
 * bind resolves each child by ID, reuses the root as llItem, and either constructs the binding or
 * throws with the resource name of the first child it cannot find.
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

public final class RecyItemLinkNurseryBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout, returned by getRoot and also stored as llItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPic;

  /**
   * The three star image fields are separate references, each found by its own ID in bind.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStarBg;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvChineseName;

  @NonNull
  public final TextView tvEnglishName;

  /**
   * Private constructor used only by bind after every lookup succeeds, so no field is null.
   */
  private RecyItemLinkNurseryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivPic, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2,
      @NonNull ImageView ivStar3, @NonNull ImageView ivStarBg, @NonNull ImageView ivUnlock,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvChineseName,
      @NonNull TextView tvEnglishName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStarBg = ivStarBg;
    this.ivUnlock = ivUnlock;
    this.llItem = llItem;
    this.tvChineseName = tvChineseName;
    this.tvEnglishName = tvEnglishName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemLinkNurseryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a row that is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLinkNurseryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this row's root; when attaching, that happens
    // below.
    View root = inflater.inflate(R.layout.recy_item_link_nursery, parent, false);
    // This path dereferences parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLinkNurseryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      // Lookups run from iv_bg through iv_unlock, then the two text labels. The first ID missing
      // in that order is the one reported.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_bg;
      ImageView ivStarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStarBg == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      // The root is taken as llItem without a lookup; if the layout root is not a
      // ConstraintLayout, this cast throws before the text labels are checked.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_chinese_name;
      TextView tvChineseName = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseName == null) {
        break missingId;
      }

      id = R.id.tv_english_name;
      TextView tvEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishName == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same object as llItem.
      return new RecyItemLinkNurseryBinding((ConstraintLayout) rootView, ivBg, ivPic, ivStar1,
          ivStar2, ivStar3, ivStarBg, ivUnlock, llItem, tvChineseName, tvEnglishName);
    }
    // id is the lookup that broke out of the block, so the message names that child, e.g. ending
    // in id/tv_english_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
