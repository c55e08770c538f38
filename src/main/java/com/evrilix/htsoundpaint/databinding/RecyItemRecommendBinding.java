/*
 * Binds the recy_item_recommend layout, whose root is a LinearLayout, to six typed fields: a
 * ShadowFrameLayout, an image, the root again as llItemRecommend, and three text views. Inflation
 * runs through the two inflate overloads into bind. bind either returns a holder with every field
 * set or throws, naming the first missing ID in its lookup order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;

public final class RecyItemRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the app's ShadowFrameLayout type, so in bind a view of another class under
   * img_block throws ClassCastException when assigned here.
   */
  @NonNull
  public final ShadowFrameLayout imgBlock;

  @NonNull
  public final ImageView ivItemRecommNav;

  /**
   * Alias of the root view rather than a separate child.
   */
  @NonNull
  public final LinearLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvItemNavName;

  @NonNull
  public final TextView tvItemNavSubname;

  private RecyItemRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowFrameLayout imgBlock, @NonNull ImageView ivItemRecommNav,
      @NonNull LinearLayout llItemRecommend, @NonNull TextView tvItemBooknum,
      @NonNull TextView tvItemNavName, @NonNull TextView tvItemNavSubname) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivItemRecommNav = ivItemRecommNav;
    this.llItemRecommend = llItemRecommend;
    this.tvItemBooknum = tvItemBooknum;
    this.tvItemNavName = tvItemNavName;
    this.tvItemNavSubname = tvItemNavSubname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters while attach stays false; the addView below
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID.
    int id;
    // Checks run img_block, iv_item_recomm_nav, tv_item_booknum, tv_item_nav_name,
    // tv_item_nav_subname, and id tracks the current one; a layout missing only tv_item_nav_name
    // gets past the first three and is reported by that name.
    missingId: {
      id = R.id.img_block;
      ShadowFrameLayout imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.iv_item_recomm_nav;
      ImageView ivItemRecommNav = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecommNav == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this throws ClassCastException before the three text
      // views are looked up.
      LinearLayout llItemRecommend = (LinearLayout) rootView;

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      id = R.id.tv_item_nav_name;
      TextView tvItemNavName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNavName == null) {
        break missingId;
      }

      id = R.id.tv_item_nav_subname;
      TextView tvItemNavSubname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNavSubname == null) {
        break missingId;
      }

      return new RecyItemRecommendBinding((LinearLayout) rootView, imgBlock, ivItemRecommNav,
          llItemRecommend, tvItemBooknum, tvItemNavName, tvItemNavSubname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
