/*
 * Binds the views of the dialog_pay_fail layout. inflate builds the view tree and hands it to
 * bind, which looks up ten required child views by ID and wraps them, with the LinearLayout root,
 * in one immutable holder. Callers reach each view through a public final field instead of
 * repeated findViewById calls. The private constructor is called only from bind, so every field is
 * set exactly once and is non-null on any instance that exists.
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

public final class DialogPayFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View click1;

  @NonNull
  public final View click2;

  @NonNull
  public final View click3;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClosePop;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvName;

  private DialogPayFailBinding(@NonNull LinearLayout rootView, @NonNull View click1,
      @NonNull View click2, @NonNull View click3, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivClosePop, @NonNull ImageView ivCode,
      @NonNull RelativeLayout rlBtn, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.click1 = click1;
    this.click2 = click2;
    this.click3 = click3;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivClosePop = ivClosePop;
    this.ivCode = ivCode;
    this.rlBtn = rlBtn;
    this.rlContainer = rlContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the parent only supplies layout parameters.
    // Attaching is done by hand below, which keeps the returned root the inflated view rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_pay_fail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayFailBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.click1;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // none matches. The result is cast to the declared type, so a view of another class throws
      // ClassCastException.
      View click1 = ViewBindings.findChildViewById(rootView, id);
      if (click1 == null) {
        break missingId;
      }

      id = R.id.click2;
      View click2 = ViewBindings.findChildViewById(rootView, id);
      if (click2 == null) {
        break missingId;
      }

      id = R.id.click3;
      View click3 = ViewBindings.findChildViewById(rootView, id);
      if (click3 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_pop;
      ImageView ivClosePop = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePop == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogPayFailBinding((LinearLayout) rootView, click1, click2, click3, ivBg,
          ivClose, ivClosePop, ivCode, rlBtn, rlContainer, tvName);
    }
    // A missing view surfaces as a NullPointerException carrying the full resource name, for
    // example "Missing required view with ID: com.evrilix.htsoundpaint:id/iv_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
