/*
 * Holds typed references to the views of the activity_link_pairedread layout: a RelativeLayout
 * root with a RecyclerView, four Guidelines, a PairedLinkJzvdStd and many image, text, layout and
 * plain View children. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or call bind directly on a root already inflated from that layout.
 * bind looks up every child id in a fixed order and builds the instance through the private
 * constructor only when all of them are found. Otherwise it throws a NullPointerException that
 * names the first id it could not find. All fields are final, so an instance never changes after
 * bind returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.player.PairedLinkJzvdStd;

/**
 * Implements ViewBinding, so code written against that interface can reach the layout's root
 * through getRoot. Every other view is a public final field of its exact widget type, so callers
 * use it without a cast.
 */
public final class ActivityLinkPairedreadBinding implements ViewBinding {
  /**
   * Private root of the inflated layout. Outside code reaches it only through getRoot, which
   * returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView classRecyclerview;

  /**
   * The four Guideline fields are bound like every other child: bind fails if any of guide_bottom,
   * guide_bottom2, guide_top or guide_top1 is absent under the root.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideBottom2;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final Guideline guideTop1;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final ImageView ivMsgToast;

  @NonNull
  public final ImageView ivStudy;

  @NonNull
  public final ImageView ivTopFlag;

  /**
   * The only field typed with this app's own player class. A view of another class under
   * R.id.jzvdStd makes bind fail with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PairedLinkJzvdStd jzvdStd;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final RelativeLayout layoutComment;

  @NonNull
  public final FrameLayout layoutJzvdStd;

  @NonNull
  public final RelativeLayout layoutRcv;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlStar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourseIntro;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvParentComment;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field and the six after it are typed as plain View, so any widget class under those ids
   * is accepted by bind.
   */
  @NonNull
  public final View viewIntroBg;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewLinkBg;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace2;

  @NonNull
  public final View viewSpaceLeft;

