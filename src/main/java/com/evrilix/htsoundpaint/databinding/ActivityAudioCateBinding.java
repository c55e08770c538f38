/*
 * Binds R.layout.activity_audio_cate. bind looks up the category RecyclerView and the back button
 * among the root's children, and it takes the container field from the RelativeLayout root itself.
 * If either child is missing, bind throws with that child's resource name.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAudioCateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cateRecyclerview;

  @NonNull
  public final ImageView ivBack;

  /**
   * Refers to the same RelativeLayout object as rootView, not to a child view.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  /**
   * Private, so only bind builds a holder, and only after both lookups succeed.
   */
  private ActivityAudioCateBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cateRecyclerview, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutContainer) {
    this.rootView = rootView;
    this.cateRecyclerview = cateRecyclerview;
    this.ivBack = ivBack;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioCateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params until something adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be built. Attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCateBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.cate_recyclerview;
      RecyclerView cateRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cateRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup, so it can never be reported missing. A
      // root of another type fails here with ClassCastException.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      return new ActivityAudioCateBinding((RelativeLayout) rootView, cateRecyclerview, ivBack,
          layoutContainer);
    }
    // This line is reached only through a break, so id is cate_recyclerview or iv_back, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
