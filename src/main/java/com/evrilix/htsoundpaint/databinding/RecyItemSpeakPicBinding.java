/*
 * Gives typed access to the recy_item_speak_pic layout, a ConstraintLayout root with two image
 * views, ivPic and ivVideoFlag. inflate builds the tree and delegates to bind. bind looks up both
 * children and returns a binding, or throws naming the first one it could not find.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemSpeakPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivVideoFlag;

  private RecyItemSpeakPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivVideoFlag) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivVideoFlag = ivVideoFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemSpeakPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemSpeakPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, with the parent supplying only layout params. Attaching
    // happens next, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_speak_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemSpeakPicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_pic then iv_video_flag; if both are absent, only iv_pic is reported.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_video_flag;
      ImageView ivVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFlag == null) {
        break missingId;
      }

      // The root is not cast until here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both children are found.
      return new RecyItemSpeakPicBinding((ConstraintLayout) rootView, ivPic, ivVideoFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
