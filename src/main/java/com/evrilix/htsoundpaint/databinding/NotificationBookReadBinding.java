/*
 * Wraps notification_book_read: a LinearLayout root with five ImageViews and two TextViews,
 * exposed as typed fields. The inflate overloads pass the new tree to bind, which checks the seven
 * children one by one in a fixed order. bind builds the binding only after all seven are found; it
 * stops at the first missing one and throws with its resource name.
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

public final class NotificationBookReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the six below are assigned once in the constructor, in the same order as the
   * constructor parameters.
   */
  @NonNull
  public final ImageView icNext;

  @NonNull
  public final ImageView icPre;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPlayNoti;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  private NotificationBookReadBinding(@NonNull LinearLayout rootView, @NonNull ImageView icNext,
      @NonNull ImageView icPre, @NonNull ImageView ivIcon, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPlayNoti, @NonNull TextView tvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icNext = icNext;
    this.icPre = icPre;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.ivPlayNoti = ivPlayNoti;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.notification_book_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBookReadBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Order is ic_next, ic_pre, iv_icon, iv_logo, iv_play_noti, tv_close, tv_title. If, say,
    // ic_pre and tv_close are both absent, id stops at R.id.ic_pre and only that name appears in
    // the message.
    missingId: {
      id = R.id.ic_next;
      ImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.ic_pre;
      ImageView icPre = ViewBindings.findChildViewById(rootView, id);
      if (icPre == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_play_noti;
      ImageView ivPlayNoti = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNoti == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so swapping two ImageViews would
      // compile and silently mis-wire the fields. The root must be a LinearLayout.
      return new NotificationBookReadBinding((LinearLayout) rootView, icNext, icPre, ivIcon, ivLogo,
          ivPlayNoti, tvClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
