/*
 * Holds typed references to the five children of the recy_item_zone_book layout (two images, a
 * linear layout, a text view and a plain view) together with its ConstraintLayout root. The
 * inflate overloads create the hierarchy and delegate to bind. bind looks up each child in turn
 * and either returns a fully populated instance or throws for the first one it cannot find.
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

public final class RecyItemZoneBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as plain View, so the lookup accepts whatever widget class carries the view_space2
   * id.
   */
  @NonNull
  public final View viewSpace2;

  /**
   * Private; bind is the only caller, and it supplies only views it has already null-checked.
   */
  private RecyItemZoneBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBuy,
      @NonNull ImageView ivPic, @NonNull LinearLayout llType, @NonNull TextView tvName,
      @NonNull View viewSpace2) {
    this.rootView = rootView;
    this.ivBuy = ivBuy;
    this.ivPic = ivPic;
    this.llType = llType;
    this.tvName = tvName;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemZoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemZoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout_ attributes resolve against the parent's
    // LayoutParams type without adding it; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.recy_item_zone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemZoneBookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. For example, if ll_type is missing, iv_buy and iv_pic resolve, id
    // becomes R.id.ll_type, and the null check breaks out, so the message names ll_type while
    // tv_name and view_space2 are never searched.
    missingId: {
      id = R.id.iv_buy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view exception.
      return new RecyItemZoneBookBinding((ConstraintLayout) rootView, ivBuy, ivPic, llType, tvName,
          viewSpace2);
    }
    // Converts the failing numeric id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
