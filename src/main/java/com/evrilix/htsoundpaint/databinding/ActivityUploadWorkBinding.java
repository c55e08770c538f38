/*
 * Exposes the activity_upload_work layout through five typed fields under a RelativeLayout root: a
 * BannerViewPager, an ImageView, a CustomJzvdStd and two TextViews. inflate builds the tree and
 * forwards it to bind. bind looks up each id in order and either returns a fully filled binding or
 * throws a NullPointerException naming the first missing id.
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
import com.evrilix.htsoundpaint.weight.player.CustomJzvdStd;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityUploadWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as BannerViewPager, so the view with id banners must be that class or a subclass for
   * bind's implicit cast to pass.
   */
  @NonNull
  public final BannerViewPager banners;

  @NonNull
  public final ImageView ivBg;

  /**
   * Looked up with the same R.id.jzvdStd constant that another binding uses for a JzvdStdAssert,
   * but here the field type is CustomJzvdStd, so this layout must place that class under the id.
   */
  @NonNull
  public final CustomJzvdStd jzvdStd;

  @NonNull
  public final TextView tvAgainUpload;

  @NonNull
  public final TextView tvUpload;

  private ActivityUploadWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager banners, @NonNull ImageView ivBg, @NonNull CustomJzvdStd jzvdStd,
      @NonNull TextView tvAgainUpload, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.banners = banners;
    this.ivBg = ivBg;
    this.jzvdStd = jzvdStd;
    this.tvAgainUpload = tvAgainUpload;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent layout params; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityUploadWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadWorkBinding bind(@NonNull View rootView) {
    // Holds the last id tried; it is read only after a break.
    int id;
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

      id = R.id.jzvdStd;
      CustomJzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.tv_again_upload;
      TextView tvAgainUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; the root must be a RelativeLayout for the cast.
      return new ActivityUploadWorkBinding((RelativeLayout) rootView, banners, ivBg, jzvdStd,
          tvAgainUpload, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
