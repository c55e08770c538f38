/*
 * Wraps the activity_show layout, whose LinearLayout root holds a ViewPager and a SmartTabLayout,
 * in an object with typed fields. inflate builds the tree and defers to bind, which looks up both
 * ids and throws, naming the first one that is missing.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final SmartTabLayout viewpagerTab;

  private ActivityShowBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewpager,
      @NonNull SmartTabLayout viewpagerTab) {
    this.rootView = rootView;
    this.viewpager = viewpager;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind. Attaching is then done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup. If viewpager exists but viewpager_tab does not, the
    // message names viewpager_tab.
    missingId: {
      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_tab;
      SmartTabLayout viewpagerTab = (SmartTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTab == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityShowBinding((LinearLayout) rootView, viewpager, viewpagerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
