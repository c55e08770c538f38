/*
 * Binds the include_home_recomm_header layout, with its BannerViewPager, two ImageViews, a
 * RecyclerView and a RelativeLayout, to typed fields. Both inflate overloads end in bind, which
 * checks five child IDs in a fixed order. It builds the object only if every one of them is
 * present. The first absent ID aborts binding with a NullPointerException naming it.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.zhpan.bannerview.BannerViewPager;

public final class IncludeHomeRecommHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager banners;

  @NonNull
  public final ImageView ivChineseLibrary;

  @NonNull
  public final ImageView ivEnglishLibrary;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final RelativeLayout layoutLibrary;

  @NonNull
  public final RecyclerView navRecyclerView;

  private IncludeHomeRecommHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager banners, @NonNull ImageView ivChineseLibrary,
      @NonNull ImageView ivEnglishLibrary, @NonNull LinearLayout layoutItem,
      @NonNull RelativeLayout layoutLibrary, @NonNull RecyclerView navRecyclerView) {
    this.rootView = rootView;
    this.banners = banners;
    this.ivChineseLibrary = ivChineseLibrary;
    this.ivEnglishLibrary = ivEnglishLibrary;
    this.layoutItem = layoutItem;
    this.layoutLibrary = layoutLibrary;
    this.navRecyclerView = navRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeRecommHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params from a container and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeRecommHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root for bind. Attaching is
    // done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_recomm_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeRecommHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a break skips to the error path with id naming the failed lookup; the only
    // normal exit is the return inside.
    missingId: {
      id = R.id.banners;
      // The result type is inferred from this declaration, so the view with ID banners must be a
      // BannerViewPager or the assignment throws ClassCastException.
      BannerViewPager banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.iv_chinese_library;
      ImageView ivChineseLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivChineseLibrary == null) {
        break missingId;
      }

      id = R.id.iv_english_library;
      ImageView ivEnglishLibrary = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishLibrary == null) {
        break missingId;
      }

      // Cast after three successful lookups; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.layout_library;
      RelativeLayout layoutLibrary = ViewBindings.findChildViewById(rootView, id);
      if (layoutLibrary == null) {
        break missingId;
      }

      id = R.id.nav_recyclerView;
      RecyclerView navRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navRecyclerView == null) {
        break missingId;
      }

      return new IncludeHomeRecommHeaderBinding((LinearLayout) rootView, banners, ivChineseLibrary,
          ivEnglishLibrary, layoutItem, layoutLibrary, navRecyclerView);
    }
    // Converts the numeric ID into its package:id/entry name, so a missing nav_recyclerView gives
    // a message ending in id/nav_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
