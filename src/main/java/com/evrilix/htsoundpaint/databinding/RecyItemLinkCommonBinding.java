/*
 * Binds the recy_item_link_common layout to typed fields for nine child views plus the
 * LinearLayout root. inflate builds the tree from the resource and passes it to bind. bind looks
 * up the image block, icons, three star images, the star container and the name label in that
 * order. It stops at the first absent ID with a NullPointerException naming it, and otherwise
 * hands every reference to the private constructor.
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

public final class RecyItemLinkCommonBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot, also stored as llItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgBlock;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivMask;

  /**
   * The first of three star images. bind requires all three, so each must exist in the layout
   * under its own ID.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  /**
   * Star container; its ID is checked after the three stars. The lookup searches below the root,
   * so the stars can sit inside this container.
   */
  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvLinkName;

  /**
   * Reached only from bind, so all ten references are non-null.
   */
  private RecyItemLinkCommonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imgBlock, @NonNull ImageView ivClass, @NonNull ImageView ivMask,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull LinearLayout layoutStar, @NonNull LinearLayout llItem,
      @NonNull TextView tvLinkName) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivClass = ivClass;
    this.ivMask = ivMask;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.layoutStar = layoutStar;
    this.llItem = llItem;
    this.tvLinkName = tvLinkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemLinkCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLinkCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row root is returned; the optional parent only affects the
    // generated layout params.
    View root = inflater.inflate(R.layout.recy_item_link_common, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLinkCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      id = R.id.img_block;
      FrameLayout imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.iv_class;
      ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      // Star lookups run in the order 1, 2, 3, so the earliest missing star is the one reported.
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

      id = R.id.layout_star;
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      // The root doubles as llItem; a non-LinearLayout root throws ClassCastException at this
      // cast.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_link_name;
      TextView tvLinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkName == null) {
        break missingId;
      }

      return new RecyItemLinkCommonBinding((LinearLayout) rootView, imgBlock, ivClass, ivMask,
          ivStar1, ivStar2, ivStar3, layoutStar, llItem, tvLinkName);
    }
    // Converts the failing id into package:id/entry form; e.g. a missing iv_star2 gives a message
    // ending in id/iv_star2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
