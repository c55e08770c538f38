/*
 * Gives typed access to the views of the fragment_guoxue layout: three icons, two LinearLayouts, a
 * RelativeLayout, two text views, a plain View and a ViewPager, all required. inflate builds the
 * tree and passes its root to bind. bind finds each view by ID under the root and constructs the
 * binding only after all ten are found; otherwise it throws. The root must be a LinearLayout,
 * which getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;

public final class FragmentGuoxueBinding implements ViewBinding {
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
   * Bound from the ID view as a plain View; no narrower type is assumed.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Reached only from bind, after each of the ten arguments has been checked for null.
   */
  private FragmentGuoxueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilter,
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
    return rootView;
  }

  @NonNull
  public static FragmentGuoxueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuoxueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view as the layout root, which bind expects. Attachment, if
    // asked for, happens next and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guoxue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuoxueBinding bind(@NonNull View rootView) {
    int id;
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

      // The LinearLayout cast throws ClassCastException if the root is of another type.
      return new FragmentGuoxueBinding((LinearLayout) rootView, ivFilter, ivHot, ivNewest, llHot,
          llNewest, rlFilter, tvHot, tvNewest, view, viewpager);
    }
    // getResourceName turns the stored id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
