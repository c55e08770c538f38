/*
 * Turns the activity_course_report layout into typed references to its ten required views, with a
 * RelativeLayout as root. inflate builds the tree from the layout and hands the root to bind. bind
 * looks up each view under that root, throws NullPointerException naming the first ID it cannot
 * find, and otherwise builds an instance whose fields never change. Callers reach the tree through
 * getRoot and the public fields.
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

public final class ActivityCourseReportBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's root element must be a
   * RelativeLayout or a subclass of one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOperation;

  /**
   * Declared as LinearLayout, so the view with ID rl_right must be a LinearLayout or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout rlRight;

  @NonNull
  public final TextView tvStarCount;

  /**
   * The parameters include runs of adjacent ImageView and LinearLayout arguments. Two swapped
   * arguments in the call from bind would still compile, so the order here and in that call must
   * be kept matched.
   */
  private ActivityCourseReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCircle, @NonNull ImageView ivFriend, @NonNull ImageView ivPic,
      @NonNull ImageView ivSave, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout rlRight, @NonNull TextView tvStarCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCircle = ivCircle;
    this.ivFriend = ivFriend;
    this.ivPic = ivPic;
    this.ivSave = ivSave;
    this.layoutTitle = layoutTitle;
    this.llContainer = llContainer;
    this.llOperation = llOperation;
    this.rlRight = rlRight;
    this.tvStarCount = tvStarCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. false keeps the returned
    // view the inflated root, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_course_report, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run alphabetically by ID name, from iv_back through tv_star_count. So if iv_save
      // and tv_star_count are both missing, iv_save is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_friend;
      ImageView ivFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      // The R.id constants are shared by every layout; layout_title and tv_star_count are also
      // looked up in ActivityCourseWritingBinding. The lookup is scoped to rootView, so it only
      // finds a view in this tree.
      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.rl_right;
      LinearLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      // Reached only once all ten lookups have returned non-null views.
      return new ActivityCourseReportBinding((RelativeLayout) rootView, ivBack, ivCircle, ivFriend,
          ivPic, ivSave, layoutTitle, llContainer, llOperation, rlRight, tvStarCount);
    }
    // For a missing iv_pic, the message ends with com.evrilix.htsoundpaint:id/iv_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
