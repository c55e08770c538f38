/*
 * Binds five views of the fragment_intread_word layout, including two FlowLayout containers, to
 * typed fields on a RelativeLayout root. The inflate overloads inflate that layout and hand the
 * root to bind. bind either returns an instance in which every field is non-null or throws, naming
 * the first ID it could not find.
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
import com.evrilix.htsoundpaint.weight.FlowLayout;

public final class FragmentIntreadWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final FlowLayout layoutBottom;

  @NonNull
  public final FlowLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Private; instances come only from bind, which supplies views it has already checked for null.
   */
  private FragmentIntreadWordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivVoice, @NonNull FlowLayout layoutBottom,
      @NonNull FlowLayout layoutContent, @NonNull RelativeLayout layoutTop) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivVoice = ivVoice;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntreadWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntreadWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout's own root; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_intread_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntreadWordBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each lookup so a break leaves the failing one in id; for example,
    // if layout_bottom is missing, id is R.id.layout_bottom and layout_content and layout_top are
    // not looked up.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FlowLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FlowLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentIntreadWordBinding((RelativeLayout) rootView, ivBg, ivVoice, layoutBottom,
          layoutContent, layoutTop);
    }
    // For example, a missing layout_top becomes com.evrilix.htsoundpaint:id/layout_top in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here instead of leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
