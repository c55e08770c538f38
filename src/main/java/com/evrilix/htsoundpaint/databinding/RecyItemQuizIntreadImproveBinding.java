/*
 * Binds the recy_item_quiz_intread_improve layout: a FrameLayout root, four ImageViews, two
 * LinearLayouts and an AppCompatTextView. layoutItem is the root itself, while llItem and
 * layoutOption are children found by ID. bind walks seven steps in order, six lookups and one
 * cast, and on the first absent ID leaves the block and throws a NullPointerException with that
 * ID's resource name. A binding is returned only when every lookup succeeds, so none of its fields
 * is null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemQuizIntreadImproveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivStar;

  /**
   * Found by the iv_voice ID; this and iv_pic are required, so a layout lacking either cannot be
   * bound.
   */
  @NonNull
  public final ImageView ivVoice;

  /**
   * Not looked up: bind assigns the root cast to FrameLayout, so this is the same object as
   * getRoot.
   */
  @NonNull
  public final FrameLayout layoutItem;

  /**
   * A child LinearLayout found by layout_option, distinct from the root.
   */
  @NonNull
  public final LinearLayout layoutOption;

  /**
   * Found by ll_item as a LinearLayout under the root, unlike sibling bindings where llItem is the
   * root itself.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final AppCompatTextView tvOptionname;

  private RecyItemQuizIntreadImproveBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLight, @NonNull ImageView ivPic, @NonNull ImageView ivStar,
      @NonNull ImageView ivVoice, @NonNull FrameLayout layoutItem,
      @NonNull LinearLayout layoutOption, @NonNull LinearLayout llItem,
      @NonNull AppCompatTextView tvOptionname) {
    this.rootView = rootView;
    this.ivLight = ivLight;
    this.ivPic = ivPic;
    this.ivStar = ivStar;
    this.ivVoice = ivVoice;
    this.layoutItem = layoutItem;
    this.layoutOption = layoutOption;
    this.llItem = llItem;
    this.tvOptionname = tvOptionname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemQuizIntreadImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemQuizIntreadImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards only when attachToParent is true, so
    // bind always gets the item's root; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.recy_item_quiz_intread_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemQuizIntreadImproveBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is iv_light, iv_pic, iv_star, iv_voice, root cast, layout_option, ll_item,
    // tv_optionname; the first missing ID in that order is the one reported.
    missingId: {
      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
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

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // The cast sits after the four image lookups, so a root of the wrong type raises
      // ClassCastException only once those four are found, before layout_option is checked.
      FrameLayout layoutItem = (FrameLayout) rootView;

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_optionname;
      AppCompatTextView tvOptionname = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionname == null) {
        break missingId;
      }

      return new RecyItemQuizIntreadImproveBinding((FrameLayout) rootView, ivLight, ivPic, ivStar,
          ivVoice, layoutItem, layoutOption, llItem, tvOptionname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // On a break, id still holds the failed ID, which getResourceName turns into a readable name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
