/*
 * Turns the layout_new_guide layout into a holder of its two image views under a RelativeLayout
 * root. The one-argument inflate passes no parent and does not attach. Both inflate forms end in
 * bind, which is also usable on a view tree that already exists.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class LayoutNewGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIvTip;

  @NonNull
  public final ImageView ivKnown;

  private LayoutNewGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idIvTip,
      @NonNull ImageView ivKnown) {
    this.rootView = rootView;
    this.idIvTip = idIvTip;
    this.ivKnown = ivKnown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attachment happens only through addView
    // below, and only when asked.
    View root = inflater.inflate(R.layout.layout_new_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. If two children carry the same id, the match under the earlier child is
      // returned.
      id = R.id.id_iv_tip;
      ImageView idIvTip = ViewBindings.findChildViewById(rootView, id);
      if (idIvTip == null) {
        break missingId;
      }

      id = R.id.iv_known;
      ImageView ivKnown = ViewBindings.findChildViewById(rootView, id);
      if (ivKnown == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a missing id_iv_tip is reported before iv_known
      // because its check comes first.
      return new LayoutNewGuideBinding((RelativeLayout) rootView, idIvTip, ivKnown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
