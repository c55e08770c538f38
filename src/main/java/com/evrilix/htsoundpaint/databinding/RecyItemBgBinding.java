/*
 * Binds the recy_item_bg layout: a RelativeLayout root with one required ImageView, ivItemBg,
 * found by id, and layoutItem, which is the root itself. inflate builds the tree and routes it
 * through bind.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final RelativeLayout layoutItem;

  private RecyItemBgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemBg,
      @NonNull RelativeLayout layoutItem) {
    this.rootView = rootView;
    this.ivItemBg = ivItemBg;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to a parent that
    // must be non-null.
    View root = inflater.inflate(R.layout.recy_item_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemBgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This is the only lookup that can fail, so a thrown message always names iv_item_bg.
      id = R.id.iv_item_bg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      // Taken directly from the root, so layoutItem, rootView and getRoot all refer to the same
      // view; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      return new RecyItemBgBinding((RelativeLayout) rootView, ivItemBg, layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
