/*
 * Wraps the activity_event_manage layout, whose root is a LinearLayout, in typed references to 27
 * child views: guidelines, two Layer helpers, a RecyclerView inside a RelativeLayout, text views
 * for labels and counts, and plain block and divider views. inflate creates the tree and delegates
 * to bind. bind checks the ids one by one in field order and throws on the first missing one.
 * Unlike some layouts, every child here is required, so once construction succeeds no field is
 * null and callers need no null checks.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEventManageBinding implements ViewBinding {
  /**
   * The LinearLayout root, held privately and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * guideLeft, guideLeftRcv, guideRight, guideRightRcv and guideTop are all required Guideline
   * lookups; a view with a matching id but another class fails with ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideLeftRcv;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideRightRcv;

  /**
   * Typed as plain View, not Guideline, so bind accepts any view class with the guide_table_top
   * id. Code that needs Guideline methods on it would have to cast.
   */
  @NonNull
  public final View guideTableTop;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivShowImg;

  /**
   * ConstraintLayout Layer helpers; bind requires both to be present.
   */
  @NonNull
  public final Layer layerNotData;

  @NonNull
  public final Layer layerTable;

  @NonNull
  public final RelativeLayout layoutRcv;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * tvDes and the tv* fields below are each required TextView lookups.
   */
  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLabelComment;

  @NonNull
  public final TextView tvLabelMonth;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelStay;

  @NonNull
  public final TextView tvLabelToday;

  @NonNull
  public final TextView tvLabelTotal;

  @NonNull
  public final TextView tvMonthCount;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewBlockMonth;

  @NonNull
  public final View viewBlockRcv;

  @NonNull
  public final View viewBlockToday;

  @NonNull
  public final View viewBlockTotal;

  @NonNull
  public final View viewDivider;

  /**
   * Takes the root and all 27 children in field order and only stores them; validation has already
   * happened in bind, which is the only caller.
   */
  private ActivityEventManageBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideLeftRcv, @NonNull Guideline guideRight,
      @NonNull Guideline guideRightRcv, @NonNull View guideTableTop, @NonNull Guideline guideTop,
      @NonNull ImageView ivShowImg, @NonNull Layer layerNotData, @NonNull Layer layerTable,
      @NonNull RelativeLayout layoutRcv, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvDes, @NonNull TextView tvLabelComment, @NonNull TextView tvLabelMonth,
      @NonNull TextView tvLabelName, @NonNull TextView tvLabelStay, @NonNull TextView tvLabelToday,
      @NonNull TextView tvLabelTotal, @NonNull TextView tvMonthCount, @NonNull TextView tvTodayCount,
      @NonNull TextView tvTotal, @NonNull View view1, @NonNull View viewBlockMonth,
      @NonNull View viewBlockRcv, @NonNull View viewBlockToday, @NonNull View viewBlockTotal,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideLeftRcv = guideLeftRcv;
    this.guideRight = guideRight;
    this.guideRightRcv = guideRightRcv;
    this.guideTableTop = guideTableTop;
    this.guideTop = guideTop;
    this.ivShowImg = ivShowImg;
    this.layerNotData = layerNotData;
    this.layerTable = layerTable;
    this.layoutRcv = layoutRcv;
    this.recyclerview = recyclerview;
    this.tvDes = tvDes;
    this.tvLabelComment = tvLabelComment;
    this.tvLabelMonth = tvLabelMonth;
    this.tvLabelName = tvLabelName;
    this.tvLabelStay = tvLabelStay;
    this.tvLabelToday = tvLabelToday;
    this.tvLabelTotal = tvLabelTotal;
    this.tvMonthCount = tvMonthCount;
    this.tvTodayCount = tvTodayCount;
    this.tvTotal = tvTotal;
    this.view1 = view1;
    this.viewBlockMonth = viewBlockMonth;
    this.viewBlockRcv = viewBlockRcv;
    this.viewBlockToday = viewBlockToday;
    this.viewBlockTotal = viewBlockTotal;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so it never attaches; attaching happens through addView only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_event_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block acts as a single exit for all 27 checks: each sets id, then breaks if the
    // lookup returned null, so the code after the block always sees the id of the failing view.
    missingId: {
      // The target type comes from the assignment, because findChildViewById is generic. A view
      // found under this id but of another class fails at this assignment with ClassCastException.
      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_left_rcv;
      Guideline guideLeftRcv = ViewBindings.findChildViewById(rootView, id);
      if (guideLeftRcv == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_right_rcv;
      Guideline guideRightRcv = ViewBindings.findChildViewById(rootView, id);
      if (guideRightRcv == null) {
        break missingId;
      }

      // Only the id is checked here, since the variable is a plain View.
      id = R.id.guide_table_top;
      View guideTableTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTableTop == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.iv_show_img;
      ImageView ivShowImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImg == null) {
        break missingId;
      }

      id = R.id.layer_not_data;
      // A Layer is looked up by id like an ordinary view and must exist like the rest.
      Layer layerNotData = ViewBindings.findChildViewById(rootView, id);
      if (layerNotData == null) {
        break missingId;
      }

      id = R.id.layer_table;
      Layer layerTable = ViewBindings.findChildViewById(rootView, id);
      if (layerTable == null) {
        break missingId;
      }

      id = R.id.layout_rcv;
      RelativeLayout layoutRcv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_label_comment;
      TextView tvLabelComment = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelComment == null) {
        break missingId;
      }

      id = R.id.tv_label_month;
      TextView tvLabelMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMonth == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_stay;
      TextView tvLabelStay = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStay == null) {
        break missingId;
      }

      id = R.id.tv_label_today;
      TextView tvLabelToday = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelToday == null) {
        break missingId;
      }

      id = R.id.tv_label_total;
      TextView tvLabelTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotal == null) {
        break missingId;
      }

      id = R.id.tv_month_count;
      TextView tvMonthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCount == null) {
        break missingId;
      }

      id = R.id.tv_today_count;
      TextView tvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCount == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_block_month;
      View viewBlockMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockMonth == null) {
        break missingId;
      }

      id = R.id.view_block_rcv;
      View viewBlockRcv = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockRcv == null) {
        break missingId;
      }

      id = R.id.view_block_today;
      View viewBlockToday = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockToday == null) {
        break missingId;
      }

      id = R.id.view_block_total;
      View viewBlockTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockTotal == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after every one of the 27 lookups succeeded. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEventManageBinding((LinearLayout) rootView, guideLeft, guideLeftRcv,
          guideRight, guideRightRcv, guideTableTop, guideTop, ivShowImg, layerNotData, layerTable,
          layoutRcv, recyclerview, tvDes, tvLabelComment, tvLabelMonth, tvLabelName, tvLabelStay,
          tvLabelToday, tvLabelTotal, tvMonthCount, tvTodayCount, tvTotal, view1, viewBlockMonth,
          viewBlockRcv, viewBlockToday, viewBlockTotal, viewDivider);
    }
    // Builds the exception message from the resource name of whichever id was stored last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
