/*
 * Binds the dialog_common_download layout, rooted at a RelativeLayout, to an ImageView, a nested
 * RelativeLayout, a ColorGradientProgressBar and a TextView. inflate creates the tree and defers
 * to bind. bind looks up the four children by id in field order and constructs the binding only if
 * each is found. A missing child ends the search and produces a NullPointerException with its
 * resource name.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.progress.ColorGradientProgressBar;

public final class DialogCommonDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Unlike the container fields in the chapter-list, class and class-level bindings, this one is a
   * separate view found by its layout_content id, not the root itself.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final ColorGradientProgressBar seekbar;

  @NonNull
  public final TextView tvProgress;

  private DialogCommonDownloadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull RelativeLayout layoutContent, @NonNull ColorGradientProgressBar seekbar,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.layoutContent = layoutContent;
    this.seekbar = seekbar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The declared type fixes the cast: a view of another class under R.id.seekbar throws
      // ClassCastException rather than reaching the missing-view path.
      ColorGradientProgressBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new DialogCommonDownloadBinding((RelativeLayout) rootView, ivBg, layoutContent,
          seekbar, tvProgress);
    }
    // If layout_content and tv_progress were both absent, the message would name layout_content,
    // the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
