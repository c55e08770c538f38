/*
 * Binds the dialog_guide_practice layout to typed fields. inflate builds the view tree and hands
 * it to bind. bind looks up four image children by id and wraps them, together with the root, in
 * an immutable holder. The root must be a FrameLayout, and the same object is exposed both through
 * getRoot and as layoutContainer. Callers can either inflate through this class or pass an already
 * inflated tree to bind, and both routes end in the same checks.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGuidePracticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHand1;

  @NonNull
  public final ImageView ivHand2;

  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final ImageView ivView2;

  @NonNull
  public final FrameLayout layoutContainer;

  private DialogGuidePracticeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHand1,
      @NonNull ImageView ivHand2, @NonNull ImageView ivView1, @NonNull ImageView ivView2,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.ivHand1 = ivHand1;
    this.ivHand2 = ivHand2;
    this.ivView1 = ivView1;
    this.ivView2 = ivView2;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuidePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuidePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind expects. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_guide_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuidePracticeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each search, so a break leaves it on the view that failed. For
    // example, if iv_view1 and iv_view2 are both absent, only iv_view1 is reported and iv_view2 is
    // never searched.
    missingId: {
      id = R.id.iv_hand1;
      // findChildViewById searches the root's descendants, not the root itself. If a view is found
      // under this id but has another class, the cast throws ClassCastException instead of the
      // missing-view error.
      ImageView ivHand1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHand1 == null) {
        break missingId;
      }

      id = R.id.iv_hand2;
      ImageView ivHand2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHand2 == null) {
        break missingId;
      }

      id = R.id.iv_view1;
      ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.id.iv_view2;
      ImageView ivView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView2 == null) {
        break missingId;
      }

      // This step does no lookup, so it cannot trigger the missing-view path. A root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      return new DialogGuidePracticeBinding((FrameLayout) rootView, ivHand1, ivHand2, ivView1,
          ivView2, layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
