/*
 * Wraps one inflated recy_item_book_cover view tree and gives callers typed final fields for its
 * image, frame, text and container views, so they need no repeated ID lookups. Both inflate
 * overloads build the tree from the layout resource and pass it to bind. bind resolves each
 * required child by ID in a fixed order and then builds the instance through the private
 * constructor. If a child is missing, binding stops with a NullPointerException that names the
 * first ID not found. After construction, every field refers to a view inside the tree returned by
 * getRoot.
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

/**
 * Holds only view references, and each instance belongs to the single view tree it was bound from.
 */
public final class RecyItemBookCoverBinding implements ViewBinding {
  /**
   * Same object as llItemRecommend, because bind uses the root view itself for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image views with suffixes 1 to 4 are separate views with their own IDs, looked up next to
   * the unsuffixed one; the frame and text fields below follow the same numbering.
   */
  @NonNull
  public final ImageView ivItemCover;

  @NonNull
  public final ImageView ivItemCover1;

  @NonNull
  public final ImageView ivItemCover2;

  @NonNull
  public final ImageView ivItemCover3;

  @NonNull
  public final ImageView ivItemCover4;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutContent1;

  @NonNull
  public final FrameLayout layoutContent2;

  @NonNull
  public final FrameLayout layoutContent3;

  @NonNull
  public final FrameLayout layoutContent4;

  @NonNull
  public final RelativeLayout layoutRight;

  /**
   * Never looked up by ID: bind stores the root view here, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  @NonNull
  public final TextView tvItemBooknum1;

  @NonNull
  public final TextView tvItemBooknum2;

  @NonNull
  public final TextView tvItemBooknum3;

  @NonNull
  public final TextView tvItemBooknum4;

  @NonNull
  public final TextView tvPayFlag;

  @NonNull
  public final TextView tvPayFlag1;

  @NonNull
  public final TextView tvPayFlag2;

  @NonNull
  public final TextView tvPayFlag3;

  @NonNull
  public final TextView tvPayFlag4;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private RecyItemBookCoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemCover,
      @NonNull ImageView ivItemCover1, @NonNull ImageView ivItemCover2,
      @NonNull ImageView ivItemCover3, @NonNull ImageView ivItemCover4,
      @NonNull FrameLayout layoutContent, @NonNull FrameLayout layoutContent1,
      @NonNull FrameLayout layoutContent2, @NonNull FrameLayout layoutContent3,
      @NonNull FrameLayout layoutContent4, @NonNull RelativeLayout layoutRight,
      @NonNull LinearLayout llItemRecommend, @NonNull TextView tvItemBooknum,
      @NonNull TextView tvItemBooknum1, @NonNull TextView tvItemBooknum2,
      @NonNull TextView tvItemBooknum3, @NonNull TextView tvItemBooknum4,
      @NonNull TextView tvPayFlag, @NonNull TextView tvPayFlag1, @NonNull TextView tvPayFlag2,
      @NonNull TextView tvPayFlag3, @NonNull TextView tvPayFlag4) {
    this.rootView = rootView;
    this.ivItemCover = ivItemCover;
    this.ivItemCover1 = ivItemCover1;
    this.ivItemCover2 = ivItemCover2;
    this.ivItemCover3 = ivItemCover3;
    this.ivItemCover4 = ivItemCover4;
    this.layoutContent = layoutContent;
    this.layoutContent1 = layoutContent1;
    this.layoutContent2 = layoutContent2;
    this.layoutContent3 = layoutContent3;
    this.layoutContent4 = layoutContent4;
    this.layoutRight = layoutRight;
    this.llItemRecommend = llItemRecommend;
    this.tvItemBooknum = tvItemBooknum;
    this.tvItemBooknum1 = tvItemBooknum1;
    this.tvItemBooknum2 = tvItemBooknum2;
    this.tvItemBooknum3 = tvItemBooknum3;
    this.tvItemBooknum4 = tvItemBooknum4;
    this.tvPayFlag = tvPayFlag;
    this.tvPayFlag1 = tvPayFlag1;
    this.tvPayFlag2 = tvPayFlag2;
    this.tvPayFlag3 = tvPayFlag3;
    this.tvPayFlag4 = tvPayFlag4;
  }

  /**
   * Returns the LinearLayout root, which is the view a parent or adapter adds to its own
   * hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so no parent is used to build the root's layout
   * parameters.
   */
  @NonNull
  public static RecyItemBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemBookCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When parent is given, it only supplies the root's layout
    // parameters. Attaching happens separately below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.recy_item_book_cover, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the casts below throw ClassCastException; a child found
   * under a required ID but of another type also fails its cast.
   */
  @NonNull
  public static RecyItemBookCoverBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Every lookup that returns null breaks out of this labeled block to the error path; reaching
    // the return means all required views were found.
    missingId: {
      // Order only affects the error message. If both iv_item_cover2 and tv_pay_flag are absent,
      // the break happens while id holds iv_item_cover2, and that name is reported.
      id = R.id.iv_item_cover;
      ImageView ivItemCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      id = R.id.iv_item_cover1;
      ImageView ivItemCover1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover1 == null) {
        break missingId;
      }

      id = R.id.iv_item_cover2;
      ImageView ivItemCover2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover2 == null) {
        break missingId;
      }

      id = R.id.iv_item_cover3;
      ImageView ivItemCover3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover3 == null) {
        break missingId;
      }

      id = R.id.iv_item_cover4;
      ImageView ivItemCover4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover4 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_content1;
      FrameLayout layoutContent1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent1 == null) {
        break missingId;
      }

      id = R.id.layout_content2;
      FrameLayout layoutContent2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent2 == null) {
        break missingId;
      }

      id = R.id.layout_content3;
      FrameLayout layoutContent3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent3 == null) {
        break missingId;
      }

      id = R.id.layout_content4;
      FrameLayout layoutContent4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent4 == null) {
        break missingId;
      }

      id = R.id.layout_right;
      RelativeLayout layoutRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot fail for a missing ID; the recommend container
      // is the root itself.
      LinearLayout llItemRecommend = (LinearLayout) rootView;

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      id = R.id.tv_item_booknum1;
      TextView tvItemBooknum1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum1 == null) {
        break missingId;
      }

      id = R.id.tv_item_booknum2;
      TextView tvItemBooknum2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum2 == null) {
        break missingId;
      }

      id = R.id.tv_item_booknum3;
      TextView tvItemBooknum3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum3 == null) {
        break missingId;
      }

      id = R.id.tv_item_booknum4;
      TextView tvItemBooknum4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum4 == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag;
      TextView tvPayFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag1;
      TextView tvPayFlag1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag1 == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag2;
      TextView tvPayFlag2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag3;
      TextView tvPayFlag3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag3 == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag4;
      TextView tvPayFlag4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlag4 == null) {
        break missingId;
      }

      // The root is cast again for the typed rootView field; it and llItemRecommend refer to the
      // same view.
      return new RecyItemBookCoverBinding((LinearLayout) rootView, ivItemCover, ivItemCover1,
          ivItemCover2, ivItemCover3, ivItemCover4, layoutContent, layoutContent1, layoutContent2,
          layoutContent3, layoutContent4, layoutRight, llItemRecommend, tvItemBooknum, tvItemBooknum1,
          tvItemBooknum2, tvItemBooknum3, tvItemBooknum4, tvPayFlag, tvPayFlag1, tvPayFlag2,
          tvPayFlag3, tvPayFlag4);
    }
    // Turns the leftover id into its full resource name, in package:type/entry form, so the
    // failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so binding a layout that lacks these IDs fails immediately instead of returning a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
