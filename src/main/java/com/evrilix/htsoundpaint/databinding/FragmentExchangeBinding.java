/*
 * Gives typed access to the views of the fragment_exchange layout: an EditText, an ImageView, a
 * RelativeLayout, a text view, three plain views and three guidelines. inflate builds the tree and
 * passes its root to bind, which looks up each ID and constructs the binding only when every
 * required view exists. guide_left and guide_right are the exception: bind stores their lookups
 * unchecked, so those two fields may be null and callers must test them before use. The root must
 * be a ConstraintLayout.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class FragmentExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  /**
   * Null when the layout has no guide_left; bind never fails over it.
   */
  @Nullable
  public final Guideline guideLeft;

  @Nullable
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout llEt;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  /**
   * Private; bind is its only caller and passes null only for the two guideline parameters marked
   * Nullable.
   */
  private FragmentExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @Nullable Guideline guideLeft, @Nullable Guideline guideRight, @NonNull Guideline guideTop,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout llEt, @NonNull TextView tvExchange,
      @NonNull View viewBg, @NonNull View viewSpace, @NonNull View viewSpace2) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideTop = guideTop;
    this.ivDelete = ivDelete;
    this.llEt = llEt;
    this.tvExchange = tvExchange;
    this.viewBg = viewBg;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so bind gets the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same labeled-block scheme as the other bindings: id is set before each required lookup so the
   * error path can name the first missing view.
   */
  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // Not required; these guidelines may be absent from the layout.
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, R.id.guide_left);

      // The optional lookups pass their IDs inline and leave id untouched, since neither can break
      // out; id still holds et_code's ID until guide_top overwrites it.
      Guideline guideRight = ViewBindings.findChildViewById(rootView, R.id.guide_right);

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_et;
      RelativeLayout llEt = ViewBindings.findChildViewById(rootView, id);
      if (llEt == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown even
      // though all required views were found.
      return new FragmentExchangeBinding((ConstraintLayout) rootView, etCode, guideLeft, guideRight,
          guideTop, ivDelete, llEt, tvExchange, viewBg, viewSpace, viewSpace2);
    }
    // Resolves the failing ID to its package:id/name form, so the exception names, for example,
    // iv_delete instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
