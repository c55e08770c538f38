/*
 * Binds the listening-list item layout, whose root is a RelativeLayout, to typed fields. bind
 * resolves five required children (iv_bg, iv_listen, iv_pic, layout_bottom, layout_content), uses
 * the root itself as llItem, then resolves tv_name. It throws a NullPointerException with the
 * resource name of the first child it cannot find. inflate builds the view tree from the layout
 * resource and passes it to bind, so both entry points run the same checks.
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

public final class RecyItemListeningListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Not a child view: bind stores the root here, so llItem and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvName;

  private RecyItemListeningListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivListen, @NonNull ImageView ivPic, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout llItem,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivListen = ivListen;
    this.ivPic = ivPic;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * id always holds the most recent required lookup, so when a check breaks out, the message names
   * exactly that view. For example, a missing layout_content is reported as layout_content even
   * though three image views were already found.
   */
  @NonNull
  @SuppressWarnings("unused")
  public static RecyItemListeningListBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      ImageView ivListen = ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // A cast rather than a lookup; it throws ClassCastException if the bound view is not a
      // RelativeLayout, before tv_name is checked.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RecyItemListeningListBinding((RelativeLayout) rootView, ivBg, ivListen, ivPic,
          layoutBottom, layoutContent, llItem, tvName);
    }
    // getResourceName formats id as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyItemListeningListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemListeningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true the root is then added to parent,
    // which must not be null in that case.
    View root = inflater.inflate(R.layout.recy_item_listening_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
