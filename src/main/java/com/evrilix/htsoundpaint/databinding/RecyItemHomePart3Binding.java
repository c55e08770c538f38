/*
 * Gives typed access to the recy_item_home_part3 layout, a LinearLayout root holding a
 * ShadowFrameLayout and one image. Both inflate overloads end in bind, which searches only the
 * img_block and iv_item_recomm_nav ids and either returns an instance with both set or throws.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemHomePart3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowFrameLayout imgBlock;

  @NonNull
  public final ImageView ivItemRecommNav;

  /**
   * Same object as rootView; bind assigns the cast root here without a lookup.
   */
  @NonNull
  public final LinearLayout llItemRecommend;

  private RecyItemHomePart3Binding(@NonNull LinearLayout rootView,
      @NonNull ShadowFrameLayout imgBlock, @NonNull ImageView ivItemRecommNav,
      @NonNull LinearLayout llItemRecommend) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivItemRecommNav = ivItemRecommNav;
    this.llItemRecommend = llItemRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemHomePart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemHomePart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what gets bound; a true attachToParent adds
    // it to parent afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_home_part3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemHomePart3Binding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its resource name.
		int id;
		missingId: {
      id = R.id.img_block;
      ShadowFrameLayout imgBlock = (ShadowFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.iv_item_recomm_nav;
      ImageView ivItemRecommNav = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecommNav == null) {
        break missingId;
      }

      // No lookup, so id still holds iv_item_recomm_nav; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llItemRecommend = (LinearLayout) rootView;

      return new RecyItemHomePart3Binding((LinearLayout) rootView, imgBlock, ivItemRecommNav,
          llItemRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a root lacking img_block breaks at the first lookup, so the message names img_block
    // and iv_item_recomm_nav is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
