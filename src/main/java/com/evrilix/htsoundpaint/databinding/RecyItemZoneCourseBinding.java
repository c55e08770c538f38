/*
 * Gives typed access to the ten children of the recy_item_zone_course layout, which sit under a
 * ConstraintLayout root: three images, a linear layout, three text views and three plain views.
 * Callers get an instance either from an inflate overload, which builds the view tree and passes
 * it on, or from bind directly with a view they already hold. bind resolves every child in a fixed
 * sequence, and the first one it cannot find ends the process with a NullPointerException. Because
 * the fields are final and set only from that successful path, a binding never holds a partial set
 * of views.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemZoneCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBuyState;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivStudy;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMainState;

  @NonNull
  public final TextView tvName;

  /**
   * This field and the two that follow are typed as plain View, so any widget class with the
   * matching id satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  /**
   * Private and only called from bind, which has already checked each argument for null.
   */
  private RecyItemZoneCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBuyState, @NonNull ImageView ivPic, @NonNull ImageView ivStudy,
      @NonNull LinearLayout llType, @NonNull TextView tvIntro, @NonNull TextView tvMainState,
      @NonNull TextView tvName, @NonNull View viewSpace, @NonNull View viewSpace1,
      @NonNull View viewSpace2) {
    this.rootView = rootView;
    this.ivBuyState = ivBuyState;
    this.ivPic = ivPic;
    this.ivStudy = ivStudy;
    this.llType = llType;
    this.tvIntro = tvIntro;
    this.tvMainState = tvMainState;
    this.tvName = tvName;
    this.viewSpace = viewSpace;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemZoneCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no LayoutParams from its layout_ attributes and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemZoneCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, so only the attachToParent
    // branch adds it; that branch calls addView on parent and so needs parent non-null.
    View root = inflater.inflate(R.layout.recy_item_zone_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemZoneCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the failed view. For
    // example, if tv_intro is absent, the four earlier lookups succeed, id becomes R.id.tv_intro,
    // the check breaks, and the message reports tv_intro; tv_main_state through view_space2 are
    // never looked up.
    missingId: {
      id = R.id.iv_buy_state;
      ImageView ivBuyState = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyState == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_study;
      ImageView ivStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivStudy == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_main_state;
      TextView tvMainState = ViewBindings.findChildViewById(rootView, id);
      if (tvMainState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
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

      // All ten children are present at this point; the root cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new RecyItemZoneCourseBinding((ConstraintLayout) rootView, ivBuyState, ivPic, ivStudy,
          llType, tvIntro, tvMainState, tvName, viewSpace, viewSpace1, viewSpace2);
    }
    // getResourceName yields the package:id/name form of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
