/*
 * Gives callers typed references to the views of the activity_class layout, so they use fields
 * instead of repeated id lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds all twelve required views by id and calls the private constructor only once
 * every one is found, so a finished binding never holds a null field. The root stays private and
 * is returned by getRoot as a RelativeLayout.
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

public final class ActivityClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView classRecyclerview;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlStar;

  /**
   * Typed as plain View rather than TextView, so callers get only View methods on it without a
   * cast.
   */
  @NonNull
  public final View tvAddPlan;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityClassBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView classRecyclerview, @NonNull ImageView icBack,
      @NonNull ImageView icStar, @NonNull LinearLayout layoutButton,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llRefresh,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlStar, @NonNull View tvAddPlan,
      @NonNull TextView tvBuy, @NonNull TextView tvStarCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.classRecyclerview = classRecyclerview;
    this.icBack = icBack;
    this.icStar = icStar;
    this.layoutButton = layoutButton;
    this.layoutTitle = layoutTitle;
    this.llRefresh = llRefresh;
    this.rlBack = rlBack;
    this.rlStar = rlStar;
    this.tvAddPlan = tvAddPlan;
    this.tvBuy = tvBuy;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached, so the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so that the root's layout
    // parameters come from it, and attaching is left to the addView call below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the code after this labelled block, while success returns from
    // inside it, so those lines run only when a view is missing. Lookups run in the written order
    // and stop at the first null. For example, if class_recyclerview and ic_back are found but
    // ic_star is not, id still holds R.id.ic_star and the other nine are never searched.
    missingId: {
      id = R.id.class_recyclerview;
      RecyclerView classRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (classRecyclerview == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_star;
      ImageView icStar = ViewBindings.findChildViewById(rootView, id);
      if (icStar == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_star;
      RelativeLayout rlStar = ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.tv_add_plan;
      View tvAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view message.
      return new ActivityClassBinding((RelativeLayout) rootView, classRecyclerview, icBack, icStar,
          layoutButton, layoutTitle, llRefresh, rlBack, rlStar, tvAddPlan, tvBuy, tvStarCount,
          tvTitle);
    }
    // getResourceName expands the last id tried into its full package:id/name form, so the
    // exception names the view that is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
