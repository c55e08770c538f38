/*
 * Binds the recy_item_island layout to typed fields: several ImageViews, an SVGAImageView, a
 * RelativeLayout container, a name TextView and the root itself. bind checks each required child
 * in a fixed order and throws a NullPointerException naming the first absent ID; the inflate
 * overloads just create the tree and call bind. Unlike the other fields, llItem is not looked up
 * but is the root view, so it and getRoot refer to one view.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class RecyItemIslandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDefaultUnlock;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivLand;

  @NonNull
  public final SVGAImageView ivSvg;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final RelativeLayout llContainer;

  /**
   * Same object as rootView, set in bind without any lookup.
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvName;

  private RecyItemIslandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDefaultUnlock, @NonNull ImageView ivGif, @NonNull ImageView ivLand,
      @NonNull SVGAImageView ivSvg, @NonNull ImageView ivUnlock,
      @NonNull RelativeLayout llContainer, @NonNull RelativeLayout llItem,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDefaultUnlock = ivDefaultUnlock;
    this.ivGif = ivGif;
    this.ivLand = ivLand;
    this.ivSvg = ivSvg;
    this.ivUnlock = ivUnlock;
    this.llContainer = llContainer;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemIslandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemIslandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.recy_item_island, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemIslandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // After a break, id names the lookup that failed; for example, a layout lacking iv_svg stops
    // with id equal to R.id.iv_svg and never checks iv_unlock or later IDs.
    missingId: {
      id = R.id.iv_default_unlock;
      ImageView ivDefaultUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultUnlock == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_land;
      ImageView ivLand = ViewBindings.findChildViewById(rootView, id);
      if (ivLand == null) {
        break missingId;
      }

      id = R.id.iv_svg;
      SVGAImageView ivSvg = ViewBindings.findChildViewById(rootView, id);
      if (ivSvg == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.ll_container;
      RelativeLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root counts as llItem, so no lookup or null check is needed and id is left unchanged;
      // a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RecyItemIslandBinding((RelativeLayout) rootView, ivDefaultUnlock, ivGif, ivLand,
          ivSvg, ivUnlock, llContainer, llItem, tvName);
    }
    // Turns the stored ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
