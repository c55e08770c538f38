/*
 * Turns the layout_popup_toast layout into a holder of one text view under a RelativeLayout root.
 * inflate expands and optionally attaches the layout, then bind finds popup_text_tip or throws.
 * With only one required view, no labeled block is needed.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class LayoutPopupToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupTextTip;

  private LayoutPopupToastBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popupTextTip) {
    this.rootView = rootView;
    this.popupTextTip = popupTextTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is a separate addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupToastBinding bind(@NonNull View rootView) {
    // The search covers only views below the root, so giving the root itself this id would not
    // satisfy the check.
    int id = R.id.popup_text_tip;
    TextView popupTextTip = ViewBindings.findChildViewById(rootView, id);
    if (popupTextTip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new LayoutPopupToastBinding((RelativeLayout) rootView, popupTextTip);
  }
}
