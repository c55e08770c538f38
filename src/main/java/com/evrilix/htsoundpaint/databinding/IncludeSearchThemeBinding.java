/*
 * Binds the include_search_theme layout, whose LinearLayout root contains a RecyclerView, an
 * image, a SmartRefreshLayout, two RelativeLayouts, two text views and a plain View. Both inflate
 * overloads end in bind, which looks up the eight children by id in a fixed order. It builds the
 * instance only when all are present; otherwise it throws with the resource name of the first
 * missing id. Fields are public and final, so callers reach the views directly once bound.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ViewBinding implementation for {@code R.layout.include_search_theme}.
 */
public final class IncludeSearchThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookRecycleview;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * Typed as SmartRefreshLayout, so the view under refresh_layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNavPart;

  /**
   * Declared as plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View viewSpace;

  private IncludeSearchThemeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookRecycleview, @NonNull ImageView ivIndicator,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvMore, @NonNull TextView tvNavPart,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.bookRecycleview = bookRecycleview;
    this.ivIndicator = ivIndicator;
    this.refreshLayout = refreshLayout;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.tvMore = tvMore;
    this.tvNavPart = tvNavPart;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout parameters without adding the view. addView
    // below attaches it only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.include_search_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchThemeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.book_recycleview;
      // A null result means no view below rootView has this id. Control then leaves the block and
      // reaches the throw.
      RecyclerView bookRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (bookRecycleview == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nav_part;
      TextView tvNavPart = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPart == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new IncludeSearchThemeBinding((LinearLayout) rootView, bookRecycleview, ivIndicator,
          refreshLayout, rlContent, rlTitle, tvMore, tvNavPart, viewSpace);
    }
    // For example, "com.evrilix.htsoundpaint:id/refresh_layout" when the refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
