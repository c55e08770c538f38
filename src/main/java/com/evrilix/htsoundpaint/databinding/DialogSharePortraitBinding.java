/*
 * Binds the views of the dialog_share_portrait layout to typed final fields so callers can reach
 * them without their own id lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required child by id in a fixed order and constructs the binding
 * only when every one is found. The first id with no matching view ends the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogSharePortraitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutFriend;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutWx;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Not looked up by id: bind stores the root view itself here, so rlContainer and getRoot() are
   * the same object.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWx;

  private DialogSharePortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutFriend, @NonNull LinearLayout layoutSave,
      @NonNull LinearLayout layoutWx, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvCancel, @NonNull TextView tvFriend, @NonNull TextView tvSave,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.layoutFriend = layoutFriend;
    this.layoutSave = layoutSave;
    this.layoutWx = layoutWx;
    this.llContainer = llContainer;
    this.rlContainer = rlContainer;
    this.rlTop = rlTop;
    this.tvCancel = tvCancel;
    this.tvFriend = tvFriend;
    this.tvSave = tvSave;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching so LayoutInflater returns the layout's own root rather
    // than the parent. The parent, if given, still supplies layout params, and the root is added
    // to it below.
    View root = inflater.inflate(R.layout.dialog_share_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePortraitBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.layout_friend;
      // findChildViewById searches only the root's descendants and returns null on a miss, which
      // the break turns into the exception below.
      LinearLayout layoutFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutFriend == null) {
        break missingId;
      }

      id = R.id.layout_save;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layout_wx;
      LinearLayout layoutWx = ViewBindings.findChildViewById(rootView, id);
      if (layoutWx == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a RelativeLayout fails here
      // with ClassCastException instead of the missing-id message.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      return new DialogSharePortraitBinding((RelativeLayout) rootView, layoutFriend, layoutSave,
          layoutWx, llContainer, rlContainer, rlTop, tvCancel, tvFriend, tvSave, tvWx);
    }
    // Reached only through a break. For example, with layout_save absent, id is R.id.layout_save
    // and the message ends with its full name, of the form package:id/layout_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
