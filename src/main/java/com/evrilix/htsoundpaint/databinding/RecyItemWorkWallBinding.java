/*
 * Binds recy_item_work_wall, a LinearLayout item with two image views and four text views. inflate
 * builds the tree and passes its root to bind. bind looks up six children by id and stops at the
 * first one missing, reporting its resource name in a NullPointerException; otherwise it returns a
 * fully populated binding. layoutItem is not looked up but is the root itself, so it always equals
 * what getRoot returns.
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

public final class RecyItemWorkWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private RecyItemWorkWallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivHead, @NonNull LinearLayout layoutItem, @NonNull TextView tvAge,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivHead = ivHead;
    this.layoutItem = layoutItem;
    this.tvAge = tvAge;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemWorkWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemWorkWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root and not parent; the
    // separate addView call below handles attaching.
    View root = inflater.inflate(R.layout.recy_item_work_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemWorkWallBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order. With iv_head and tv_age both absent, the block exits on
      // iv_head, and that is the id named in the error.
      id = R.id.iv_content;
      ImageView ivContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout still reports a missing
      // iv_content or iv_head first; if those two are present, it throws a ClassCastException here
      // before tv_age is checked.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.tv_age;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecyItemWorkWallBinding((LinearLayout) rootView, ivContent, ivHead, layoutItem,
          tvAge, tvDate, tvName, tvTitle);
    }
    // id holds the failing child's id, because every id is assigned immediately before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
