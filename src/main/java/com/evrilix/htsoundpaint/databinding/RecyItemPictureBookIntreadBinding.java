/*
 * Binds the recy_item_picture_book_intread row layout, a RelativeLayout root that holds five
 * images, a nested RelativeLayout, a LinearLayout and a text. inflate builds the layout and passes
 * the root to bind. bind looks up eight children by id in a fixed order and exposes the root both
 * through getRoot and as layoutItem. A missing child ends the pass with an exception naming its
 * id, so a layout lacking one of these views fails at inflation.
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

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemPictureBookIntreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivVoice;

  /**
   * A RelativeLayout child found by id; it is a different view from layoutItem, which is the root.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Typed as a LinearLayout, so the view with id layout_desc must be one; otherwise the assignment
   * in bind fails.
   */
  @NonNull
  public final LinearLayout layoutDesc;

  /**
   * The same object as the root view, not a child.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvOptionname;

  private RecyItemPictureBookIntreadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnswer, @NonNull ImageView ivBg, @NonNull ImageView ivLight,
      @NonNull ImageView ivStar, @NonNull ImageView ivVoice, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutDesc, @NonNull RelativeLayout layoutItem,
      @NonNull TextView tvOptionname) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivBg = ivBg;
    this.ivLight = ivLight;
    this.ivStar = ivStar;
    this.ivVoice = ivVoice;
    this.layoutContent = layoutContent;
    this.layoutDesc = layoutDesc;
    this.layoutItem = layoutItem;
    this.tvOptionname = tvOptionname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemPictureBookIntreadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemPictureBookIntreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the root is attached by hand afterwards so the
    // inflater returns the row root.
    View root = inflater.inflate(R.layout.recy_item_picture_book_intread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemPictureBookIntreadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order is iv_answer, iv_bg, iv_light, iv_star, iv_voice, layout_content, layout_desc,
    // then tv_optionname. If layout_desc is missing, the six lookups before it pass and the
    // message names layout_desc.
    missingId: {
      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since the child search begins below the root; id
      // keeps its last value.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.tv_optionname;
      TextView tvOptionname = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionname == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new RecyItemPictureBookIntreadBinding((RelativeLayout) rootView, ivAnswer, ivBg, ivLight,
          ivStar, ivVoice, layoutContent, layoutDesc, layoutItem, tvOptionname);
    }
    // Reached only through a break, which leaves id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
