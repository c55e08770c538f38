/*
 * Gives typed, non-null access to the twenty-seven child views of the activity_word_power layout
 * under its RelativeLayout root. The inflate overloads build that tree from the layout resource
 * and pass it to bind; bind can also wrap a tree inflated elsewhere. bind searches for the
 * children one by one in a fixed order, recording the current id before each search. The first
 * missing view ends the search and becomes a NullPointerException carrying its resource name. When
 * all are found, the private constructor stores them in final fields, and getRoot returns the root
 * for the caller to display.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.evrilix.htsoundpaint.weight.player.JzvdStdAssert;
import com.evrilix.htsoundpaint.weight.progress.CircleBarView;

public final class ActivityWordPowerBinding implements ViewBinding {
  /**
   * Only field not found by a lookup; it is the view bind was called with, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCatalogue;

  @NonNull
  public final ImageView ivGoFirst;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivProgressLength;

  @NonNull
  public final ImageView ivProgressState;

  @NonNull
  public final ImageView ivProgressTitle;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final ImageView ivShopping;

  /**
   * Typed as JzvdStdAssert, so the view with id jzvdStd must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final JzvdStdAssert jzvdStd;

  @NonNull
  public final FrameLayout layoutBarview;

  @NonNull
  public final LinearLayout layoutCatalogue;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutResource;

  @NonNull
  public final LinearLayout layoutShopping;

  /**
   * A custom CircleBarView. The same type rule applies: a view of another class under progress_bar
   * fails at assignment in bind.
   */
  @NonNull
  public final CircleBarView progressBar;

  @NonNull
  public final RecyclerView rcvBg;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView tvCatalogue;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResource;

  @NonNull
  public final TextView tvShopping;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind. Since bind calls it only after every lookup has
   * passed, no field can be null.
   */
  private ActivityWordPowerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCatalogue, @NonNull ImageView ivGoFirst, @NonNull ImageView ivPlan,
      @NonNull ImageView ivProgressLength, @NonNull ImageView ivProgressState,
      @NonNull ImageView ivProgressTitle, @NonNull ImageView ivResource,
      @NonNull ImageView ivShopping, @NonNull JzvdStdAssert jzvdStd,
      @NonNull FrameLayout layoutBarview, @NonNull LinearLayout layoutCatalogue,
      @NonNull RelativeLayout layoutContainer, @NonNull LinearLayout layoutOperation,
      @NonNull LinearLayout layoutPlan, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutResource, @NonNull LinearLayout layoutShopping,
      @NonNull CircleBarView progressBar, @NonNull RecyclerView rcvBg,
      @NonNull RecyclerView rcvContent, @NonNull TextView tvCatalogue, @NonNull TextView tvPlan,
      @NonNull TextView tvProgress, @NonNull TextView tvResource, @NonNull TextView tvShopping,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCatalogue = ivCatalogue;
    this.ivGoFirst = ivGoFirst;
    this.ivPlan = ivPlan;
    this.ivProgressLength = ivProgressLength;
    this.ivProgressState = ivProgressState;
    this.ivProgressTitle = ivProgressTitle;
    this.ivResource = ivResource;
    this.ivShopping = ivShopping;
    this.jzvdStd = jzvdStd;
    this.layoutBarview = layoutBarview;
    this.layoutCatalogue = layoutCatalogue;
    this.layoutContainer = layoutContainer;
    this.layoutOperation = layoutOperation;
    this.layoutPlan = layoutPlan;
    this.layoutProgress = layoutProgress;
    this.layoutResource = layoutResource;
    this.layoutShopping = layoutShopping;
    this.progressBar = progressBar;
    this.rcvBg = rcvBg;
    this.rcvContent = rcvContent;
    this.tvCatalogue = tvCatalogue;
    this.tvPlan = tvPlan;
    this.tvProgress = tvProgress;
    this.tvResource = tvResource;
    this.tvShopping = tvShopping;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither given container
    // layout params nor added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create matching layout params. Attachment
    // is left false and is handled by the check below.
    View root = inflater.inflate(R.layout.activity_word_power, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since a true flag with a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordPowerBinding bind(@NonNull View rootView) {
    // Holds the id being searched for. It is assigned before each lookup so that, after a break,
    // it still names the view that failed.
    int id;
    // Breaking out of this labeled block jumps past the return to the throw below. Normal
    // completion of the block always returns a new instance.
    missingId: {
      // The searches follow alphabetical order of field name, not necessarily the order of views
      // in the layout. If several views are missing, only the earliest in this sequence is
      // reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_catalogue;
      ImageView ivCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogue == null) {
        break missingId;
      }

      id = R.id.iv_go_first;
      ImageView ivGoFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivGoFirst == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.iv_progress_length;
      ImageView ivProgressLength = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressLength == null) {
        break missingId;
      }

      id = R.id.iv_progress_state;
      ImageView ivProgressState = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressState == null) {
        break missingId;
      }

      id = R.id.iv_progress_title;
      ImageView ivProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressTitle == null) {
        break missingId;
      }

      id = R.id.iv_resource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.iv_shopping;
      ImageView ivShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      // Typed lookup: a match of the wrong class throws ClassCastException on this line instead of
      // returning null.
      id = R.id.jzvdStd;
      JzvdStdAssert jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.layout_barview;
      FrameLayout layoutBarview = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarview == null) {
        break missingId;
      }

      id = R.id.layout_catalogue;
      LinearLayout layoutCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatalogue == null) {
        break missingId;
      }

      // Here layout_container is searched for like every other child; in this binding, no public
      // field is filled from the root.
      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      LinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_resource;
      LinearLayout layoutResource = ViewBindings.findChildViewById(rootView, id);
      if (layoutResource == null) {
        break missingId;
      }

      id = R.id.layout_shopping;
      LinearLayout layoutShopping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopping == null) {
        break missingId;
      }

      // The CircleBarView type rule is enforced on this line through the typed assignment.
      id = R.id.progress_bar;
      CircleBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv_bg;
      RecyclerView rcvBg = ViewBindings.findChildViewById(rootView, id);
      if (rcvBg == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.tv_catalogue;
      TextView tvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_resource;
      TextView tvResource = ViewBindings.findChildViewById(rootView, id);
      if (tvResource == null) {
        break missingId;
      }

      id = R.id.tv_shopping;
      TextView tvShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvShopping == null) {
        break missingId;
      }

      // Last of the twenty-seven lookups. Passing it means the block goes on to construct the
      // binding.
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException even when every child was found.
      return new ActivityWordPowerBinding((RelativeLayout) rootView, ivBack, ivCatalogue, ivGoFirst,
          ivPlan, ivProgressLength, ivProgressState, ivProgressTitle, ivResource, ivShopping,
          jzvdStd, layoutBarview, layoutCatalogue, layoutContainer, layoutOperation, layoutPlan,
          layoutProgress, layoutResource, layoutShopping, progressBar, rcvBg, rcvContent,
          tvCatalogue, tvPlan, tvProgress, tvResource, tvShopping, tvTotal);
    }
    // Converts the recorded id to its resource name. For example, if every view up to layout_plan
    // is found but layout_progress is absent, id holds R.id.layout_progress, and its full name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
