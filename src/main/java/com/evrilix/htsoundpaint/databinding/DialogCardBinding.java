/*
 * Binds the dialog_card layout, rooted at a RelativeLayout, to thirteen final fields: five
 * ImageViews, a JzvdStdAssert, four RelativeLayout containers and three TextViews. inflate creates
 * the tree and delegates to bind, which searches for every child by id in declaration order before
 * calling the private constructor. The instance exists only once all thirteen lookups succeed. The
 * first lookup that returns null ends the search, and its id is reported by name in a
 * NullPointerException.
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
import com.evrilix.htsoundpaint.weight.player.JzvdStdAssert;

public final class DialogCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final JzvdStdAssert jzvdStd;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlJzvd;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLookWork;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after all thirteen children are resolved.
   */
  private DialogCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAgain,
      @NonNull ImageView ivClose, @NonNull ImageView ivNext, @NonNull ImageView ivPic,
      @NonNull ImageView ivPre, @NonNull JzvdStdAssert jzvdStd, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rlJzvd, @NonNull TextView tvDesc, @NonNull TextView tvLookWork,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAgain = ivAgain;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPic = ivPic;
    this.ivPre = ivPre;
    this.jzvdStd = jzvdStd;
    this.rlContainer = rlContainer;
    this.rlContent = rlContent;
    this.rlImg = rlImg;
    this.rlJzvd = rlJzvd;
    this.tvDesc = tvDesc;
    this.tvLookWork = tvLookWork;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as RelativeLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static DialogCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done below by hand, so a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookup order follows field order, so with both iv_pic and tv_desc absent the message names
    // iv_pic and no later child is searched.
    missingId: {
      id = R.id.iv_again;
      ImageView ivAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivAgain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      // findChildViewById is generic, so the type here is fixed by the assignment. A view of
      // another class under this id throws ClassCastException instead of taking the missing-view
      // path.
      JzvdStdAssert jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      // The four RelativeLayout containers are each found by id rather than taken from the root,
      // so each must exist as a view below the root with its own id.
      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_jzvd;
      RelativeLayout rlJzvd = ViewBindings.findChildViewById(rootView, id);
      if (rlJzvd == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_look_work;
      TextView tvLookWork = ViewBindings.findChildViewById(rootView, id);
      if (tvLookWork == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; otherwise
      // ClassCastException is thrown here.
      return new DialogCardBinding((RelativeLayout) rootView, ivAgain, ivClose, ivNext, ivPic,
          ivPre, jzvdStd, rlContainer, rlContent, rlImg, rlJzvd, tvDesc, tvLookWork, tvTitle);
    }
    // Only the break path reaches here, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
