/*
 * Binds the dialog_class layout: a WheelView and a TextView found by id under a LinearLayout root,
 * which is also exposed as layoutContent. inflate creates the tree and calls bind. bind returns an
 * instance only when both children exist, and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.evrilix.htsoundpaint.databinding;

import ando.widget.wheelview.WheelView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView classView;

  /**
   * Holds the same object as getRoot, since bind takes it from the root.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvConfirm;

  private DialogClassBinding(@NonNull LinearLayout rootView, @NonNull WheelView classView,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.classView = classView;
    this.layoutContent = layoutContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params. addView below
    // requires the parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.class_view;
      WheelView classView = ViewBindings.findChildViewById(rootView, id);
      if (classView == null) {
        break missingId;
      }

      // Taken from the root, so it needs no id and cannot be missing; only the cast can fail, with
      // ClassCastException.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogClassBinding((LinearLayout) rootView, classView, layoutContent, tvConfirm);
    }
    // If class_view is absent, tv_confirm is never searched and its id is not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
