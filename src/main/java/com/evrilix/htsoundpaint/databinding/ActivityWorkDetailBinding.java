/*
 * Wraps the inflated activity_work_detail layout in an object holding typed references to eight
 * child views. The inflate overloads create the view tree and pass it to bind, while an already
 * inflated view can go straight to bind. bind looks up every id before building the instance, so a
 * returned binding never carries a null field. The first id that cannot be found stops binding
 * with a NullPointerException naming that id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.CustomJzvdStd;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityWorkDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a root of any other
   * class fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final BannerViewPager banners;

  public final ImageView ivBack;

  public final ImageView ivBg;

  public final ImageView ivCircle;

  public final ImageView ivFriend;

  public final CustomJzvdStd jzvdStd;

  public final RelativeLayout layoutTitle;

  public final RelativeLayout rlBack;

  private ActivityWorkDetailBinding(RelativeLayout rootView,
      BannerViewPager banners, ImageView ivBack, ImageView ivBg,
      ImageView ivCircle, ImageView ivFriend, CustomJzvdStd jzvdStd,
      RelativeLayout layoutTitle, RelativeLayout rlBack) {
    this.rootView = rootView;
    this.banners = banners;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCircle = ivCircle;
    this.ivFriend = ivFriend;
    this.jzvdStd = jzvdStd;
    this.layoutTitle = layoutTitle;
    this.rlBack = rlBack;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityWorkDetailBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params generated from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static ActivityWorkDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and handed to
    // bind; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_work_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWorkDetailBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it holds the id that came back null;
    // lookups run in a fixed order and only the first gap is reported.
    missingId: {
      id = R.id.banners;
      BannerViewPager banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_friend;
      ImageView ivFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      CustomJzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      return new ActivityWorkDetailBinding((RelativeLayout) rootView, banners, ivBack, ivBg,
          ivCircle, ivFriend, jzvdStd, layoutTitle, rlBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
