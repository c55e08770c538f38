/*
 * Binds the activity_not_open layout's image, its two text views and its root to final fields
 * through inflate or bind, failing with a NullPointerException that names the first missing id.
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

public final class ActivityNotOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowImg;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDes;

  /**
   * Private; only bind calls it, after confirming that the three looked-up views exist.
   */
  private ActivityNotOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowImg,
      @NonNull LinearLayout layoutContainer, @NonNull TextView tvBack, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivShowImg = ivShowImg;
    this.layoutContainer = layoutContainer;
    this.tvBack = tvBack;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, so bind always receives
    // the inflated root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_not_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotOpenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Child lookups search below the root, which is why the container, being the root, is taken
      // by a direct cast instead of a lookup.
      id = R.id.iv_show_img;
      ImageView ivShowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImg == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // rootView and layoutContainer are the same object here, so getRoot and layoutContainer
      // return one view.
      return new ActivityNotOpenBinding((LinearLayout) rootView, ivShowImg, layoutContainer, tvBack,
          tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, with id naming the absent view, for example tv_des when tv_back
    // was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
