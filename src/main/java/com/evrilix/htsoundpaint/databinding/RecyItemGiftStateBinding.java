/*
 * Binds the three child views of the recy_item_gift_state layout to final fields: an image, a
 * TimelineView and a text view. inflate builds the tree and calls bind. bind requires all three,
 * checks them in the order iv_state, timeline, tv_day, and throws NullPointerException naming the
 * first one missing.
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

import com.github.vipulasri.timelineview.TimelineView;
import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemGiftStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView tvDay;

  private RecyItemGiftStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivState,
      @NonNull TimelineView timeline, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.timeline = timeline;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemGiftStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemGiftStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params and is attached below, so a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.recy_item_gift_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemGiftStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecyItemGiftStateBinding((ConstraintLayout) rootView, ivState, timeline, tvDay);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
