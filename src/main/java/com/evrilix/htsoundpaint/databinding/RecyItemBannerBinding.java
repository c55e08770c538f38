/*
 * Binds the recy_item_banner layout: a ConstraintLayout root holding a BannerViewPager from the
 * com.zhpan.bannerview library, exposed as banners. inflate creates the tree, and bind looks the
 * pager up by id and throws if it is absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.zhpan.bannerview.BannerViewPager;

public final class RecyItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banners;

  private RecyItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banners) {
    this.rootView = rootView;
    this.banners = banners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below, so bind always gets the inflated root;
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.banners;
      // The found view is cast to BannerViewPager at this assignment; a view with this id of
      // another type throws ClassCastException.
      BannerViewPager banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      return new RecyItemBannerBinding((ConstraintLayout) rootView, banners);
    }
    // Reached only when the banners lookup returned null, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
