/*
 * Binds the introduction layout, whose root is a LinearLayout, to typed references for a banner
 * image, a RecyclerView and a NestedScrollView. Both inflate overloads lead to bind, which
 * requires all three ids and checks them in the order banner, list, scroll view. The first id that
 * is absent is named in the exception.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIntroductionBinding implements ViewBinding {
  /**
   * Not looked up by id; it is only cast from the view passed to bind.
   */
  private final LinearLayout rootView;

  public final ImageView ivBanner;

  public final RecyclerView recommendRecycleview;

  public final NestedScrollView scrollView;

  private FragmentIntroductionBinding(LinearLayout rootView, ImageView ivBanner,
      RecyclerView recommendRecycleview, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.recommendRecycleview = recommendRecycleview;
    this.scrollView = scrollView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentIntroductionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentIntroductionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. Any attach requested is
    // done by addView just below, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentIntroductionBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // On a break, id holds the last id tried, which is the missing one. For example, if only
    // scrollView is absent, id is R.id.scrollView.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.recommend_recycleview;
      RecyclerView recommendRecycleview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycleview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the tree's root is not a LinearLayout, and it
      // runs only after all three children are found.
      return new FragmentIntroductionBinding((LinearLayout) rootView, ivBanner,
          recommendRecycleview, scrollView);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
