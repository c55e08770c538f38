/*
 * Holds direct references to each view of the dialog_version_upgrade layout, so callers avoid
 * repeated lookups. Both inflate overloads end in bind. bind looks up nine required ids under the
 * root in a fixed order and builds the object only when all of them are present. The first absent
 * id aborts with a NullPointerException that names it. The root is cast to LinearLayout, so the
 * layout's top element must be that type.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Typed handles to the views of dialog_version_upgrade, looked up once in bind.
 */
public final class DialogVersionUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar barProgress;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpgrade;

  private DialogVersionUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar barProgress, @NonNull FrameLayout framelayout, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull LinearLayout llContent, @NonNull LinearLayout llProgress, @NonNull TextView tvContent, @NonNull TextView tvProgress, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.barProgress = barProgress;
    this.framelayout = framelayout;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llProgress = llProgress;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs. When attaching is requested it is done by hand just below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_version_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpgradeBinding bind(@NonNull View rootView) {
    // The id of the first missing view.
    int id;
    // Labeled block: each lookup first records its id, so a break leaves id naming the absent
    // view, and the code after the block reports it.
    missingId: {
      id = R.id.bar_progress;
      // findChildViewById searches the root's descendants only, never the root itself, and returns
      // null when nothing matches.
      ProgressBar barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeed.
      return new DialogVersionUpgradeBinding((LinearLayout) rootView, barProgress, framelayout, ivBg, ivClose, llContent, llProgress, tvContent, tvProgress, tvUpgrade);
    }
    // getResourceName gives the full "package:id/name" form. If only tv_content is absent, the
    // message ends in ":id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
