/*
 * Binds the include_toolbar layout into an existing parent rather than into a root of its own. The
 * only inflate overload adds the inflated views to parent, and bind then treats that parent as the
 * root. bind finds twelve children by id in a fixed order: two LinearLayouts, seven images, a
 * RelativeLayout and two text views. It throws, naming the first one missing. Because the root is
 * whatever view the caller supplies, rootView and getRoot are typed as plain View.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * ViewBinding implementation for {@code R.layout.include_toolbar}.
 */
public final class IncludeToolbarBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view given to bind, stored without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView icAll;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icCollect;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icShareDetail;

  @NonNull
  public final ImageView icTitleRight;

  @NonNull
  public final ImageView ivAddPlan;

  @NonNull
  public final LinearLayout llAudioTitle;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvRight;

  private IncludeToolbarBinding(@NonNull View rootView, @NonNull LinearLayout back,
      @NonNull ImageView icAll, @NonNull ImageView icBack, @NonNull ImageView icCollect,
      @NonNull ImageView icShare, @NonNull ImageView icShareDetail,
      @NonNull ImageView icTitleRight, @NonNull ImageView ivAddPlan,
      @NonNull LinearLayout llAudioTitle, @NonNull RelativeLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.back = back;
    this.icAll = icAll;
    this.icBack = icBack;
    this.icCollect = icCollect;
    this.icShare = icShare;
    this.icShareDetail = icShareDetail;
    this.icTitleRight = icTitleRight;
    this.ivAddPlan = ivAddPlan;
    this.llAudioTitle = llAudioTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check throws with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the layout's views straight to parent.
    // That is why this class offers no detached mode and no single-argument overload.
    inflater.inflate(R.layout.include_toolbar, parent);
    // bind receives parent rather than the inflated views, so the lookups search everything below
    // parent, including views that were there before.
    return bind(parent);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the exception after the block names the missing view.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ic_all;
      ImageView icAll = ViewBindings.findChildViewById(rootView, id);
      if (icAll == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_collect;
      ImageView icCollect = ViewBindings.findChildViewById(rootView, id);
      if (icCollect == null) {
        break missingId;
      }

      id = R.id.ic_share;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.ic_share_detail;
      ImageView icShareDetail = ViewBindings.findChildViewById(rootView, id);
      if (icShareDetail == null) {
        break missingId;
      }

      id = R.id.ic_title_right;
      ImageView icTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (icTitleRight == null) {
        break missingId;
      }

      id = R.id.iv_add_plan;
      ImageView ivAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlan == null) {
        break missingId;
      }

      id = R.id.ll_audio_title;
      LinearLayout llAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAudioTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is looked up as a child of the root, not taken from the root itself.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // No cast is needed, since rootView is stored as a plain View.
      return new IncludeToolbarBinding(rootView, back, icAll, icBack, icCollect, icShare,
          icShareDetail, icTitleRight, ivAddPlan, llAudioTitle, toolbar, toolbarTitle, tvRight);
    }
    // For example, "com.evrilix.htsoundpaint:id/toolbar_title" when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
