/*
 * Holds typed references to the views of the activity_guoxue_english layout: a toolbar with a back
 * control and two titles, plus a content area with a tab strip and a pager. Callers get an
 * instance through inflate or bind. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up each required child id in turn and either returns a filled binding
 * or throws, naming the first id it could not find.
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

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.NoScrollAnimViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Every public field is final and set once by the private constructor, which only bind calls, so a
 * binding never holds a null view.
 */
public final class ActivityGuoxueEnglishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NoScrollAnimViewPager viewpager;

  @NonNull
  public final SmartTabLayout viewpagerTab;

  private ActivityGuoxueEnglishBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView icBack, @NonNull LinearLayout layoutContent, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull RelativeLayout toolbar,
      @NonNull NoScrollAnimViewPager viewpager, @NonNull SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.back = back;
    this.icBack = icBack;
    this.layoutContent = layoutContent;
    this.title1 = title1;
    this.title2 = title2;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuoxueEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes in the XML are not applied when it is created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuoxueEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent only
    // supplies layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_guoxue_english, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuoxueEnglishBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found and skips the return below.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollAnimViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_tab;
      SmartTabLayout viewpagerTab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTab == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout or a subclass; any other
      // root throws ClassCastException here, after all lookups have passed.
      return new ActivityGuoxueEnglishBinding((LinearLayout) rootView, back, icBack, layoutContent,
          title1, title2, toolbar, viewpager, viewpagerTab);
    }
    // Example: if no view with id title1 exists, the block breaks with id equal to R.id.title1,
    // and getResourceName gives a name of the form package:id/title1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
