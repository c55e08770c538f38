/*
 * Binds the views of the fragment_home_recomm layout to typed fields, so callers need no
 * findViewById calls or casts of their own. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up eleven views by ID in a fixed order. It then either builds an instance
 * holding all of them or throws on the first one it cannot find, so every instance that exists has
 * every field filled.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.CustomScrollview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeRecommBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager banners;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final FrameLayout layoutOver;

  @NonNull
  public final RecyclerView levelRecyclerView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPartContainer;

  @NonNull
  public final RecyclerView navRecyclerView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomScrollview scrollView;

  private FragmentHomeRecommBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager banners, @NonNull ImageView ivRefresh, @NonNull ImageView ivRocket,
      @NonNull FrameLayout layoutOver, @NonNull RecyclerView levelRecyclerView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llPartContainer,
      @NonNull RecyclerView navRecyclerView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomScrollview scrollView) {
    this.rootView = rootView;
    this.banners = banners;
    this.ivRefresh = ivRefresh;
    this.ivRocket = ivRocket;
    this.layoutOver = layoutOver;
    this.levelRecyclerView = levelRecyclerView;
    this.llContainer = llContainer;
    this.llPartContainer = llPartContainer;
    this.navRecyclerView = navRecyclerView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false and adds the view by hand afterwards, so the value
    // kept is the layout's own root rather than the parent, which is what bind expects. Parent
    // still supplies layout params for the root. When attachToParent is true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home_recomm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break out of this block leaves id
    // naming the first view that was not found, and no later view is looked up. For example, if
    // banners is found but iv_refresh is not, the break leaves id equal to R.id.iv_refresh.
    missingId: {
      id = R.id.banners;
      // findChildViewById is generic, so the assignment itself casts the result and throws
      // ClassCastException if the view with this ID has another type.
      BannerViewPager banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.layout_over;
      FrameLayout layoutOver = ViewBindings.findChildViewById(rootView, id);
      if (layoutOver == null) {
        break missingId;
      }

      id = R.id.level_recyclerView;
      RecyclerView levelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_part_container;
      LinearLayout llPartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPartContainer == null) {
        break missingId;
      }

      id = R.id.nav_recyclerView;
      RecyclerView navRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollview scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new FragmentHomeRecommBinding((RelativeLayout) rootView, banners, ivRefresh, ivRocket,
          layoutOver, levelRecyclerView, llContainer, llPartContainer, navRecyclerView, recyclerview,
          refreshLayout, scrollView);
    }
    // Turns the int ID into a readable name, e.g. com.evrilix.htsoundpaint:id/banners when the banner
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
