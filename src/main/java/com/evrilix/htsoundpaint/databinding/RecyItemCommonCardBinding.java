/*
 * Gives typed access to the children of the recy_item_common_card layout: an image, two text
 * views, three plain View children and a constraint Group. inflate builds the view tree and passes
 * its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up each
 * child by id in a fixed order. It returns an instance only when all seven children are present;
 * otherwise it throws, naming the first missing id.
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
import androidx.constraintlayout.widget.Group;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyItemCommonCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Changing this Group's visibility applies to every view it references in the layout.
   */
  @NonNull
  public final Group groupIv;

  @NonNull
  public final ImageView ivWord;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpaceLeft;

  private RecyItemCommonCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupIv,
      @NonNull ImageView ivWord, @NonNull TextView tvTranslate, @NonNull TextView tvWord,
      @NonNull View viewSpace1, @NonNull View viewSpace2, @NonNull View viewSpaceLeft) {
    this.rootView = rootView;
    this.groupIv = groupIv;
    this.ivWord = ivWord;
    this.tvTranslate = tvTranslate;
    this.tvWord = tvWord;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpaceLeft = viewSpaceLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemCommonCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCommonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the call returns the layout root that bind needs. The
    // parent still supplies the root's layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.recy_item_common_card, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCommonCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The first failed lookup breaks out of this block and skips construction, so the views after
    // it are never checked.
    missingId: {
      id = R.id.group_iv;
      Group groupIv = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupIv == null) {
        break missingId;
      }

      id = R.id.iv_word;
      ImageView ivWord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWord == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_space1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space_left;
      View viewSpaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceLeft == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and so does
      // any child whose type differs from its cast above.
      return new RecyItemCommonCardBinding((ConstraintLayout) rootView, groupIv, ivWord,
          tvTranslate, tvWord, viewSpace1, viewSpace2, viewSpaceLeft);
    }
    // getResourceName returns the package:type/entry form of the id, so the message names the
    // exact view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
