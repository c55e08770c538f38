/*
 * Inflates or binds the activity_nursery_phyme layout and keeps a typed, final reference to each
 * required child view, so callers never repeat findViewById lookups. Both inflate overloads lead
 * into bind(root). bind looks up every id in a fixed order and either builds the binding or throws
 * a NullPointerException that names the first missing resource. No binding is ever built with a
 * null field, because the private constructor is reached only after every lookup has succeeded.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.JzvdStdAssert;
import com.evrilix.htsoundpaint.weight.progress.CircleBarView;

public final class ActivityNurseryPhymeBinding implements ViewBinding {
  /**
   * This is the inflated layout root itself, not a child found by id; bind casts it to
   * RelativeLayout, so the layout's top element must be a RelativeLayout or a ClassCastException
   * is thrown.
   */
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  public final ImageView ivCatalogue;

  public final ImageView ivGoFirst;

  public final ImageView ivLocation;

  public final ImageView ivPlan;

  public final ImageView ivProgressLength;

  public final ImageView ivProgressState;

  public final ImageView ivProgressTitle;

  public final ImageView ivResource;

  public final ImageView ivShopping;

  /**
   * This field's type is the app's JzvdStdAssert widget, so the view with id jzvdStd must be that
   * class; findChildViewById infers its return type from the assignment, and a different class
   * fails with ClassCastException at that line in bind.
   */
  public final JzvdStdAssert jzvdStd;

  public final FrameLayout layoutBarview;

  public final LinearLayout layoutCatalogue;

  public final RelativeLayout layoutContainer;

  public final LinearLayout layoutOperation;

  public final LinearLayout layoutPlan;

  public final RelativeLayout layoutProgress;

  public final LinearLayout layoutResource;

  public final LinearLayout layoutShopping;

  /**
   * This is the app's CircleBarView widget rather than an android.widget.ProgressBar, so progress
   * updates go through that class's own API.
   */
  public final CircleBarView progressBar;

  public final RecyclerView rcvBg;

  public final RecyclerView rcvContent;

  public final TextView tvCatalogue;

  public final TextView tvPlan;

  public final TextView tvProgress;

  public final TextView tvResource;

  public final TextView tvShopping;

  public final TextView tvTitle;

  public final TextView tvTotal;

  /**
   * The constructor is private so that bind is the only way to create an instance, and bind calls
   * it only after all lookups have returned a view.
   */
  private ActivityNurseryPhymeBinding(RelativeLayout rootView, ImageView ivBack,
      ImageView ivCatalogue, ImageView ivGoFirst, ImageView ivLocation,
      ImageView ivPlan, ImageView ivProgressLength,
      ImageView ivProgressState, ImageView ivProgressTitle,
      ImageView ivResource, ImageView ivShopping, JzvdStdAssert jzvdStd,
      FrameLayout layoutBarview, LinearLayout layoutCatalogue,
      RelativeLayout layoutContainer, LinearLayout layoutOperation,
      LinearLayout layoutPlan, RelativeLayout layoutProgress,
      LinearLayout layoutResource, LinearLayout layoutShopping,
      CircleBarView progressBar, RecyclerView rcvBg,
      RecyclerView rcvContent, TextView tvCatalogue, TextView tvPlan,
      TextView tvProgress, TextView tvResource, TextView tvShopping,
      TextView tvTitle, TextView tvTotal) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCatalogue = ivCatalogue;
    this.ivGoFirst = ivGoFirst;
    this.ivLocation = ivLocation;
    this.ivPlan = ivPlan;
    this.ivProgressLength = ivProgressLength;
    this.ivProgressState = ivProgressState;
    this.ivProgressTitle = ivProgressTitle;
    this.ivResource = ivResource;
    this.ivShopping = ivShopping;
    this.jzvdStd = jzvdStd;
    this.layoutBarview = layoutBarview;
    this.layoutCatalogue = layoutCatalogue;
    this.layoutContainer = layoutContainer;
    this.layoutOperation = layoutOperation;
    this.layoutPlan = layoutPlan;
    this.layoutProgress = layoutProgress;
    this.layoutResource = layoutResource;
    this.layoutShopping = layoutShopping;
    this.progressBar = progressBar;
    this.rcvBg = rcvBg;
    this.rcvContent = rcvContent;
    this.tvCatalogue = tvCatalogue;
    this.tvPlan = tvPlan;
    this.tvProgress = tvProgress;
    this.tvResource = tvResource;
    this.tvShopping = tvShopping;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityNurseryPhymeBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, no parent layout params are applied, and the
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivityNurseryPhymeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and then added explicitly.
    // LayoutInflater returns the parent rather than the layout root when it attaches, so this
    // keeps root as the layout's own top view for bind, while a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_nursery_phyme, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent reaches addView on null and throws a
      // NullPointerException; the one-argument overload avoids this by always passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also accepts a view that was inflated elsewhere, provided its hierarchy already contains
   * every id. Lookups stop at the first miss, so only the earliest absent id is reported: if both
   * iv_plan and tv_total are missing, the message names iv_plan.
   */
  public static ActivityNurseryPhymeBinding bind(View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the error lines below
    // with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_catalogue;
      ImageView ivCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogue == null) {
        break missingId;
      }

      id = R.id.iv_go_first;
      ImageView ivGoFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivGoFirst == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.iv_progress_length;
      ImageView ivProgressLength = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressLength == null) {
        break missingId;
      }

      id = R.id.iv_progress_state;
      ImageView ivProgressState = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressState == null) {
        break missingId;
      }

      id = R.id.iv_progress_title;
      ImageView ivProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressTitle == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.iv_shopping;
      ImageView ivShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      JzvdStdAssert jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.layout_barview;
      FrameLayout layoutBarview = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarview == null) {
        break missingId;
      }

      id = R.id.layout_catalogue;
      LinearLayout layoutCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatalogue == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      LinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_resource;
      LinearLayout layoutResource = ViewBindings.findChildViewById(rootView, id);
      if (layoutResource == null) {
        break missingId;
      }

      id = R.id.layout_shopping;
      LinearLayout layoutShopping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopping == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv_bg;
      RecyclerView rcvBg = ViewBindings.findChildViewById(rootView, id);
      if (rcvBg == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.tv_catalogue;
      TextView tvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_resource;
      TextView tvResource = ViewBindings.findChildViewById(rootView, id);
      if (tvResource == null) {
        break missingId;
      }

      id = R.id.tv_shopping;
      TextView tvShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvShopping == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reaching this line means every lookup found a view, so all fields passed to the
      // constructor are non-null.
      return new ActivityNurseryPhymeBinding((RelativeLayout) rootView, ivBack, ivCatalogue,
          ivGoFirst, ivLocation, ivPlan, ivProgressLength, ivProgressState, ivProgressTitle,
          ivResource, ivShopping, jzvdStd, layoutBarview, layoutCatalogue, layoutContainer,
          layoutOperation, layoutPlan, layoutProgress, layoutResource, layoutShopping, progressBar,
          rcvBg, rcvContent, tvCatalogue, tvPlan, tvProgress, tvResource, tvShopping, tvTitle,
          tvTotal);
    }
    // getResourceName turns the numeric id into the readable package:id/entry form, for example
    // ending in :id/tv_total, so the message shows the layout name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it; a layout that lacks a
    // required id fails at runtime on the first call instead of at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
