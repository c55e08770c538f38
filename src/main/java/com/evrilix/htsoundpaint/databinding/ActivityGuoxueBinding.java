/*
 * Binds the activity_guoxue layout, whose root is a LinearLayout, into a holder with a final field
 * for each of its ten required views, from iv_filter through viewpager. inflate builds the tree
 * and passes it to bind. bind requires all ten ids and throws a NullPointerException naming the
 * first one it cannot find, so no field here is ever null.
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
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are assigned once and never change, so a binding always points at the tree it was
 * built from.
 */
public final class ActivityGuoxueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivNewest;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llNewest;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNewest;

  /**
   * Bound from the id named view. Any View at that id satisfies the lookup, because the declared
   * type is plain View.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  private ActivityGuoxueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivHot, @NonNull ImageView ivNewest, @NonNull LinearLayout llHot,
      @NonNull LinearLayout llNewest, @NonNull RelativeLayout rlFilter, @NonNull TextView tvHot,
      @NonNull TextView tvNewest, @NonNull View view, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivHot = ivHot;
    this.ivNewest = ivNewest;
    this.llHot = llHot;
    this.llNewest = llNewest;
    this.rlFilter = rlFilter;
    this.tvHot = tvHot;
    this.tvNewest = tvNewest;
    this.view = view;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout bind received. Attaching it is the caller's job unless inflate was
    // asked to attach.
    return rootView;
  }

  @NonNull
  public static ActivityGuoxueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuoxueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView manually keeps the returned root as the
    // inflated LinearLayout. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guoxue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuoxueBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set. For example, if ll_newest is missing,
    // the three image lookups and ll_hot succeed, id ends as R.id.ll_newest, and the exception
    // names it.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_newest;
      ImageView ivNewest = ViewBindings.findChildViewById(rootView, id);
      if (ivNewest == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.ll_newest;
      LinearLayout llNewest = ViewBindings.findChildViewById(rootView, id);
      if (llNewest == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityGuoxueBinding((LinearLayout) rootView, ivFilter, ivHot, ivNewest, llHot,
          llNewest, rlFilter, tvHot, tvNewest, view, viewpager);
    }
    // Converts the failed id into its full resource name, so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
