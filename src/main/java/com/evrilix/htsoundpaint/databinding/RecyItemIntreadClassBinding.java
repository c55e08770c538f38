/*
 * Gives typed access to twelve named children of the recy_item_intread_class layout and to its
 * FrameLayout root, which is exposed both as the root and as llItem. A caller obtains an instance
 * through inflate, which creates the tree and passes it on, or through bind on a tree it already
 * holds. bind searches for each child in a fixed order and stops at the first missing one,
 * throwing with that id's resource name. The holder is built only after every child is found, so
 * none of its fields is left null.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemIntreadClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBookSets;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivMask1;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutStar;

  /**
   * Not a child: the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  private RecyItemIntreadClassBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBookSets, @NonNull ImageView ivFree, @NonNull ImageView ivMask1,
      @NonNull ImageView ivPic, @NonNull ImageView ivStar, @NonNull ImageView ivUnlock,
      @NonNull RelativeLayout layout, @NonNull FrameLayout layoutContainer,
      @NonNull FrameLayout layoutContent, @NonNull FrameLayout layoutStar,
      @NonNull FrameLayout llItem, @NonNull TextView tvName, @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.ivBookSets = ivBookSets;
    this.ivFree = ivFree;
    this.ivMask1 = ivMask1;
    this.ivPic = ivPic;
    this.ivStar = ivStar;
    this.ivUnlock = ivUnlock;
    this.layout = layout;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutStar = layoutStar;
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemIntreadClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemIntreadClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. With attachToParent true, a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.recy_item_intread_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemIntreadClassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is recorded before each search, so after a break it names the missing child. The
      // order sets which id is reported: with iv_star and tv_order_number both absent, iv_star is
      // named.
      id = R.id.iv_book_sets;
      // A view found under this id but not of the declared type throws ClassCastException rather
      // than being treated as missing.
      ImageView ivBookSets = ViewBindings.findChildViewById(rootView, id);
      if (ivBookSets == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_mask1;
      ImageView ivMask1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMask1 == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.layout;
      // The child with id layout must be a RelativeLayout; unlike the other containers here, it is
      // not a FrameLayout.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // layout_container, layout_content and layout_star are three separate required ids; all
      // three must be present.
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_star;
      FrameLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a FrameLayout throws
      // ClassCastException before tv_name is checked.
      FrameLayout llItem = (FrameLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView supplies both the root field and
      // llItem.
      return new RecyItemIntreadClassBinding((FrameLayout) rootView, ivBookSets, ivFree, ivMask1,
          ivPic, ivStar, ivUnlock, layout, layoutContainer, layoutContent, layoutStar, llItem,
          tvName, tvOrderNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
