/*
 * Binds the dialog_read_openvip layout. inflate creates the tree and forwards its ConstraintLayout
 * root to bind, which requires the banners BannerViewPager and the iv_bg image and reuses the root
 * as layoutItem. Binding stops with an exception naming the first missing id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReadOpenvipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banners;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ConstraintLayout layoutItem;

  private DialogReadOpenvipBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banners, @NonNull ImageView ivBg,
      @NonNull ConstraintLayout layoutItem) {
    this.rootView = rootView;
    this.banners = banners;
    this.ivBg = ivBg;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadOpenvipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so only the layout's own attributes apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadOpenvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps the parent's layout params; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_read_openvip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadOpenvipBinding bind(@NonNull View rootView) {
    int id;
    // If banners is missing, id still holds R.id.banners at the break, so the message names it
    // before iv_bg is even checked.
    missingId: {
      id = R.id.banners;
      BannerViewPager banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // layoutItem is the same object as the root, so it needs no lookup and is the view getRoot()
      // returns.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      return new DialogReadOpenvipBinding((ConstraintLayout) rootView, banners, ivBg, layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
