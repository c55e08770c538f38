/*
 * Gives typed fields for the recy_item_title_desc layout: a FrameLayout root, a cover image, a
 * LinearLayout and a RelativeLayout container, and three text views. inflate creates the tree from
 * that layout and calls bind. bind looks up five children in order, takes the root itself as
 * layoutItem, and builds the binding once every lookup succeeds. A missing child aborts with a
 * NullPointerException naming the id that failed.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemTitleDescBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * The same FrameLayout object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout layoutItem;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNavIntro;

  @NonNull
  public final TextView tvNavPart;

  private RecyItemTitleDescBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutItem,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvMore, @NonNull TextView tvNavIntro,
      @NonNull TextView tvNavPart) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutContent = layoutContent;
    this.layoutItem = layoutItem;
    this.rlTitle = rlTitle;
    this.tvMore = tvMore;
    this.tvNavIntro = tvNavIntro;
    this.tvNavPart = tvNavPart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemTitleDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemTitleDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params for the root; passing false keeps the inflater from adding
    // the root and leaves that to the attachToParent branch.
    View root = inflater.inflate(R.layout.recy_item_title_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemTitleDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById never matches rootView itself; this cast
      // comes before rl_title is looked up, so a non-FrameLayout root throws ClassCastException at
      // this point.
      FrameLayout layoutItem = (FrameLayout) rootView;

      id = R.id.rl_title;
      // Cast to RelativeLayout, so the view under rl_title must be that class or a subclass.
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nav_intro;
      TextView tvNavIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNavIntro == null) {
        break missingId;
      }

      id = R.id.tv_nav_part;
      TextView tvNavPart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNavPart == null) {
        break missingId;
      }

      return new RecyItemTitleDescBinding((FrameLayout) rootView, ivCover, layoutContent,
          layoutItem, rlTitle, tvMore, tvNavIntro, tvNavPart);
    }
    // id is left at the failing lookup, e.g. R.id.tv_more when tv_more is absent, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
