/*
 * Gives typed access to the recy_item_course_video layout, whose root is held as a plain View, and
 * to its children: four images, two relative layouts and four text views. inflate builds the view
 * tree and hands its root to bind, which also accepts a tree inflated elsewhere. bind checks each
 * child id in a fixed order and exposes the root itself again as llContainer. It throws naming the
 * first child it cannot find.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemCourseVideoBinding implements ViewBinding {
  /**
   * The root is held as a View, not a layout subclass, so bind applies no cast to it and accepts
   * any root view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivStudyState;

  @NonNull
  public final ImageView ivTiming;

  @NonNull
  public final RelativeLayout layoutNotPlay;

  /**
   * llContainer is the same object as rootView; it comes from no id lookup.
   */
  @NonNull
  public final View llContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvPlayState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVideoItemName;

  private RecyItemCourseVideoBinding(@NonNull View rootView, @NonNull ImageView ivFree,
      @NonNull ImageView ivState, @NonNull ImageView ivStudyState, @NonNull ImageView ivTiming,
      @NonNull RelativeLayout layoutNotPlay, @NonNull View llContainer,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvLength, @NonNull TextView tvPlayState,
      @NonNull TextView tvState, @NonNull TextView tvVideoItemName) {
    this.rootView = rootView;
    this.ivFree = ivFree;
    this.ivState = ivState;
    this.ivStudyState = ivStudyState;
    this.ivTiming = ivTiming;
    this.layoutNotPlay = layoutNotPlay;
    this.llContainer = llContainer;
    this.rlContent = rlContent;
    this.tvLength = tvLength;
    this.tvPlayState = tvPlayState;
    this.tvState = tvState;
    this.tvVideoItemName = tvVideoItemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and receives no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the root view. parent, if given, only
    // decides the root's layout parameters.
    View root = inflater.inflate(R.layout.recy_item_course_video, parent, false);
    // A true attachToParent with a null parent leads to NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCourseVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Leaving this block by break means a lookup returned null; every successful path returns from
    // inside it.
    missingId: {
      id = R.id.iv_free;
      ImageView ivFree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_study_state;
      ImageView ivStudyState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStudyState == null) {
        break missingId;
      }

      id = R.id.iv_timing;
      ImageView ivTiming = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTiming == null) {
        break missingId;
      }

      id = R.id.layout_not_play;
      // A view with id layout_not_play that is not a RelativeLayout causes ClassCastException
      // here, not the missing-view error.
      RelativeLayout layoutNotPlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNotPlay == null) {
        break missingId;
      }

      // The root view itself is the container.
      View llContainer = rootView;

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_play_state;
      TextView tvPlayState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_video_item_name;
      TextView tvVideoItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoItemName == null) {
        break missingId;
      }

      // This is reached only after all ten child lookups succeed. rootView is passed twice, as the
      // root and as llContainer.
      return new RecyItemCourseVideoBinding(rootView, ivFree, ivState, ivStudyState, ivTiming,
          layoutNotPlay, llContainer, rlContent, tvLength, tvPlayState, tvState, tvVideoItemName);
    }
    // Example: if tv_length is absent, the break happens with id equal to R.id.tv_length.
    // getResourceName then turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
