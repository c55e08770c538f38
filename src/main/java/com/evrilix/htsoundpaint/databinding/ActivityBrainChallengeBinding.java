/*
 * Holds typed references to the views of the activity_brain_challenge layout, so callers reach
 * them without searching by id. Both inflate overloads inflate that resource and pass the root to
 * bind. bind resolves every child and only then calls the private constructor, so an instance
 * never exists with a child missing. Callers display getRoot and use the public final fields to
 * reach the back icon, list, container, top bar and title.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.ShadowFrameLayout;

public final class ActivityBrainChallengeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is a LinearLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ShadowFrameLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityBrainChallengeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerview, @NonNull ShadowFrameLayout rlContainer,
      @NonNull RelativeLayout rlTop, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.rlContainer = rlContainer;
    this.rlTop = rlTop;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrainChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrainChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the root can get layout
    // params from it, and addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_brain_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrainChallengeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // Lookups run in field order, so if both iv_back and recyclerview are absent, iv_back is the
    // one reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ShadowFrameLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityBrainChallengeBinding((LinearLayout) rootView, ivBack, recyclerview,
          rlContainer, rlTop, toolbarTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing rl_top produces a
    // message ending in id/rl_top, thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
