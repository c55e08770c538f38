/*
 * Binds the views of the recy_item_course_video_pic layout, whose root is a RelativeLayout, to
 * typed final fields so callers avoid repeated lookups. Both inflate overloads inflate the layout
 * and hand its root to bind. bind finds nine required child views by id, reuses the root as
 * llContainer, and builds the binding through the private constructor. If bind cannot find a
 * required id, it throws a NullPointerException naming the first such id, so a binding exists only
 * when every field is set.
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

public final class RecyItemCourseVideoPicBinding implements ViewBinding {
  /**
   * Same object as llContainer; this is the value getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivStudyState;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutOver;

  /**
   * Not a child view: bind assigns the root view itself here, so this always equals rootView.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvVideoItemName;

  private RecyItemCourseVideoPicBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull ImageView ivFree, @NonNull ImageView ivPic,
      @NonNull ImageView ivState, @NonNull ImageView ivStudyState,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutOver,
      @NonNull RelativeLayout llContainer, @NonNull TextView tvLength,
      @NonNull TextView tvVideoItemName) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.ivFree = ivFree;
    this.ivPic = ivPic;
    this.ivState = ivState;
    this.ivStudyState = ivStudyState;
    this.layoutBottom = layoutBottom;
    this.layoutOver = layoutOver;
    this.llContainer = llContainer;
    this.tvLength = tvLength;
    this.tvVideoItemName = tvVideoItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemCourseVideoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCourseVideoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent build layout params for the
    // root while inflate still returns the layout's own root, which bind needs; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.recy_item_course_video_pic, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCourseVideoPicBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each miss leaves id on the failing lookup and breaks out of the block to the error path
    // below; the return inside the block runs only when every lookup succeeds.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_study_state;
      ImageView ivStudyState = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyState == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_over;
      RelativeLayout layoutOver = ViewBindings.findChildViewById(rootView, id);
      if (layoutOver == null) {
        break missingId;
      }

      // The root carries this id itself and findChildViewById searches only below the root, so the
      // root is cast instead of looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_video_item_name;
      TextView tvVideoItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoItemName == null) {
        break missingId;
      }

      return new RecyItemCourseVideoPicBinding((RelativeLayout) rootView, framelayout, ivFree, ivPic,
          ivState, ivStudyState, layoutBottom, layoutOver, llContainer, tvLength, tvVideoItemName);
    }
    // getResourceName turns the integer id into its full resource name, so a missing tv_length is
    // reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
