/*
 * Binds the include_aiclass_top layout: a RelativeLayout root holding a recycler list and a back
 * image, both required. The inflate overloads end in bind, which resolves the two children by id
 * and throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class IncludeAiclassTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView aiclassRecyclerview;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the same RelativeLayout object that getRoot returns, because bind fills it from the root
   * rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlTop;

  private IncludeAiclassTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView aiclassRecyclerview, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.aiclassRecyclerview = aiclassRecyclerview;
    this.ivBack = ivBack;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAiclassTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAiclassTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params, and addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_aiclass_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAiclassTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.aiclass_recyclerview;
      RecyclerView aiclassRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (aiclassRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // rlTop is taken from the root by casting, not by an id lookup, so a root that is not a
      // RelativeLayout throws ClassCastException here, after both children were found.
      RelativeLayout rlTop = (RelativeLayout) rootView;

      return new IncludeAiclassTopBinding((RelativeLayout) rootView, aiclassRecyclerview, ivBack,
          rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
