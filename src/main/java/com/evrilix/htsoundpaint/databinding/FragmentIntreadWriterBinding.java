/*
 * Binds seven views of the fragment_intread_writer layout to typed fields on a RelativeLayout
 * root: among them a FlowLayout, a LinearLayout, a ScrollView and a title TextView. The inflate
 * overloads inflate the layout and delegate to bind. bind finds each view by ID in declaration
 * order and builds the binding only when all seven are present; otherwise it throws on the first
 * one missing.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.FlowLayout;

public final class FragmentIntreadWriterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final FlowLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through bind's checks and holds seven non-null views plus
   * the root.
   */
  private FragmentIntreadWriterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivVoice, @NonNull FlowLayout layoutBottom,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutTop,
      @NonNull ScrollView scrollview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivVoice = ivVoice;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutTop = layoutTop;
    this.scrollview = scrollview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntreadWriterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntreadWriterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root for bind; attaching happens afterwards
    // through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intread_writer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntreadWriterBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it naming the first absent view, and
    // the lookups after it are skipped. For example, a layout lacking scrollview stops here with
    // id equal to R.id.scrollview, after the first five views were found.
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
      // Here layout_content is read as a LinearLayout, whereas FragmentIntreadWordBinding reads a
      // view with the same ID as a FlowLayout; the generic lookup casts at this assignment.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; a root that is not a RelativeLayout fails the
      // cast.
      return new FragmentIntreadWriterBinding((RelativeLayout) rootView, ivBg, ivVoice,
          layoutBottom, layoutContent, layoutTop, scrollview, tvTitle);
    }
    // For example, a layout without tv_title produces com.evrilix.htsoundpaint:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with the resource name of the missing view rather than returning an instance
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
