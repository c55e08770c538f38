/*
 * Wraps layout_tab_zb_item, whose root is itself a TextView with no children to look up. bind only
 * rejects null and casts the root, so rootView and tvName always refer to the same view object.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTabZbItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView, so text set through either field lands on the one view.
   */
  @NonNull
  public final TextView tvName;

  private LayoutTabZbItemBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabZbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabZbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used only for layout params. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_zb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabZbItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvName = (TextView) rootView;

    return new LayoutTabZbItemBinding((TextView) rootView, tvName);
  }
}