  @NonNull
  public final View viewSpaceRight;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check.
   * The parameters follow the field order, and runs of same-typed arguments (nine ImageViews,
   * eight TextViews, seven Views) must keep their positions, or views are swapped between fields
   * without any error.
   */
  private ActivityLinkPairedreadBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView classRecyclerview, @NonNull Guideline guideBottom,
      @NonNull Guideline guideBottom2, @NonNull Guideline guideTop, @NonNull Guideline guideTop1,
      @NonNull ImageView icBack, @NonNull ImageView icStar, @NonNull ImageView ivBg,
      @NonNull ImageView ivComment, @NonNull ImageView ivCover, @NonNull ImageView ivIntro,
      @NonNull ImageView ivMsgToast, @NonNull ImageView ivStudy, @NonNull ImageView ivTopFlag,
      @NonNull PairedLinkJzvdStd jzvdStd, @NonNull LinearLayout layoutButton,
      @NonNull RelativeLayout layoutComment, @NonNull FrameLayout layoutJzvdStd,
      @NonNull RelativeLayout layoutRcv, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlStar, @NonNull TextView tvBuy,
      @NonNull TextView tvComment, @NonNull TextView tvCourseIntro, @NonNull TextView tvCourseName,
      @NonNull TextView tvOpen, @NonNull TextView tvParentComment, @NonNull TextView tvStarCount,
      @NonNull TextView tvTitle, @NonNull View viewIntroBg, @NonNull View viewLeft,
      @NonNull View viewLinkBg, @NonNull View viewSpace, @NonNull View viewSpace2,
      @NonNull View viewSpaceLeft, @NonNull View viewSpaceRight) {
    this.rootView = rootView;
    this.classRecyclerview = classRecyclerview;
    this.guideBottom = guideBottom;
    this.guideBottom2 = guideBottom2;
    this.guideTop = guideTop;
    this.guideTop1 = guideTop1;
    this.icBack = icBack;
    this.icStar = icStar;
    this.ivBg = ivBg;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivIntro = ivIntro;
    this.ivMsgToast = ivMsgToast;
    this.ivStudy = ivStudy;
    this.ivTopFlag = ivTopFlag;
    this.jzvdStd = jzvdStd;
    this.layoutButton = layoutButton;
    this.layoutComment = layoutComment;
    this.layoutJzvdStd = layoutJzvdStd;
    this.layoutRcv = layoutRcv;
    this.layoutTitle = layoutTitle;
    this.rlBack = rlBack;
    this.rlStar = rlStar;
    this.tvBuy = tvBuy;
    this.tvComment = tvComment;
    this.tvCourseIntro = tvCourseIntro;
    this.tvCourseName = tvCourseName;
    this.tvOpen = tvOpen;
    this.tvParentComment = tvParentComment;
    this.tvStarCount = tvStarCount;
    this.tvTitle = tvTitle;
    this.viewIntroBg = viewIntroBg;
    this.viewLeft = viewLeft;
    this.viewLinkBg = viewLinkBg;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
    this.viewSpaceLeft = viewSpaceLeft;
    this.viewSpaceRight = viewSpaceRight;
  }

  /**
   * Returns the same root object that was passed to bind, narrowed to RelativeLayout by the cast
   * made there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent, so it is
   * attached nowhere and gets no layout params derived from one.
   */
  @NonNull
  public static ActivityLinkPairedreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in
   * parent.addView. With false, parent may be null and only supplies layout params to the inflated
   * root.
   */
  @NonNull
  public static ActivityLinkPairedreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater would return
    // parent instead of the new root, and bind needs the inflated RelativeLayout itself.
    View root = inflater.inflate(R.layout.activity_link_pairedread, parent, false);
    if (attachToParent) {
      // Adding the root after inflation keeps the layout params that the inflate call above
      // created from parent.
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first absent one, so each failure reports
   * exactly one id. rootView must be the RelativeLayout at the top of activity_link_pairedread, or
   * the cast fails when the instance is built.
   */
  @NonNull
  public static ActivityLinkPairedreadBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A labeled block instead of early returns: each failed lookup breaks to the shared error path
    // below, with id still holding the id that was not found. The return inside the block is
    // reached only if all 37 lookups succeed.
    missingId: {
      // Each local is assigned from a generic lookup, so a view under this id that is not a
      // RecyclerView fails here with a ClassCastException rather than reaching the missing-view
      // error.
      id = R.id.class_recyclerview;
      RecyclerView classRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (classRecyclerview == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guide_bottom2;
      Guideline guideBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom2 == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.guide_top1;
      Guideline guideTop1 = ViewBindings.findChildViewById(rootView, id);
      if (guideTop1 == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_star;
      ImageView icStar = ViewBindings.findChildViewById(rootView, id);
      if (icStar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.iv_msg_toast;
      ImageView ivMsgToast = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgToast == null) {
        break missingId;
      }

      id = R.id.iv_study;
      ImageView ivStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivStudy == null) {
        break missingId;
      }

      id = R.id.iv_top_flag;
      ImageView ivTopFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFlag == null) {
        break missingId;
      }

      id = R.id.jzvdStd;
      PairedLinkJzvdStd jzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (jzvdStd == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      RelativeLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_jzvdStd;
      FrameLayout layoutJzvdStd = ViewBindings.findChildViewById(rootView, id);
      if (layoutJzvdStd == null) {
        break missingId;
      }

      id = R.id.layout_rcv;
      RelativeLayout layoutRcv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcv == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_star;
      RelativeLayout rlStar = ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_course_intro;
      TextView tvCourseIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseIntro == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_parent_comment;
      TextView tvParentComment = ViewBindings.findChildViewById(rootView, id);
      if (tvParentComment == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_intro_bg;
      View viewIntroBg = ViewBindings.findChildViewById(rootView, id);
      if (viewIntroBg == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_link_bg;
      View viewLinkBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLinkBg == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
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

      id = R.id.view_space_right;
      View viewSpaceRight = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceRight == null) {
        break missingId;
      }

      // Reached only when all 37 lookups found a view. The cast relies on rootView being a
      // RelativeLayout, and the arguments must match the constructor's parameter order.
      return new ActivityLinkPairedreadBinding((RelativeLayout) rootView, classRecyclerview,
          guideBottom, guideBottom2, guideTop, guideTop1, icBack, icStar, ivBg, ivComment, ivCover,
          ivIntro, ivMsgToast, ivStudy, ivTopFlag, jzvdStd, layoutButton, layoutComment,
          layoutJzvdStd, layoutRcv, layoutTitle, rlBack, rlStar, tvBuy, tvComment, tvCourseIntro,
          tvCourseName, tvOpen, tvParentComment, tvStarCount, tvTitle, viewIntroBg, viewLeft,
          viewLinkBg, viewSpace, viewSpace2, viewSpaceLeft, viewSpaceRight);
    }
    // Turns the int id into its full resource name for the message. For example, if iv_bg and
    // iv_cover were both absent, the lookups stop at iv_bg, which is checked first, and the
    // message ends with a name of the form package:id/iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive an instance with unset fields.
    // Nothing in this class catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
