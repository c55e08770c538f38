/*
 * Gives typed access to eleven children of the recy_item_intread_link layout, which has a
 * LinearLayout root. inflate builds the tree and hands it to bind, or a caller binds an existing
 * tree. bind finds the children one by one, and the first absent id ends the search with an
 * exception naming it. Unlike several sibling bindings here, the root is not repeated under a
 * field; it is reachable only through getRoot.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemIntreadLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivUnlock;

  /**
   * A child found by the id layout_item, not the root, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutStar;

  @NonNull
  public final FrameLayout viewItem;

  private RecyItemIntreadLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivConnect,
      @NonNull ImageView ivIcon, @NonNull ImageView ivItemBg, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivText,
      @NonNull ImageView ivUnlock, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout layoutStar, @NonNull FrameLayout viewItem) {
    this.rootView = rootView;
    this.ivConnect = ivConnect;
    this.ivIcon = ivIcon;
    this.ivItemBg = ivItemBg;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivText = ivText;
    this.ivUnlock = ivUnlock;
    this.layoutItem = layoutItem;
    this.layoutStar = layoutStar;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemIntreadLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent: no container shapes its layout params, and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemIntreadLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the block below does. attachToParent true
    // therefore needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.recy_item_intread_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemIntreadLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves the missing view's id in it. The
      // first absent id in this order wins: if iv_text and view_item are both missing, iv_text is
      // reported.
      id = R.id.iv_connect;
      // The result is cast to the declared type, so a same-id view of another class throws
      // ClassCastException instead of taking the missing-view path.
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_bg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      // The three star images are separate required ids; losing any one of them fails the bind.
      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_star;
      // layout_star must be a LinearLayout in this layout. In RecyItemIntreadClassBinding the same
      // id is bound as a FrameLayout, so each layout keeps its own type.
      LinearLayout layoutStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutStar == null) {
        break missingId;
      }

      id = R.id.view_item;
      FrameLayout viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast comes last, so a root that is
      // not a LinearLayout throws ClassCastException only at this point.
      return new RecyItemIntreadLinkBinding((LinearLayout) rootView, ivConnect, ivIcon, ivItemBg,
          ivStar1, ivStar2, ivStar3, ivText, ivUnlock, layoutItem, layoutStar, viewItem);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
