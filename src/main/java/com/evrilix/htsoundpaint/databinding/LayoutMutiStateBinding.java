/*
 * Turns the layout_muti_state layout into a typed holder of its views. inflate expands the layout
 * and passes the root to bind, which looks up each required child by id and hands the results to
 * the private constructor. Because bind throws on the first view it cannot find, every public
 * field of an instance that exists is non-null and refers to a view in that one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class LayoutMutiStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llStateItem;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so an instance comes only from bind, directly or through inflate; llStateItem and
   * rootView arrive as the same object.
   */
  private LayoutMutiStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull LinearLayout llStateItem, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.llStateItem = llStateItem;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMutiStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMutiStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: the parent is given only so the inflater can build layout params
    // for the root. Attaching is done by the next step, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_muti_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMutiStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that was not found,
      // which the code after the block turns into the error text.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // No lookup here because this field is the root view itself; a cast is used instead, and it
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llStateItem = (LinearLayout) rootView;

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new LayoutMutiStateBinding((LinearLayout) rootView, ivState, llStateItem, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
