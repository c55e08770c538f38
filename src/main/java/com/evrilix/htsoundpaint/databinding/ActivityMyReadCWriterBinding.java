/*
 * Gives typed, direct access to the root and eleven child views of the activity_my_read_c_writer
 * layout, among them four Guidelines, a nested ConstraintLayout and a RecyclerView. The inflate
 * methods inflate the layout and pass its root to bind; bind can also be called on a root inflated
 * elsewhere. bind resolves each view by id in a fixed order and constructs the binding only once
 * all are found. Otherwise it throws, naming the first id that was missing. The root is cast to
 * ConstraintLayout, so the layout's top element must be one.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityMyReadCWriterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideTitle;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivItemBorder;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final RecyclerView workRecyclerview;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument is non-null.
   */
  private ActivityMyReadCWriterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideCenter, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull Guideline guideTitle, @NonNull ImageView icBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivItemBorder, @NonNull ImageView ivPic, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewBg, @NonNull RecyclerView workRecyclerview) {
    this.rootView = rootView;
    this.guideCenter = guideCenter;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideTitle = guideTitle;
    this.icBack = icBack;
    this.ivBg = ivBg;
    this.ivItemBorder = ivItemBorder;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.workRecyclerview = workRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyReadCWriterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is inflated unattached and without layout params built by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReadCWriterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, because passing true would make inflate return parent
    // instead of the inflated root, which bind could not use.
    View root = inflater.inflate(R.layout.activity_my_read_c_writer, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReadCWriterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The four Guidelines are looked up first, then the images, title, nested layout and list. A
    // break from any step jumps past the return to the throw, with id naming that step's view.
    missingId: {
      id = R.id.guide_center;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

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

      id = R.id.guide_title;
      Guideline guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_item_border;
      ImageView ivItemBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBorder == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // findChildViewById is generic and takes ConstraintLayout from this assignment. A view with
      // this id of another type therefore fails here with ClassCastException rather than taking
      // the missing-id path.
      ConstraintLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.work_recyclerview;
      RecyclerView workRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (workRecyclerview == null) {
        break missingId;
      }

      // Reached only after all eleven lookups passed; the unchecked cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ActivityMyReadCWriterBinding((ConstraintLayout) rootView, guideCenter, guideLeft,
          guideRight, guideTitle, icBack, ivBg, ivItemBorder, ivPic, tvTitle, viewBg,
          workRecyclerview);
    }
    // Only reached via a break, so id holds the first missing view's id; getResourceName renders
    // it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
