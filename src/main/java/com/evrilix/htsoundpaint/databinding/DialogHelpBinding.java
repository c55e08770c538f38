/*
 * Binds the dialog_help layout, a RelativeLayout root, to a LinearLayout and two text views.
 * inflate creates the tree and passes it to bind. bind searches for ll_call, tv_cancel and
 * tv_phone in that order, and reports the first absent one by resource name in a
 * NullPointerException.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id ll_call must be a LinearLayout or a subclass, or
   * the cast in bind throws.
   */
  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhone;

  private DialogHelpBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCall,
      @NonNull TextView tvCancel, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.tvCancel = tvCancel;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. Attachment then
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id first, so a break leaves id on the view that failed. If tv_cancel
    // and tv_phone are both absent, only tv_cancel is reported.
    missingId: {
      id = R.id.ll_call;
      LinearLayout llCall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new DialogHelpBinding((RelativeLayout) rootView, llCall, tvCancel, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
