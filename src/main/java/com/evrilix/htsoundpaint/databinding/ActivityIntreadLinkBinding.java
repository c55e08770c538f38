/*
 * Binds a layout holding several image views, a frame, a title container, a RecyclerView and a
 * text view, exposing these ten children and the RelativeLayout root as typed final fields. The
 * inflate overloads inflate the layout and defer to bind. bind searches for each required id in a
 * fixed order and calls the private constructor only after all ten are found. If any is absent,
 * binding stops at the first miss and throws a NullPointerException whose message carries that
 * view's resource name.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityIntreadLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivBasicWorkWall;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final ImageView ivWorkWall;

  /**
   * The lookup in bind assigns to a FrameLayout variable, so the view under layout_report must be
   * a FrameLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutReport;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Only the view itself is bound here; no adapter or layout manager is set on it, so a caller
   * must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, with every argument already checked non-null.
   */
  private ActivityIntreadLinkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull ImageView ivBasicWorkWall, @NonNull ImageView ivBg, @NonNull ImageView ivReport,
      @NonNull ImageView ivUnlock, @NonNull ImageView ivWorkWall,
      @NonNull FrameLayout layoutReport, @NonNull RelativeLayout layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivBasicWorkWall = ivBasicWorkWall;
    this.ivBg = ivBg;
    this.ivReport = ivReport;
    this.ivUnlock = ivUnlock;
    this.ivWorkWall = ivWorkWall;
    this.layoutReport = layoutReport;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntreadLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntreadLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_intread_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntreadLinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With several views absent, the error names only the first in this order; for example,
    // missing both iv_report and tv_title reports iv_report.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_basic_work_wall;
      ImageView ivBasicWorkWall = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicWorkWall == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.iv_work_wall;
      ImageView ivWorkWall = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkWall == null) {
        break missingId;
      }

      id = R.id.layout_report;
      FrameLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and because this cast comes after all lookups, a wrong
      // root type shows up as ClassCastException only when every child view exists.
      return new ActivityIntreadLinkBinding((RelativeLayout) rootView, icBack, ivBasicWorkWall,
          ivBg, ivReport, ivUnlock, ivWorkWall, layoutReport, layoutTitle, recyclerView, tvTitle);
    }
    // Turns the numeric id held at the break into its full resource name, so the message
    // identifies the view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
