/*
 * Gives typed access to the six required child views of the fragment_recommend layout: a banner, a
 * card, a container, a RecyclerView, a refresh layout and a ScrollView. inflate creates the tree
 * and hands its root to bind. bind finds each view by id in turn. It then returns an instance
 * wrapping the LinearLayout root, or throws with the name of the first id it could not find.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evrilix.htsoundpaint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot; the child views are public, but the root is reached only through that
   * method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner banners;

  @NonNull
  public final CardView cardviewBlock;

  @NonNull
  public final LinearLayout llPartContainer;

  @NonNull
  public final RecyclerView navRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so only bind, having found every view, can create an instance.
   */
  private FragmentRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner banners, @NonNull CardView cardviewBlock,
      @NonNull LinearLayout llPartContainer, @NonNull RecyclerView navRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.banners = banners;
    this.cardviewBlock = cardviewBlock;
    this.llPartContainer = llPartContainer;
    this.navRecyclerView = navRecyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout root that bind expects and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first failure ends the search; if only scrollView
    // is missing, five lookups succeed and id ends as R.id.scrollView.
    missingId: {
      id = R.id.banners;
      ConvenientBanner banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.cardviewBlock;
      CardView cardviewBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBlock == null) {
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentRecommendBinding((LinearLayout) rootView, banners, cardviewBlock,
          llPartContainer, navRecyclerView, refreshLayout, scrollView);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
