/*
 * Binds dialog_link_common_complete, whose RelativeLayout root holds an SVGA animation view, two
 * containers and two text views. bind looks up five children by id in field order and throws
 * naming the first one absent. rlItem is taken straight from the root rather than looked up, so
 * rlItem and getRoot() return the same object.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogLinkCommonCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLabel;

  /**
   * rlItem holds the root itself, not a child, so it is always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRestart;

  private DialogLinkCommonCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView ivSvga, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutLabel, @NonNull RelativeLayout rlItem, @NonNull TextView tvNext,
      @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.ivSvga = ivSvga;
    this.layoutContent = layoutContent;
    this.layoutLabel = layoutLabel;
    this.rlItem = rlItem;
    this.tvNext = tvNext;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkCommonCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkCommonCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_link_common_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkCommonCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    // Only ids that lie beneath the root can fail here; the root's own id is handled separately
    // further down.
    missingId: {
      id = R.id.iv_svga;
      SVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_label;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView and would not find the root's own id, so
      // rlItem is cast from rootView directly; this step has no null check and can never trigger
      // the missing-view error.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once inside rlItem, so both fields share
      // one view.
      return new DialogLinkCommonCompleteBinding((RelativeLayout) rootView, ivSvga, layoutContent,
          layoutLabel, rlItem, tvNext, tvRestart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
