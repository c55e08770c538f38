/*
 * Binds the dialog_course_intro layout, exposing two ImageViews, a CustomIntroJzvdStd, a
 * LinearLayout and a FrameLayout found under a RelativeLayout root. inflate creates the tree and
 * hands its root to bind, which checks each child in turn and only then calls the private
 * constructor.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.CustomIntroJzvdStd;

public final class DialogCourseIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIntro;

  /**
   * Looked up like the other children. The generic result of findChildViewById is assigned
   * straight to CustomIntroJzvdStd, so a view with this id but of another class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final CustomIntroJzvdStd jzvdStd;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutVideo;

  private DialogCourseIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIntro, @NonNull CustomIntroJzvdStd jzvdStd,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutVideo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIntro = ivIntro;
    this.jzvdStd = jzvdStd;
    this.layoutContent = layoutContent;
    this.layoutVideo = layoutVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root, never parent.
    View root = inflater.inflate(R.layout.dialog_course_intro, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseIntroBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the current lookup, so the exception names the first missing view in the order
    // ivClose, ivIntro, jzvdStd, layoutContent, layoutVideo.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      CustomIntroJzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      return new DialogCourseIntroBinding((RelativeLayout) rootView, ivClose, ivIntro, jzvdStd,
          layoutContent, layoutVideo);
    }
    // Reached only through a break. getResourceName turns the int id into its full package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
