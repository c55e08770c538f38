/*
 * Binds the dialog_link_write_complete layout to typed fields: an SVGAImageView, a LinearLayout
 * label container, and the tvLabel, tvNext and tvRestart text views. inflate builds the view tree
 * and passes it to bind. bind checks five ids in order and throws on the first one absent. The
 * root RelativeLayout is taken directly and stored both as rootView and as rlItem, so getRoot and
 * rlItem return the same view.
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

public final class DialogLinkWriteCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRestart;

  private DialogLinkWriteCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView ivSvga, @NonNull LinearLayout layoutLabel,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvLabel, @NonNull TextView tvNext,
      @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.ivSvga = ivSvga;
    this.layoutLabel = layoutLabel;
    this.rlItem = rlItem;
    this.tvLabel = tvLabel;
    this.tvNext = tvNext;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkWriteCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added to parent afterward,
   * so parent must then be non-null.
   */
  @NonNull
  public static DialogLinkWriteCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_link_write_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkWriteCompleteBinding bind(@NonNull View rootView) {
    int id;
    // A break from here means some lookup returned null; id is set before each lookup, so it names
    // that view.
    missingId: {
      id = R.id.iv_svga;
      SVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.layout_label;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      // Not looked up: this is the root itself, so rlItem and getRoot return the same view.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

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

      return new DialogLinkWriteCompleteBinding((RelativeLayout) rootView, ivSvga, layoutLabel,
          rlItem, tvLabel, tvNext, tvRestart);
    }
    // Example: with iv_svga and layout_label present but tv_label absent, id is R.id.tv_label,
    // tv_next and tv_restart are never checked, and the message gives tv_label's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
