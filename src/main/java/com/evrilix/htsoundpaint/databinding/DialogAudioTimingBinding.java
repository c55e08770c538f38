/*
 * Binds the dialog_audio_timing layout. timing_recyclerview and tv_title are required, the two
 * guidelines and three spacer views are optional, and llContainer is the root ConstraintLayout.
 * inflate loads the layout and passes its root to bind, which throws naming the first missing
 * required view or returns the filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogAudioTimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final Guideline guideLeft;

  @Nullable
  public final Guideline guideRight;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RecyclerView timingRecyclerview;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewSpace1, viewSpace2 and viewSpace3 are stored as found, so each is null when the layout
   * lacks that view.
   */
  @Nullable
  public final View viewSpace1;

  @Nullable
  public final View viewSpace2;

  @Nullable
  public final View viewSpace3;

  /**
   * Private; bind is its caller and guarantees non-null root, container, recycler and title.
   */
  private DialogAudioTimingBinding(@NonNull ConstraintLayout rootView, @Nullable Guideline guideLeft,
      @Nullable Guideline guideRight, @NonNull ConstraintLayout llContainer,
      @NonNull RecyclerView timingRecyclerview, @NonNull TextView tvTitle,
      @Nullable View viewSpace1, @Nullable View viewSpace2, @Nullable View viewSpace3) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.llContainer = llContainer;
    this.timingRecyclerview = timingRecyclerview;
    this.tvTitle = tvTitle;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params. Attaching happens below and calls addView on
    // parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_audio_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioTimingBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id recorded for the error below.
    int id;
    // Only the timing_recyclerview and tv_title checks can leave the block. If the recycler is
    // missing, the message names timing_recyclerview even if tv_title is also absent, because
    // tv_title is never looked up.
    missingId: {
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, R.id.guide_left);

      Guideline guideRight = ViewBindings.findChildViewById(rootView, R.id.guide_right);

      // The root doubles as the container. The cast throws ClassCastException for a root of any
      // other class.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.timing_recyclerview;
      RecyclerView timingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (timingRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // These optional lookups come after the last required check, so a missing spacer can only
      // produce a null field, never an exception.
      View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);

      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

      View viewSpace3 = ViewBindings.findChildViewById(rootView, R.id.view_space3);

      return new DialogAudioTimingBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          llContainer, timingRecyclerview, tvTitle, viewSpace1, viewSpace2, viewSpace3);
    }
    // Reached only by a break, so id is R.id.timing_recyclerview or R.id.tv_title, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
