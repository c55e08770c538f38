/*
 * Binds the item_brain_challenge layout: a LinearLayout root containing a FrameLayout, a cover
 * ImageView, three star ImageViews and two TextViews. Every child is required. bind checks them in
 * field order and throws a NullPointerException naming the first ID it cannot find. The root
 * doubles as the public layoutContainer field, so code may reach it either through that field or
 * through getRoot. Callers get a binding either by inflating the layout through an inflate
 * overload or by passing an already inflated view to bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ItemBrainChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  /**
   * Holds the root itself, the same object getRoot returns. findChildViewById only looks below the
   * root, so a lookup by this ID would return null and the root is cast instead.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvChallenge;

  @NonNull
  public final TextView tvName;

  /**
   * Private and called only from bind, once all eight child references have passed their null
   * checks.
   */
  private ItemBrainChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull ImageView ivCover, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull LinearLayout layoutContainer, @NonNull TextView tvChallenge,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.ivCover = ivCover;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.layoutContainer = layoutContainer;
    this.tvChallenge = tvChallenge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrainChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrainChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only for LayoutParams; the view is attached below by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brain_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrainChallengeBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing ID; with framelayout and iv_cover both absent, the message
    // names only framelayout.
    FrameLayout framelayout = ViewBindings.findChildViewById(rootView, R.id.framelayout);
    if (framelayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.framelayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
    if (ivCover == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_cover);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The three star views are separate required IDs; losing any one of them from the layout makes
    // bind throw, not just skip that field.
    ImageView ivStar1 = ViewBindings.findChildViewById(rootView, R.id.iv_star1);
    if (ivStar1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_star1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivStar2 = ViewBindings.findChildViewById(rootView, R.id.iv_star2);
    if (ivStar2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_star2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView ivStar3 = ViewBindings.findChildViewById(rootView, R.id.iv_star3);
    if (ivStar3 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_star3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view itself is the layout_container layout
    LinearLayout layoutContainer = (LinearLayout) rootView;

    TextView tvChallenge = ViewBindings.findChildViewById(rootView, R.id.tv_challenge);
    if (tvChallenge == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_challenge);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and layoutContainer are passed as the same object.
    return new ItemBrainChallengeBinding((LinearLayout) rootView, framelayout, ivCover, ivStar1,
        ivStar2, ivStar3, layoutContainer, tvChallenge, tvName);
  }
}
