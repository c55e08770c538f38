/*
 * Holds typed references to the word-pager item: two images, two text views, three Guidelines and
 * the ConstraintLayout root. inflate reads the layout and hands the root to bind. bind looks up
 * every required child in a fixed order, casts each one, and builds the holder only once all are
 * found. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWordPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextTrans;

  /**
   * Only bind calls this constructor, so every argument has already been checked to be non-null.
   */
  private ItemWordPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImage,
      @NonNull Guideline guideCenter, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ImageView ivVoice, @NonNull ConstraintLayout layoutContainer,
      @NonNull TextView tvText, @NonNull TextView tvTextTrans) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.guideCenter = guideCenter;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivVoice = ivVoice;
    this.layoutContainer = layoutContainer;
    this.tvText = tvText;
    this.tvTextTrans = tvTextTrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_word_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordPagerBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // The checks follow the order below, and id keeps the last ID tried. For example, if both
    // guide_left and iv_voice are absent, the lookup stops at guide_left, and that is the ID named
    // in the exception.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.guide_center;
      // Each Guideline has its own ID and lookup, so a missing guide fails bind just like a
      // missing image or text.
      Guideline guideCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // layoutContainer is the root itself, not a lookup, so it is never reported missing and is
      // the same object as rootView.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_trans;
      TextView tvTextTrans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextTrans == null) {
        break missingId;
      }

      // The first argument casts the root to ConstraintLayout and throws ClassCastException if it
      // is any other type.
      return new ItemWordPagerBinding((ConstraintLayout) rootView, bannerImage, guideCenter,
          guideLeft, guideRight, ivVoice, layoutContainer, tvText, tvTextTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
