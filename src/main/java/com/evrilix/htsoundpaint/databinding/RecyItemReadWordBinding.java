/*
 * Binds the recy_item_read_word layout, whose ConstraintLayout root holds a picture, a label and a
 * background view, to three typed fields. Both inflate overloads end in bind, which either returns
 * a fully populated holder or throws, naming the first missing view.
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

public final class RecyItemReadWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvLabel;

  /**
   * Typed as plain View, so bind accepts any view class carrying the view_bg ID.
   */
  @NonNull
  public final View viewBg;

  private RecyItemReadWordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvLabel, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvLabel = tvLabel;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemReadWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemReadWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still gives the root the parent's layout
    // parameters, and the caller's flag alone decides whether it is added below.
    View root = inflater.inflate(R.layout.recy_item_read_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemReadWordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID.
    int id;
    // Lookups run iv_pic, tv_label, view_bg, and id always holds the one being tried, so a break
    // reports the first absent view.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all three children were found.
      return new RecyItemReadWordBinding((ConstraintLayout) rootView, ivPic, tvLabel, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
