/*
 * Maps the activity_upload_writing layout, whose root is a RelativeLayout, to six typed child
 * fields: three ImageViews, a LinearLayout and two TextViews. Either inflate creates the views and
 * passes the root to bind, or bind is called on an existing tree. bind checks ids in a fixed order
 * and throws a NullPointerException with the first missing id's resource name, so a returned
 * binding has no null fields.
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

public final class ActivityUploadWritingBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView tvAgainUpload;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private; bind is the only path that creates an instance.
   */
  private ActivityUploadWritingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivUpload, @NonNull LinearLayout layoutBtn,
      @NonNull TextView tvAgainUpload, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivBg = ivBg;
    this.ivUpload = ivUpload;
    this.layoutBtn = layoutBtn;
    this.tvAgainUpload = tvAgainUpload;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root has no container layout params and is not attached to anything.
   */
  @NonNull
  public static ActivityUploadWritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the explicit addView below does, and it fails with
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_upload_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadWritingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was missing.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      // As with tv_upload below, a TextView is expected here; a view of another type under this id
      // ends bind with ClassCastException.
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

      return new ActivityUploadWritingBinding((RelativeLayout) rootView, icBack, ivBg, ivUpload,
          layoutBtn, tvAgainUpload, tvUpload);
    }
    // Example: if ic_back is found but iv_bg is absent, id is R.id.iv_bg here and the message
    // names iv_bg's resource entry; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
