/*
 * Binds the activity_chinese_pavilion layout, wrapping its root and seven required children in
 * fields. The children are an image banner from the ConvenientBanner library, a
 * SmartRefreshLayout, three RecyclerViews and two text views. inflate inflates the resource,
 * optionally attaches it and calls bind. bind looks the children up in field order and constructs
 * the binding only when every lookup succeeds; otherwise it throws naming the first missing id.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evrilix.htsoundpaint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChinesePavilionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's ConvenientBanner, so the layout's view with id banners must be that
   * class or a subclass for the binding to work.
   */
  @NonNull
  public final ConvenientBanner banners;

  /**
   * gradeRecycleview, navRecyclerView and partRecycleview share the RecyclerView type. Only their
   * ids tell them apart, so swapping ids in the layout still binds without error.
   */
  @NonNull
  public final RecyclerView gradeRecycleview;

  @NonNull
  public final RecyclerView navRecyclerView;

  @NonNull
  public final RecyclerView partRecycleview;

  /**
   * A SmartRefreshLayout from the scwang refresh library, found under refresh_layout like the
   * other required children.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvGradeMore;

  @NonNull
  public final TextView tvGradePart;

  /**
   * Private, so instances come only from bind. The three RecyclerView parameters are adjacent and
   * share a type, so their order must match bind's return exactly.
   */
  private ActivityChinesePavilionBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner banners, @NonNull RecyclerView gradeRecycleview,
      @NonNull RecyclerView navRecyclerView, @NonNull RecyclerView partRecycleview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvGradeMore,
      @NonNull TextView tvGradePart) {
    this.rootView = rootView;
    this.banners = banners;
    this.gradeRecycleview = gradeRecycleview;
    this.navRecyclerView = navRecyclerView;
    this.partRecycleview = partRecycleview;
    this.refreshLayout = refreshLayout;
    this.tvGradeMore = tvGradeMore;
    this.tvGradePart = tvGradePart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChinesePavilionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChinesePavilionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. parent, when given, supplies layout params, and addView
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chinese_pavilion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChinesePavilionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The break leaves id at the view that failed. Lookups follow field order, so if both banners
    // and refresh_layout are absent, banners is the one reported.
    missingId: {
      id = R.id.banners;
      ConvenientBanner banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.grade_recycleview;
      RecyclerView gradeRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (gradeRecycleview == null) {
        break missingId;
      }

      id = R.id.nav_recyclerView;
      RecyclerView navRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navRecyclerView == null) {
        break missingId;
      }

      id = R.id.part_recycleview;
      RecyclerView partRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (partRecycleview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_grade_more;
      TextView tvGradeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeMore == null) {
        break missingId;
      }

      id = R.id.tv_grade_part;
      TextView tvGradePart = ViewBindings.findChildViewById(rootView, id);
      if (tvGradePart == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityChinesePavilionBinding((LinearLayout) rootView, banners, gradeRecycleview,
          navRecyclerView, partRecycleview, refreshLayout, tvGradeMore, tvGradePart);
    }
    // The reported name is the full resource name of the first missing id, for example one ending
    // in id/tv_grade_more, thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
