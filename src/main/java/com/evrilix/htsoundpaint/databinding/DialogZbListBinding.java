/*
 * Holds references to the dialog_zb_list views: a RecyclerView, three TextViews and the
 * FrameLayout root, which is also exposed as layoutContainer. bind checks the four child ids in
 * order and throws a NullPointerException naming the first one missing. Both inflate overloads
 * build the view tree detached and then bind it.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Typed handles to the views of dialog_zb_list, looked up once in bind.
 */
public final class DialogZbListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTabFirst;

  @NonNull
  public final TextView tvTabSecond;

  @NonNull
  public final TextView tvTabThrid;

  private DialogZbListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutContainer, @NonNull RecyclerView recyclerview, @NonNull TextView tvTabFirst, @NonNull TextView tvTabSecond, @NonNull TextView tvTabThrid) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.recyclerview = recyclerview;
    this.tvTabFirst = tvTabFirst;
    this.tvTabSecond = tvTabSecond;
    this.tvTabThrid = tvTabThrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZbListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, not the parent.
    // Attaching, when asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_zb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZbListBinding bind(@NonNull View rootView) {
    // The id of the first missing view.
    int id;
    missingId: {
      // The id lookups do not search the root, so the container is the root cast directly. This
      // step cannot report a missing id; it fails with ClassCastException if the root is another
      // type.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      id = R.id.recyclerview;
      // Returns null when no descendant has this id, which sends control past the block.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_tab_first;
      TextView tvTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_tab_second;
      TextView tvTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSecond == null) {
        break missingId;
      }

      id = R.id.tv_tab_thrid;
      TextView tvTabThrid = ViewBindings.findChildViewById(rootView, id);
      if (tvTabThrid == null) {
        break missingId;
      }

      return new DialogZbListBinding((FrameLayout) rootView, layoutContainer, recyclerview, tvTabFirst, tvTabSecond, tvTabThrid);
    }
    // If only tv_tab_second is absent, id still holds that value here and the message names
    // ":id/tv_tab_second".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
