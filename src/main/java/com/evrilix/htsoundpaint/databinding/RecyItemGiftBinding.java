/*
 * Holds direct references to the views of the recy_item_gift layout so callers can reach them
 * without searching the tree again. Both inflate overloads build the view tree and hand its root
 * to bind. bind finds each child by id, stops at the first required view that is absent, and
 * otherwise passes every view to the private constructor. The root is exposed twice, through
 * getRoot and as layoutContainer, and both refer to the same object. guideLeft and guideRight may
 * be null, while every other field is non-null once bind returns.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoTouchRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no guide_left view, so callers must check it before use.
   */
  @Nullable
  public final Guideline guideLeft;

  @Nullable
  public final Guideline guideRight;

  /**
   * guideline1 to guideline4 are required, and bind throws if any of them is absent.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivPic;

  /**
   * Same instance as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final NoTouchRecyclerView recyclerview;

  private RecyItemGiftBinding(@NonNull ConstraintLayout rootView, @Nullable Guideline guideLeft,
      @Nullable Guideline guideRight, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull ImageView ivPic,
      @NonNull ConstraintLayout layoutContainer, @NonNull NoTouchRecyclerView recyclerview) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivPic = ivPic;
    this.layoutContainer = layoutContainer;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout params from parent without being
    // added to it. Attaching is done by hand below, so the same root reaches bind either way. A
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.recy_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its id in id before searching. A break therefore leaves id
    // naming the first absent view, for example guideline2 when guideline1 is found and guideline2
    // is not.
    missingId: {
      // Optional guidelines, absent in some layout variants
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, R.id.guide_left);

      Guideline guideRight = ViewBindings.findChildViewById(rootView, R.id.guide_right);

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The container is the root itself, so it comes from a cast rather than a lookup and can
      // never be missing. A root of any other type throws ClassCastException here.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.recyclerview;
      NoTouchRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // guideLeft and guideRight may arrive here as null, but every other argument has passed its
      // null check.
      return new RecyItemGiftBinding((ConstraintLayout) rootView, guideLeft, guideRight, guideline1,
          guideline2, guideline3, guideline4, ivPic, layoutContainer, recyclerview);
    }
    // getResourceName turns the int back into a name such as com.evrilix.htsoundpaint:id/iv_pic, so
    // the failure says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
