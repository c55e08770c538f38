/*
 * Gives typed access to the views of the activity_book_read2 layout: a ViewPager2, a SeekBar, a
 * TextView, a FrameLayout, a RelativeLayout and five ImageViews. inflate creates the view tree and
 * passes its root to bind. bind finds each of the ten required children by ID in a fixed order.
 * The references reach the private constructor only when all ten lookups succeed; otherwise bind
 * throws, naming the first ID not found.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evrilix.htsoundpaint.R;

public final class ActivityBookRead2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivAutoPage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final SeekBar seekbarProcess;

  @NonNull
  public final TextView tvPageProcess;

  /**
   * This is the androidx ViewPager2, not the older ViewPager held by ActivityBookReadBinding, and
   * the two take different adapter types.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores the ten checked references and can be reached only from bind.
   */
  private ActivityBookRead2Binding(@NonNull ConstraintLayout rootView,
                                   @NonNull FrameLayout framelayout,
                                   @NonNull ImageView ivAutoPage, @NonNull ImageView ivBack,
                                   @NonNull ImageView ivLight, @NonNull ImageView ivPlay,
                                   @NonNull ImageView ivVoice, @NonNull RelativeLayout rlOperation,
                                   @NonNull SeekBar seekbarProcess, @NonNull TextView tvPageProcess,
                                   @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.ivAutoPage = ivAutoPage;
    this.ivBack = ivBack;
    this.ivLight = ivLight;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.rlOperation = rlOperation;
    this.seekbarProcess = seekbarProcess;
    this.tvPageProcess = tvPageProcess;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookRead2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookRead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent shape the layout params without attaching, so
    // root is the inflated layout itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_book_read2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookRead2Binding bind(@NonNull View rootView) {
    // id carries the failing ID out of the labelled block. For example, a layout lacking iv_light
    // exits with id set to R.id.iv_light, after framelayout, iv_auto_page and iv_back were all
    // found.
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.iv_auto_page;
      ImageView ivAutoPage = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rl_operation;
      RelativeLayout rlOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlOperation == null) {
        break missingId;
      }

      id = R.id.seekbar_process;
      SeekBar seekbarProcess = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProcess == null) {
        break missingId;
      }

      id = R.id.tv_page_process;
      TextView tvPageProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvPageProcess == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityBookRead2Binding((ConstraintLayout) rootView, framelayout, ivAutoPage,
          ivBack, ivLight, ivPlay, ivVoice, rlOperation, seekbarProcess, tvPageProcess, viewpager);
    }
    // The readable resource name, such as "com.evrilix.htsoundpaint:id/viewpager", goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a binding is never built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
