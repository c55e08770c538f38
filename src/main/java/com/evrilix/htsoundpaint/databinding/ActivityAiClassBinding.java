/*
 * Binds the activity_ai_class layout, a RelativeLayout holding a back ImageView and a
 * CustomAiJzvdStd view, to typed fields. inflate builds the tree and passes its root to bind,
 * which throws a NullPointerException if either view is absent.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.CustomAiJzvdStd;

/**
 * Use the {@link #getRoot()}
 * getter to reference the root android.widget.RelativeLayout for this layout.
 */
public final class ActivityAiClassBinding
implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  public final CustomAiJzvdStd jzvdStd;

  private ActivityAiClassBinding(RelativeLayout rootView,
      ImageView ivBack, CustomAiJzvdStd jzvdStd) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.jzvdStd = jzvdStd;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityAiClassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAiClassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root comes back detached whatever attachToParent says; only the addView below attaches
    // it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAiClassBinding bind(View rootView) {
    int id;
    // ivBack is checked before jzvdStd, so when both are missing the message names iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.jzvdStd;
      CustomAiJzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }
      return new ActivityAiClassBinding((RelativeLayout) rootView, ivBack, jzvdStd);
    }
    // getResourceName turns the id left by the failed step into its package:id/entry name; for
    // example, a missing jzvdStd gives a message ending in id/jzvdStd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
