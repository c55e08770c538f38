/*
 * Binds the recy_item_niujin row layout, a RelativeLayout root that holds two images, a nested
 * RelativeLayout and four texts. bind looks up seven children by id in their declared order and
 * exposes the root twice: through getRoot and as rlItemAudio. A missing child stops the pass and
 * raises an exception naming that child's id. Every inflate call ends in bind, so a layout that
 * lacks one of these views fails as soon as it is inflated.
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

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemNiujinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivType;

  /**
   * Found as a child under the id rl_item_; it is a different view from rlItemAudio.
   */
  @NonNull
  public final RelativeLayout rlItem;

  /**
   * The same object as the root view, taken by cast in bind.
   */
  @NonNull
  public final RelativeLayout rlItemAudio;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvType;

  private RecyItemNiujinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShare,
      @NonNull ImageView ivType, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlItemAudio, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivType = ivType;
    this.rlItem = rlItem;
    this.rlItemAudio = rlItemAudio;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemNiujinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemNiujinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent's layout params but never attaches directly, so bind always
    // receives the row root.
    View root = inflater.inflate(R.layout.recy_item_niujin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemNiujinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If, for example, tv_size is missing, the first five lookups pass, id is set to tv_size, and
    // the thrown message carries that resource's name.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.rl_item_;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child lookup does not examine the
      // root itself. No id is assigned, so a later failure still reports the correct view.
      RelativeLayout rlItemAudio = (RelativeLayout) rootView;

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new RecyItemNiujinBinding((RelativeLayout) rootView, ivShare, ivType, rlItem,
          rlItemAudio, tvId, tvName, tvSize, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
