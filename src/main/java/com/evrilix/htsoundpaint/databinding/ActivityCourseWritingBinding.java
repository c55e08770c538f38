/*
 * Turns the activity_course_writing layout into typed references to its forty-one required views,
 * with a RelativeLayout as root. inflate builds the tree and passes its root to bind. bind looks
 * up each view by ID in alphabetical order of ID name and throws NullPointerException naming the
 * first one it cannot find. Otherwise it creates an instance whose fields never change, through
 * which callers reach the tree. Besides platform widgets, it holds a RecyclerView and a
 * CircleBarView from the app's weight.progress package, so the layout must declare those exact
 * classes, or subclasses, at their IDs.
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

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.progress.CircleBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCourseWritingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so the layout's root element
   * must be a RelativeLayout or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only stored here. This class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView classRecyclerview;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivGoCurrent;

  @NonNull
  public final ImageView ivGoFirst;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivMsgToast;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivProgressLength;

  @NonNull
  public final ImageView ivProgressState;

  @NonNull
  public final ImageView ivProgressTitle;

  @NonNull
  public final ImageView ivSelBg;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivTopSel;

  /**
   * layoutBarview and layoutSel are the two views held as FrameLayout. If those containers change
   * class in the layout, bind throws ClassCastException at their lookups.
   */
  @NonNull
  public final FrameLayout layoutBarview;

  @NonNull
  public final LinearLayout layoutCart;

  @NonNull
  public final RelativeLayout layoutComment;

  @NonNull
  public final RelativeLayout layoutMe;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final FrameLayout layoutSel;

  @NonNull
  public final LinearLayout layoutTeacher;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Held as LinearLayout, so the view at ll_refresh must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llRefresh;

  /**
   * Typed as the app's own CircleBarView, so the view at progress_bar must be that class or a
   * subclass. A stock platform progress widget there would fail the cast in bind.
   */
  @NonNull
  public final CircleBarView progressBar;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlStar;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSel;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Takes the root plus all forty-one views by position. Sixteen ImageView parameters in a row,
   * from icBack to ivTopSel, mean two swapped arguments in the call from bind compile without
   * error. So any view added or removed must take the same slot here, in the field list and in
   * that call.
   */
  private ActivityCourseWritingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView classRecyclerview, @NonNull ImageView icBack,
      @NonNull ImageView icStar, @NonNull ImageView ivBg, @NonNull ImageView ivCart,
      @NonNull ImageView ivComment, @NonNull ImageView ivGoCurrent, @NonNull ImageView ivGoFirst,
      @NonNull ImageView ivMe, @NonNull ImageView ivMsgToast, @NonNull ImageView ivPlan,
      @NonNull ImageView ivProgressLength, @NonNull ImageView ivProgressState,
      @NonNull ImageView ivProgressTitle, @NonNull ImageView ivSelBg, @NonNull ImageView ivTeacher,
      @NonNull ImageView ivTopSel, @NonNull FrameLayout layoutBarview,
      @NonNull LinearLayout layoutCart, @NonNull RelativeLayout layoutComment,
      @NonNull RelativeLayout layoutMe, @NonNull LinearLayout layoutOperation,
      @NonNull LinearLayout layoutPlan, @NonNull RelativeLayout layoutProgress,
      @NonNull FrameLayout layoutSel, @NonNull LinearLayout layoutTeacher,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llRefresh,
      @NonNull CircleBarView progressBar, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlStar, @NonNull TextView tvCart, @NonNull TextView tvComment,
      @NonNull TextView tvMe, @NonNull TextView tvPlan, @NonNull TextView tvProgress,
      @NonNull TextView tvSel, @NonNull TextView tvStarCount, @NonNull TextView tvTeacher,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.classRecyclerview = classRecyclerview;
    this.icBack = icBack;
    this.icStar = icStar;
    this.ivBg = ivBg;
    this.ivCart = ivCart;
    this.ivComment = ivComment;
    this.ivGoCurrent = ivGoCurrent;
    this.ivGoFirst = ivGoFirst;
    this.ivMe = ivMe;
    this.ivMsgToast = ivMsgToast;
    this.ivPlan = ivPlan;
    this.ivProgressLength = ivProgressLength;
    this.ivProgressState = ivProgressState;
    this.ivProgressTitle = ivProgressTitle;
    this.ivSelBg = ivSelBg;
    this.ivTeacher = ivTeacher;
    this.ivTopSel = ivTopSel;
    this.layoutBarview = layoutBarview;
    this.layoutCart = layoutCart;
    this.layoutComment = layoutComment;
    this.layoutMe = layoutMe;
    this.layoutOperation = layoutOperation;
    this.layoutPlan = layoutPlan;
    this.layoutProgress = layoutProgress;
    this.layoutSel = layoutSel;
    this.layoutTeacher = layoutTeacher;
    this.layoutTitle = layoutTitle;
    this.llRefresh = llRefresh;
    this.progressBar = progressBar;
    this.rlBack = rlBack;
    this.rlStar = rlStar;
    this.tvCart = tvCart;
    this.tvComment = tvComment;
    this.tvMe = tvMe;
    this.tvPlan = tvPlan;
    this.tvProgress = tvProgress;
    this.tvSel = tvSel;
    this.tvStarCount = tvStarCount;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance that bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCourseWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so no parent-derived layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. false keeps the returned
    // view the inflated root rather than parent; attaching is done by hand next.
    View root = inflater.inflate(R.layout.activity_course_writing, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call repeats all forty-one lookups and returns a new instance. Keeping the instance from
   * one bind means those tree searches do not have to run again.
   */
  @NonNull
  public static ActivityCourseWritingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups go alphabetically by ID name, from class_recyclerview to tv_total. If both ic_back
      // and tv_total are missing, ic_back is reported. Each result is cast to its local's declared
      // type, so a wrongly typed view throws ClassCastException here rather than the
      // NullPointerException below.
      id = R.id.class_recyclerview;
      RecyclerView classRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (classRecyclerview == null) {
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

      // R.id.iv_bg is the same constant that ActivityCouponProductBinding looks up. Because the
      // search is scoped to rootView, only this layout's view with that ID is found.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_go_current;
      ImageView ivGoCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivGoCurrent == null) {
        break missingId;
      }

      id = R.id.iv_go_first;
      ImageView ivGoFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivGoFirst == null) {
        break missingId;
      }

      id = R.id.iv_me;
      ImageView ivMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.iv_msg_toast;
      ImageView ivMsgToast = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgToast == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.iv_progress_length;
      ImageView ivProgressLength = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressLength == null) {
        break missingId;
      }

      id = R.id.iv_progress_state;
      ImageView ivProgressState = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressState == null) {
        break missingId;
      }

      id = R.id.iv_progress_title;
      ImageView ivProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressTitle == null) {
        break missingId;
      }

      id = R.id.iv_sel_bg;
      ImageView ivSelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelBg == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.iv_top_sel;
      ImageView ivTopSel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSel == null) {
        break missingId;
      }

      id = R.id.layout_barview;
      FrameLayout layoutBarview = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarview == null) {
        break missingId;
      }

      id = R.id.layout_cart;
      LinearLayout layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      RelativeLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_me;
      RelativeLayout layoutMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutMe == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_plan;
      LinearLayout layoutPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlan == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_sel;
      FrameLayout layoutSel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSel == null) {
        break missingId;
      }

      id = R.id.layout_teacher;
      LinearLayout layoutTeacher = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeacher == null) {
        break missingId;
      }

      // layout_title is also looked up in ActivityCourseReportBinding, and in both layouts it must
      // be a RelativeLayout.
      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      // If the view at progress_bar is not a CircleBarView, the cast throws ClassCastException
      // before the null check is reached.
      id = R.id.progress_bar;
      CircleBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tv_cart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sel;
      TextView tvSel = ViewBindings.findChildViewById(rootView, id);
      if (tvSel == null) {
        break missingId;
      }

      // tv_star_count is shared with ActivityCourseReportBinding, and is a TextView in both.
      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all forty-one lookups have returned non-null views. The cast requires
      // rootView itself to be a RelativeLayout.
      return new ActivityCourseWritingBinding((RelativeLayout) rootView, classRecyclerview, icBack,
          icStar, ivBg, ivCart, ivComment, ivGoCurrent, ivGoFirst, ivMe, ivMsgToast, ivPlan,
          ivProgressLength, ivProgressState, ivProgressTitle, ivSelBg, ivTeacher, ivTopSel,
          layoutBarview, layoutCart, layoutComment, layoutMe, layoutOperation, layoutPlan,
          layoutProgress, layoutSel, layoutTeacher, layoutTitle, llRefresh, progressBar, rlBack,
          rlStar, tvCart, tvComment, tvMe, tvPlan, tvProgress, tvSel, tvStarCount, tvTeacher,
          tvTitle, tvTotal);
    }
    // id still holds the ID whose lookup failed. For a missing tv_total, getResourceName yields
    // com.evrilix.htsoundpaint:id/tv_total, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
