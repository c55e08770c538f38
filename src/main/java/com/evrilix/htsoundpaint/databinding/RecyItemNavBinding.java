/*
 * Binds the recy_item_nav row layout, whose LinearLayout root contains an image and a text.
 * inflate builds the layout and hands the root to bind. bind finds iv_nav and tv_nav_des by id and
 * returns a binding that also exposes the root as llItem; if either child is missing, it throws an
 * exception naming that id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNav;

  /**
   * Points to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvNavDes;

  private RecyItemNavBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNav,
      @NonNull LinearLayout llItem, @NonNull TextView tvNavDes) {
    this.rootView = rootView;
    this.ivNav = ivNav;
    this.llItem = llItem;
    this.tvNavDes = tvNavDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here too, parent only supplies layout params, and attachment is done by hand so that the
    // root reaches bind.
    View root = inflater.inflate(R.layout.recy_item_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemNavBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_nav;
      ImageView ivNav = ViewBindings.findChildViewById(rootView, id);
      if (ivNav == null) {
        break missingId;
      }

      // The root itself serves as ll_item. The child lookup searches only below the root, so this
      // view is taken by cast rather than by id, and id is left unchanged.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_nav_des;
      TextView tvNavDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNavDes == null) {
        break missingId;
      }

      return new RecyItemNavBinding((LinearLayout) rootView, ivNav, llItem, tvNavDes);
    }
    // Reached only when iv_nav or tv_nav_des is missing; id still holds the id of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
