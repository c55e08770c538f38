/*
 * Binds the dialog_home_age layout, a RelativeLayout root, to typed fields for a RecyclerView,
 * nested containers and cancel and confirm text views. inflate builds the tree and bind resolves
 * five ids in order, throwing a NullPointerException that names the first one absent. rlContainer
 * is the root itself, so it and getRoot return one object.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHomeAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a RecyclerView, so the age_recyclerview id in the layout must belong to that class or
   * a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RecyclerView ageRecyclerview;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * This is an alias of the root, not a searched child, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogHomeAgeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ageRecyclerview, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ageRecyclerview = ageRecyclerview;
    this.llContainer = llContainer;
    this.rlContainer = rlContainer;
    this.rlTop = rlTop;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not the parent.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_home_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAgeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each search, so after a break it names the failed view. For example, if
    // rl_top is missing, id holds R.id.rl_top and the text-view lookups are skipped.
    missingId: {
      id = R.id.age_recyclerview;
      RecyclerView ageRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ageRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // This assignment sits between the searches but does not touch id, so it cannot change which
      // id is reported. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all five searches succeed. rlContainer and the first argument are the
      // same cast root.
      return new DialogHomeAgeBinding((RelativeLayout) rootView, ageRecyclerview, llContainer,
          rlContainer, rlTop, tvCancel, tvConfirm);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/rl_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
