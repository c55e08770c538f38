/*
 * Ties the phone login layout, whose root is a RelativeLayout, to three typed children. inflate
 * reads R.layout.activity_login_phone and forwards the root to bind. bind returns the holder only
 * when layout_des, tv_local_phone and tv_login_other are all found. Otherwise it throws a
 * NullPointerException naming the first ID, in that order, that is missing.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout layoutDes;

  public final TextView tvLocalPhone;

  public final TextView tvLoginOther;

  private ActivityLoginPhoneBinding(RelativeLayout rootView, LinearLayout layoutDes,
      TextView tvLocalPhone, TextView tvLoginOther) {
    this.rootView = rootView;
    this.layoutDes = layoutDes;
    this.tvLocalPhone = tvLocalPhone;
    this.tvLoginOther = tvLoginOther;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so attachment is done once below; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginPhoneBinding bind(View rootView) {
    int id;
    // A break leaves id set to the missing view's ID, which the throw after this block reports.
    missingId: {
      id = R.id.layout_des;
      LinearLayout layoutDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes == null) {
        break missingId;
      }

      id = R.id.tv_local_phone;
      TextView tvLocalPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhone == null) {
        break missingId;
      }

      id = R.id.tv_login_other;
      TextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      // Casts to RelativeLayout, so a root of any other type fails here with ClassCastException.
      return new ActivityLoginPhoneBinding((RelativeLayout) rootView, layoutDes, tvLocalPhone,
          tvLoginOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
