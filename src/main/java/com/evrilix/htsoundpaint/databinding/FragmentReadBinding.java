/*
 * Binds the eight required child views of the fragment_read layout to final fields of one
 * immutable object; among them are a refresh layout, a spinner, a pager and a tab strip. inflate
 * builds the view tree and passes its root to bind. bind checks each id in turn and throws on the
 * first one it cannot find; otherwise it wraps the LinearLayout root together with the found
 * views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.CustomScrollViewpager;
import com.evrilix.htsoundpaint.weight.spinner.NiceSpinner;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentReadBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBabyHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final NiceSpinner spinnerAge;

  @NonNull
  public final View view1;

  @NonNull
  public final CustomScrollViewpager viewpager;

  @NonNull
  public final SmartTabLayout viewpagerTab;

  /**
   * Called only from bind, after every view has been found.
   */
  private FragmentReadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBabyHead,
      @NonNull ImageView ivVip, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlSearch, @NonNull NiceSpinner spinnerAge, @NonNull View view1,
      @NonNull CustomScrollViewpager viewpager, @NonNull SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.ivBabyHead = ivBabyHead;
    this.ivVip = ivVip;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
    this.spinnerAge = spinnerAge;
    this.view1 = view1;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root rather than the parent; any
    // attaching requested follows by hand.
    View root = inflater.inflate(R.layout.fragment_read, parent, false);
    // A null parent with attachToParent true throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id naming the missing view and jumps past the return; for example, a
    // tree without spinner_age stops after four successful lookups with id equal to
    // R.id.spinner_age, and viewpager and viewpager_tab are never searched.
    missingId: {
      id = R.id.iv_baby_head;
      ImageView ivBabyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyHead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.spinner_age;
      NiceSpinner spinnerAge = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAge == null) {
        break missingId;
      }

      id = R.id.view1;
      // Kept as a plain View, so any view class under this id is accepted.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomScrollViewpager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_tab;
      SmartTabLayout viewpagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentReadBinding((LinearLayout) rootView, ivBabyHead, ivVip, refreshLayout,
          rlSearch, spinnerAge, view1, viewpager, viewpagerTab);
    }
    // Converts the int id into its resource name, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
