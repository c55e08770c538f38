/*
 * Binds the dialog_audio_share layout. Unlike the other dialog bindings, only tv_friend and tv_wx
 * are required, and every other child is stored as found and may be null. The root is kept as a
 * plain View without a cast, so bind accepts any root type, and rlContainer is that same root
 * object. Callers must null-check the @Nullable fields before using them.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class DialogAudioShareBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final Guideline guideLeft;

  @Nullable
  public final Guideline guideRight;

  @Nullable
  public final LinearLayout llContainer;

  @NonNull
  public final View rlContainer;

  @Nullable
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvFriend;

  @Nullable
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  @Nullable
  public final View viewSpace1;

  @Nullable
  public final View viewSpace2;

  @Nullable
  public final View viewSpaceTop;

  /**
   * Private; bind is its caller and guarantees non-null rootView, rlContainer, tvFriend and tvWx.
   */
  private DialogAudioShareBinding(@NonNull View rootView, @Nullable Guideline guideLeft,
      @Nullable Guideline guideRight, @Nullable LinearLayout llContainer, @NonNull View rlContainer,
      @Nullable RelativeLayout rlTop, @NonNull TextView tvFriend, @Nullable TextView tvTitle,
      @NonNull TextView tvWx, @Nullable View viewSpace1, @Nullable View viewSpace2,
      @Nullable View viewSpaceTop) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.llContainer = llContainer;
    this.rlContainer = rlContainer;
    this.rlTop = rlTop;
    this.tvFriend = tvFriend;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpaceTop = viewSpaceTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. The attach below calls addView on parent, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_audio_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioShareBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id recorded for the error below.
    int id;
    // Only the tv_friend and tv_wx checks can leave the block, and the optional lookups before
    // them run unconditionally. If tv_friend is missing, tv_title and tv_wx are never looked up,
    // and the message names tv_friend.
    missingId: {
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, R.id.guide_left);

      Guideline guideRight = ViewBindings.findChildViewById(rootView, R.id.guide_right);

      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.ll_container);

      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, R.id.rl_top);

      // Assigned without a cast, unlike the other bindings, so no ClassCastException can arise
      // whatever the root's class.
      View rlContainer = rootView;

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      // An optional lookup between the two required ones. It passes R.id.tv_title directly, so id
      // still holds R.id.tv_friend and the error path is unaffected.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);

      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

      View viewSpaceTop = ViewBindings.findChildViewById(rootView, R.id.view_space_top);

      // Both required views are non-null here, and the eight optional references go through as
      // found.
      return new DialogAudioShareBinding(rootView, guideLeft, guideRight, llContainer, rlContainer,
          rlTop, tvFriend, tvTitle, tvWx, viewSpace1, viewSpace2, viewSpaceTop);
    }
    // Reached only by a break, so id is either R.id.tv_friend or R.id.tv_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
