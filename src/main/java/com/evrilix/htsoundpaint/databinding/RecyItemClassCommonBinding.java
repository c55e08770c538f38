/*
 * Wraps the view tree of the recy_item_class_common layout, holding a ConstraintLayout root and
 * eight view fields. One of them is an SVGAImageView from the svgaplayer library, and imgBlock is
 * typed only as View. Both inflate methods route into bind, which resolves seven children by id in
 * field order and takes llItem from the root. The first failed lookup ends bind with a
 * NullPointerException naming that id, so an instance exists only when every child was found.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class RecyItemClassCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View imgBlock;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivPassStatus;

  @NonNull
  public final ImageView ivSelBottom;

  @NonNull
  public final SVGAImageView ivSvg;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvClassName;

  private RecyItemClassCommonBinding(@NonNull ConstraintLayout rootView, @NonNull View imgBlock,
      @NonNull ImageView ivClass, @NonNull ImageView ivPassStatus, @NonNull ImageView ivSelBottom,
      @NonNull SVGAImageView ivSvg, @NonNull ImageView ivUnlock, @NonNull ConstraintLayout llItem,
      @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivClass = ivClass;
    this.ivPassStatus = ivPassStatus;
    this.ivSelBottom = ivSelBottom;
    this.ivSvg = ivSvg;
    this.ivUnlock = ivUnlock;
    this.llItem = llItem;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemClassCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemClassCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so a true flag with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.recy_item_class_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemClassCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Seven lookups run in this order: img_block, iv_class, iv_passStatus, iv_sel_bottom, iv_svg,
    // iv_unlock, tv_class_name. Each assignment sets id first, so a break always leaves the
    // failing id in place for the message below.
    missingId: {
      id = R.id.img_block;
      View imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.iv_class;
      ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.iv_passStatus;
      ImageView ivPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPassStatus == null) {
        break missingId;
      }

      id = R.id.iv_sel_bottom;
      ImageView ivSelBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivSelBottom == null) {
        break missingId;
      }

      id = R.id.iv_svg;
      // The found view is assigned to an SVGAImageView variable, so a view with this id of another
      // class throws ClassCastException here rather than returning null.
      SVGAImageView ivSvg = ViewBindings.findChildViewById(rootView, id);
      if (ivSvg == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      // llItem is the root itself, cast to ConstraintLayout, so it and getRoot() are one object
      // and it needs no id check.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field. A layout whose top element is not a
      // ConstraintLayout has already failed at the llItem cast above.
      return new RecyItemClassCommonBinding((ConstraintLayout) rootView, imgBlock, ivClass,
          ivPassStatus, ivSelBottom, ivSvg, ivUnlock, llItem, tvClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
