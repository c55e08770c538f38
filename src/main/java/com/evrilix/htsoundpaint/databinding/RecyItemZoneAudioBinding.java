/*
 * Gives typed access to the views of the recy_item_zone_audio layout under a ConstraintLayout
 * root: three images, one text view, and the root under a second name. inflate builds the
 * hierarchy and passes it to bind. bind checks each required child in a fixed order and constructs
 * the object only when all of them are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemZoneAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFreed;

  @NonNull
  public final ImageView ivItemCover;

  /**
   * Not a separate child: bind assigns the root view here, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout llItemRecommend;

  @NonNull
  public final TextView tvItemBooknum;

  /**
   * Private, so the only path to an instance is bind, which passes only non-null views.
   */
  private RecyItemZoneAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivFreed, @NonNull ImageView ivItemCover,
      @NonNull ConstraintLayout llItemRecommend, @NonNull TextView tvItemBooknum) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFreed = ivFreed;
    this.ivItemCover = ivItemCover;
    this.llItemRecommend = llItemRecommend;
    this.tvItemBooknum = tvItemBooknum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemZoneAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemZoneAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the root's LayoutParams; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.recy_item_zone_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemZoneAudioBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return to the error path. If both iv_freed and
    // tv_item_booknum were absent, only iv_freed would be reported, and tv_item_booknum would
    // never be searched.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_freed;
      ImageView ivFreed = ViewBindings.findChildViewById(rootView, id);
      if (ivFreed == null) {
        break missingId;
      }

      id = R.id.iv_item_cover;
      ImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      // Taken by cast, because findChildViewById looks only among the root's descendants; a root
      // of another class throws ClassCastException.
      ConstraintLayout llItemRecommend = (ConstraintLayout) rootView;

      id = R.id.tv_item_booknum;
      TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBooknum == null) {
        break missingId;
      }

      return new RecyItemZoneAudioBinding((ConstraintLayout) rootView, ivCover, ivFreed,
          ivItemCover, llItemRecommend, tvItemBooknum);
    }
    // Reached only by a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
