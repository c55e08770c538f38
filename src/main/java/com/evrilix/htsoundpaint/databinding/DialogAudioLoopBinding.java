/*
 * Connects the dialog_audio_loop layout to typed fields. inflate loads the layout, and bind
 * resolves each child by id into an immutable holder. Twelve children are required and make bind
 * throw if absent. view_space_top is looked up without a check and may be null, so callers must
 * test viewSpaceTop before using it. llContainer is not a child but the root ConstraintLayout
 * itself.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogAudioLoopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Layer layerListen;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RecyclerView timingRecyclerview;

  @NonNull
  public final TextView tvListenMode;

  @NonNull
  public final TextView tvOrderMode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpace3;

  @NonNull
  public final View viewSpace4;

  /**
   * The only nullable field. bind stores whatever the lookup returns, so it is null when the
   * inflated layout has no view_space_top.
   */
  @Nullable
  public final View viewSpaceTop;

  /**
   * Private; bind is its caller and passes non-null for every argument except viewSpaceTop.
   */
  private DialogAudioLoopBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull Layer layerListen,
      @NonNull ConstraintLayout llContainer, @NonNull RecyclerView timingRecyclerview,
      @NonNull TextView tvListenMode, @NonNull TextView tvOrderMode, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull View viewSpace1, @NonNull View viewSpace2,
      @NonNull View viewSpace3, @NonNull View viewSpace4, @Nullable View viewSpaceTop) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.layerListen = layerListen;
    this.llContainer = llContainer;
    this.timingRecyclerview = timingRecyclerview;
    this.tvListenMode = tvListenMode;
    this.tvOrderMode = tvOrderMode;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpace4 = viewSpace4;
    this.viewSpaceTop = viewSpaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build the root's layout params; the attach, if requested, happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioLoopBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id recorded for the error below.
    int id;
    // Checks run in the order below. For example, with tv_title missing but every earlier view
    // present, id equals R.id.tv_title at the break, and tv_title2 onward are never looked up.
    missingId: {
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.layer_listen;
      Layer layerListen = ViewBindings.findChildViewById(rootView, id);
      if (layerListen == null) {
        break missingId;
      }

      // The root doubles as the container with no lookup. The cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.timing_recyclerview;
      RecyclerView timingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (timingRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_listen_mode;
      TextView tvListenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvListenMode == null) {
        break missingId;
      }

      id = R.id.tv_order_mode;
      TextView tvOrderMode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view_space1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      id = R.id.view_space4;
      View viewSpace4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace4 == null) {
        break missingId;
      }

      // Uses R.id.view_space_top directly rather than through id, so if this view is absent the
      // recorded id does not change and the block is not left.
      View viewSpaceTop = ViewBindings.findChildViewById(rootView, R.id.view_space_top);

      // All twelve required lookups succeeded to get here, so only viewSpaceTop can be null in the
      // new binding.
      return new DialogAudioLoopBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          layerListen, llContainer, timingRecyclerview, tvListenMode, tvOrderMode, tvTitle,
          tvTitle2, viewSpace1, viewSpace2, viewSpace3, viewSpace4, viewSpaceTop);
    }
    // Reached only by a break. getResourceName converts the last assigned id into its resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
