/*
 * Binds the activity_work_wall layout: a RelativeLayout root with a title bar, back and thumb
 * images, a tab row with two text tabs, and a NoScrollAnimViewPager. inflate produces the view
 * tree and passes it to bind. bind checks seven ids in order and builds the holder only if each
 * one is present; otherwise it throws a NullPointerException that names the missing id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;

public final class ActivityWorkWallBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, which fails with
   * ClassCastException for any other root class.
   */
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivThumb;

  public final RelativeLayout layoutTitle;

  public final RelativeLayout rlTab;

  public final TextView tvAllWork;

  public final TextView tvMyWork;

  public final NoScrollAnimViewPager viewpager;

  private ActivityWorkWallBinding(RelativeLayout rootView, ImageView ivBack,
      ImageView ivThumb, RelativeLayout layoutTitle,
      RelativeLayout rlTab, TextView tvAllWork, TextView tvMyWork,
      NoScrollAnimViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivThumb = ivThumb;
    this.layoutTitle = layoutTitle;
    this.rlTab = rlTab;
    this.tvAllWork = tvAllWork;
    this.tvMyWork = tvMyWork;
    this.viewpager = viewpager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityWorkWallBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityWorkWallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the return value is the layout root itself; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_work_wall, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWorkWallBinding bind(View rootView) {
    int id;
    // Example: a layout lacking iv_thumb passes the iv_back check, sets id to R.id.iv_thumb, gets
    // null and breaks; the message then ends with that id's resource name, of the form
    // package:id/iv_thumb.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tv_all_work;
      TextView tvAllWork = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWork == null) {
        break missingId;
      }

      id = R.id.tv_my_work;
      TextView tvMyWork = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWork == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // NoScrollAnimViewPager is the field's declared type, so a view of another class under this id
      // fails the assignment with ClassCastException rather than returning null.
      NoScrollAnimViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All seven lookups returned non-null, so every public field of the new instance is set.
      return new ActivityWorkWallBinding((RelativeLayout) rootView, ivBack, ivThumb, layoutTitle,
          rlTab, tvAllWork, tvMyWork, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
