/*
 * Binds the recy_item_chapter layout, a RelativeLayout root that also serves as the item
 * container, with a name text and a page text. inflate creates the tree and hands it to bind. bind
 * casts the root first, then requires both texts by ID, and throws a NullPointerException naming
 * the first one missing.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlItemAudio;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPage;

  private RecyItemChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItemAudio, @NonNull TextView tvName, @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.rlItemAudio = rlItemAudio;
    this.tvName = tvName;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup, so a wrong root type fails with ClassCastException even when both
      // text views are present.
      RelativeLayout rlItemAudio = (RelativeLayout) rootView;

      // tv_name is checked before tv_page; if both are missing, the error names tv_name.
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      return new RecyItemChapterBinding((RelativeLayout) rootView, rlItemAudio, tvName, tvPage);
    }
    // id can only be tv_name or tv_page here, since the root cast never assigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
