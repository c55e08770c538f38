/*
 * Gives typed access to the views of the recy_item_selbaby layout. The inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child and either returns a binding or
 * throws, naming the first id it could not find. llItem and the private root are the same
 * LinearLayout.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemSelbabyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBabyHead;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvChildname;

  @NonNull
  public final TextView tvCurFlag;

  private RecyItemSelbabyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBabyHead,
      @NonNull LinearLayout llItem, @NonNull TextView tvChildname, @NonNull TextView tvCurFlag) {
    this.rootView = rootView;
    this.ivBabyHead = ivBabyHead;
    this.llItem = llItem;
    this.tvChildname = tvChildname;
    this.tvCurFlag = tvCurFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemSelbabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemSelbabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recy_item_selbaby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemSelbabyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw with id still set to the missing one, so the
    // first absent view in this order is the one reported.
    missingId: {
      id = R.id.iv_baby_head;
      ImageView ivBabyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyHead == null) {
        break missingId;
      }

      // llItem is the root itself, not a searched child, so this cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_childname;
      TextView tvChildname = ViewBindings.findChildViewById(rootView, id);
      if (tvChildname == null) {
        break missingId;
      }

      id = R.id.tv_cur_flag;
      TextView tvCurFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCurFlag == null) {
        break missingId;
      }

      return new RecyItemSelbabyBinding((LinearLayout) rootView, ivBabyHead, llItem, tvChildname,
          tvCurFlag);
    }
    // For example, without tv_cur_flag the message ends with a resource name of the form
    // package:id/tv_cur_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
