/*
 * Keeps references to the child views of the recy_item_link_writing layout, whose LinearLayout
 * root also serves as llItem. Both inflate overloads inflate the layout unattached, optionally add
 * it to the parent, and then call bind. bind looks up the required children in a fixed order,
 * including a TimelineView from the timelineview library, and throws NullPointerException naming
 * the first ID it cannot find. Callers that already hold an inflated view can call bind directly.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.evrilix.htsoundpaint.R;

public final class RecyItemLinkWritingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgBlock;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivState;

  /**
   * Same object as the root view; bind fills it by a cast, not by lookup.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView tvLinkName;

  private RecyItemLinkWritingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imgBlock, @NonNull ImageView ivClass, @NonNull ImageView ivMask,
      @NonNull ImageView ivState, @NonNull LinearLayout llItem, @NonNull TimelineView timeline,
      @NonNull TextView tvLinkName) {
    this.rootView = rootView;
    this.imgBlock = imgBlock;
    this.ivClass = ivClass;
    this.ivMask = ivMask;
    this.ivState = ivState;
    this.llItem = llItem;
    this.timeline = timeline;
    this.tvLinkName = tvLinkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemLinkWritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemLinkWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; passing parent only shapes the root's layout params.
    // Requesting attachment with a null parent fails on addView.
    View root = inflater.inflate(R.layout.recy_item_link_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemLinkWritingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below; the first null breaks here with id still set to that ID, so
    // the remaining lookups and the constructor are skipped.
    missingId: {
      id = R.id.img_block;
      FrameLayout imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.iv_class;
      ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so it cannot be null and equals getRoot().
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tv_link_name;
      TextView tvLinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkName == null) {
        break missingId;
      }

      // Both this cast and the one above throw ClassCastException for a root that is not a
      // LinearLayout.
      return new RecyItemLinkWritingBinding((LinearLayout) rootView, imgBlock, ivClass, ivMask,
          ivState, llItem, timeline, tvLinkName);
    }
    // getResourceName gives the package:type/entry name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
