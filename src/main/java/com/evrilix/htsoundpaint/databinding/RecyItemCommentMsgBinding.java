/*
 * Wraps the view tree of the recy_item_comment_msg layout, with a RelativeLayout root and ten view
 * fields: three images, three containers, three text views and llItem, which is the root itself.
 * Both inflate methods hand the new root to bind, which resolves nine children by id in field
 * order. The first child it cannot find ends bind with a NullPointerException carrying that
 * child's resource name, so a returned binding has every reference set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

public final class RecyItemCommentMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivWriting;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final FrameLayout layoutWrite;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  private RecyItemCommentMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivState, @NonNull ImageView ivWriting,
      @NonNull RelativeLayout layoutContent, @NonNull LinearLayout layoutState,
      @NonNull FrameLayout layoutWrite, @NonNull RelativeLayout llItem, @NonNull TextView tvState,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.ivWriting = ivWriting;
    this.layoutContent = layoutContent;
    this.layoutState = layoutState;
    this.layoutWrite = layoutWrite;
    this.llItem = llItem;
    this.tvState = tvState;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemCommentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemCommentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView rather than by the inflater, and that call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recy_item_comment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemCommentMsgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Order matters for the error. If layout_write and tv_time are both absent, the checks for
    // iv_head through layout_state pass, the break happens at layout_write, and only that id is
    // reported.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_writing;
      ImageView ivWriting = ViewBindings.findChildViewById(rootView, id);
      if (ivWriting == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_state;
      // layoutState is a LinearLayout while layoutContent is a RelativeLayout. A child whose class
      // differs from its variable throws ClassCastException rather than being reported as missing.
      LinearLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.layout_write;
      FrameLayout layoutWrite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrite == null) {
        break missingId;
      }

      // llItem is the root cast to RelativeLayout, so it needs no lookup and id keeps
      // layout_write's value across this step.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView and llItem receive the same object, so changes made through either field act on
      // one view.
      return new RecyItemCommentMsgBinding((RelativeLayout) rootView, ivHead, ivState, ivWriting,
          layoutContent, layoutState, layoutWrite, llItem, tvState, tvTeacherName, tvTime);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
