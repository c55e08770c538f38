/*
 * Binds the dialog_guide_word layout, a FrameLayout root holding four image views, to typed
 * fields. inflate produces the tree, and bind resolves the ids in the order next, point, point1,
 * record. bind fails with a NullPointerException naming the first id that is absent.
 * layoutContainer and getRoot return the same root object.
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

public final class DialogGuideWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivPoint1;

  @NonNull
  public final ImageView ivRecord;

  /**
   * This is an alias of the root, not a searched child, so a change made through either reference
   * affects the same view.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  private DialogGuideWordBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivPoint, @NonNull ImageView ivPoint1, @NonNull ImageView ivRecord,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPoint = ivPoint;
    this.ivPoint1 = ivPoint1;
    this.ivRecord = ivRecord;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root; with true it would
    // return the parent, which bind could not cast. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_guide_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideWordBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out with id still set to the id just searched. For example, a
    // missing iv_point1 leaves id at R.id.iv_point1 and skips the iv_record lookup.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_point1;
      ImageView ivPoint1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoint1 == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      // No search happens here, so a wrong root type surfaces as ClassCastException rather than
      // the named missing-view error.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      return new DialogGuideWordBinding((FrameLayout) rootView, ivNext, ivPoint, ivPoint1, ivRecord,
          layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
