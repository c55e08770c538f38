/*
 * Binds the activity_intread_workwall layout to typed fields: inflate builds the tree and passes
 * its root to bind, which finds fourteen required children by ID in field order and only then
 * calls the private constructor. The first missing ID aborts binding with an exception naming it,
 * so a returned object never has null fields. Callers that inflate the layout themselves can call
 * bind directly, provided the tree's root is a RelativeLayout.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class ActivityIntreadWorkwallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFollowRead;

  @NonNull
  public final ImageView ivNotData;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutLeftContent;

  @NonNull
  public final LinearLayout layoutNotData;

  @NonNull
  public final FrameLayout layoutPic;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSentence;

  /**
   * Private, so bind's null checks are the only way in and every stored reference is non-null.
   */
  private ActivityIntreadWorkwallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icBack, @NonNull ImageView ivBg, @NonNull ImageView ivFollowRead,
      @NonNull ImageView ivNotData, @NonNull ImageView ivPic, @NonNull ImageView ivPlay,
      @NonNull LinearLayout layoutContainer, @NonNull FrameLayout layoutLeft,
      @NonNull LinearLayout layoutLeftContent, @NonNull LinearLayout layoutNotData,
      @NonNull FrameLayout layoutPic, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvDesc, @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivBg = ivBg;
    this.ivFollowRead = ivFollowRead;
    this.ivNotData = ivNotData;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.layoutContainer = layoutContainer;
    this.layoutLeft = layoutLeft;
    this.layoutLeftContent = layoutLeftContent;
    this.layoutNotData = layoutNotData;
    this.layoutPic = layoutPic;
    this.recyclerview = recyclerview;
    this.tvDesc = tvDesc;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntreadWorkwallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntreadWorkwallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root for bind;
    // attaching is done by addView, so the same root is returned either way.
    View root = inflater.inflate(R.layout.activity_intread_workwall, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntreadWorkwallBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of the block with id holding the failed ID; for example, if iv_pic
    // is missing, id is R.id.iv_pic when the block exits and the message names that ID, even if
    // later views such as recyclerview are also absent.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_follow_read;
      ImageView ivFollowRead = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowRead == null) {
        break missingId;
      }

      id = R.id.iv_not_data;
      ImageView ivNotData = ViewBindings.findChildViewById(rootView, id);
      if (ivNotData == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_left;
      FrameLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_left_content;
      LinearLayout layoutLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftContent == null) {
        break missingId;
      }

      id = R.id.layout_not_data;
      LinearLayout layoutNotData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotData == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      FrameLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The match must actually be a RecyclerView; a view of another class with this ID throws
      // ClassCastException on assignment instead of being reported as missing.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityIntreadWorkwallBinding((RelativeLayout) rootView, icBack, ivBg,
          ivFollowRead, ivNotData, ivPic, ivPlay, layoutContainer, layoutLeft, layoutLeftContent,
          layoutNotData, layoutPic, recyclerview, tvDesc, tvSentence);
    }
    // Turns the numeric ID into its package:id/entry resource name for the message; bind never
    // returns null and fails here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
