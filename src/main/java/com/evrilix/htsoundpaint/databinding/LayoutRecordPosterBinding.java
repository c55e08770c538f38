/*
 * Turns the layout_record_poster layout into a holder of nine views under a RelativeLayout root.
 * inflate expands the layout and passes the root to bind. bind looks up eight children by id in a
 * fixed order and uses the root itself for layoutContainer. If any lookup fails, bind stops at
 * that one and throws, so no holder is ever built with a null field. The constructor is private,
 * which leaves bind, directly or through inflate, as the only way to get an instance.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class LayoutRecordPosterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHeadPic;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  private LayoutRecordPosterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivHeadPic, @NonNull RelativeLayout layoutContainer,
      @NonNull LinearLayout layoutTop, @NonNull TextView tvDesc, @NonNull TextView tvRecommend,
      @NonNull TextView tvTitle, @NonNull TextView tvUserInfo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHeadPic = ivHeadPic;
    this.layoutContainer = layoutContainer;
    this.layoutTop = layoutTop;
    this.tvDesc = tvDesc;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce matching layout params; with
    // attachToParent true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_record_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordPosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the id that failed. The
      // checks run iv_bg, iv_head_pic, layout_top, tv_desc, tv_recommend, tv_title, tv_user_info,
      // tv_user_name. If tv_title and tv_user_name are both absent, the error names only tv_title.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head_pic;
      ImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      // No null check here because the root is always present; the cast throws ClassCastException
      // if it is not a RelativeLayout.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root is passed twice, once as
      // rootView and once as layoutContainer.
      return new LayoutRecordPosterBinding((RelativeLayout) rootView, ivBg, ivHeadPic,
          layoutContainer, layoutTop, tvDesc, tvRecommend, tvTitle, tvUserInfo, tvUserName);
    }
    // getResourceName gives the full form, for example "com.evrilix.htsoundpaint:id/tv_desc" for a
    // missing tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
