/*
 * Binds the dialog_audio_speed layout. guideline1 and the five speed TextViews are required,
 * guide_left and guide_right are optional, and llContainer is the root ConstraintLayout itself.
 * inflate loads the layout and passes its root to bind. bind either returns a binding with every
 * required field set or throws, naming the first missing required id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogAudioSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up without a check, so this is null when the layout has no guide_left. guideRight
   * follows the same rule.
   */
  @Nullable
  public final Guideline guideLeft;

  @Nullable
  public final Guideline guideRight;

  /**
   * Required, unlike the two side guides. A missing guideline1 stops bind before any TextView is
   * looked up.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvSpeed4;

  /**
   * Private; bind is its caller and passes null only for the two optional guides.
   */
  private DialogAudioSpeedBinding(@NonNull ConstraintLayout rootView, @Nullable Guideline guideLeft,
      @Nullable Guideline guideRight, @NonNull Guideline guideline1,
      @NonNull ConstraintLayout llContainer, @NonNull TextView tvSpeed, @NonNull TextView tvSpeed1,
      @NonNull TextView tvSpeed2, @NonNull TextView tvSpeed3, @NonNull TextView tvSpeed4) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideline1 = guideline1;
    this.llContainer = llContainer;
    this.tvSpeed = tvSpeed;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvSpeed4 = tvSpeed4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params, and the attach is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioSpeedBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id recorded for the error below.
    int id;
    // The two optional guide lookups run first and never leave the block. After them, checks go
    // guideline1, tv_speed, then tv_speed1 to tv_speed4. For example, if tv_speed3 is missing, the
    // message names tv_speed3 and tv_speed4 is never looked up.
    missingId: {
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, R.id.guide_left);

      Guideline guideRight = ViewBindings.findChildViewById(rootView, R.id.guide_right);

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // The root serves as the container. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_speed2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_speed3;
      TextView tvSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed3 == null) {
        break missingId;
      }

      id = R.id.tv_speed4;
      TextView tvSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed4 == null) {
        break missingId;
      }

      // All six required lookups succeeded, so only guideLeft and guideRight can be null.
      return new DialogAudioSpeedBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          guideline1, llContainer, tvSpeed, tvSpeed1, tvSpeed2, tvSpeed3, tvSpeed4);
    }
    // getResourceName maps the id set by the failing check to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
