/*
 * Holds typed references to the views of the fragment_growup layout, so callers can reach each
 * widget through a final field instead of searching by id. The two inflate methods build the view
 * tree from that layout and hand its root to bind. bind looks up every required id under that root
 * in a fixed order, and throws as soon as one is absent, naming the id it was checking. Otherwise
 * it casts the root to ConstraintLayout and passes all found views to the private constructor. The
 * fields never change after construction, and getRoot returns the same root view that bind
 * received.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evrilix.htsoundpaint.R;

/**
 * Only the static factories can produce an instance, because the constructor is private; each
 * field therefore refers to a view that bind actually found in the inflated tree.
 */
public final class FragmentGrowupBinding implements ViewBinding {
  /**
   * Top of the view tree that bind received, cast to ConstraintLayout; it is returned from getRoot
   * and is the view a caller attaches or returns as the fragment's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five fields in this class are RecyclerView lists: this one and the history, plan, recommended
   * plan and time lists further down; adapters and layout managers for them must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView activityRecyclerview;

  /**
   * AppBarLayout is a vertical LinearLayout subclass, so its children stack top to bottom.
   */
  @NonNull
  public final AppBarLayout barLogo;

  /**
   * Seven fields are ConstraintLayout Guideline objects, which are never drawn and take no size on
   * screen; other views constrain their edges to them. Moving a guideline repositions every view
   * that refers to it.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideLeft1;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideRight1;

  @NonNull
  public final Guideline guideTopRight;

  /**
   * Separate list from activityRecyclerview, bound to its own id, so each list can hold different
   * data.
   */
  @NonNull
  public final RecyclerView historyRecyclerview;

  /**
   * ImageView fields give the caller setImageResource and related image methods without a cast.
   */
  @NonNull
  public final ImageView ivBlockBg;

  @NonNull
  public final ImageView ivBookshelf;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivHistoryArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivNotPlan;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivPlanArrow;

  @NonNull
  public final ImageView ivPlanRecommArrow;

  @NonNull
  public final ImageView ivRcvContract;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTimeArrow;

  @NonNull
  public final ImageView ivTop;

  /**
   * Thirteen fields are ConstraintLayout Layer helpers. A Layer refers to other views by id
   * instead of containing them, and the ConstraintHelper base applies its visibility and elevation
   * to those views, so hiding one layer hides its whole group while they stay direct children of
   * the root.
   */
  @NonNull
  public final Layer layerBookshelf;

  @NonNull
  public final Layer layerCollect;

  @NonNull
  public final Layer layerCourse;

  @NonNull
  public final Layer layerGrowPlan;

  @NonNull
  public final Layer layerGrowShow;

  @NonNull
  public final Layer layerHistory;

  @NonNull
  public final Layer layerMedal;

  @NonNull
  public final Layer layerMyPlan;

  @NonNull
  public final Layer layerPlan;

  @NonNull
  public final Layer layerPlanArrow;

  @NonNull
  public final Layer layerRecommPlan;

  @NonNull
  public final Layer layerReport;

  @NonNull
  public final Layer layerTime;

  /**
   * The only RelativeLayout container among the fields; its own children are positioned by
   * RelativeLayout rules, not by the root's constraints.
   */
  @NonNull
  public final RelativeLayout planBlock;

  @NonNull
  public final RecyclerView planRecyclerview;

  @NonNull
  public final RecyclerView recommPlanRecyclerview;

  /**
   * Bound as a plain View, so only View methods such as setLayoutParams or setBackground are
   * available on it without casting.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final RecyclerView timeRecyclerview;

  /**
   * Four text fields (tvClass, tvListen, tvRead, tvStudy) are typed as AppCompatTextView rather
   * than TextView, which gives them the AppCompat text methods such as the auto-size setters; the
   * rest use the framework TextView.
   */
  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLabelBookshelf;

  @NonNull
  public final TextView tvLabelClass;

  @NonNull
  public final TextView tvLabelCollect;

  @NonNull
  public final TextView tvLabelCourse;

  @NonNull
  public final TextView tvLabelDes1;

  @NonNull
  public final TextView tvLabelDes2;

  @NonNull
  public final TextView tvLabelDes3;

  @NonNull
  public final TextView tvLabelListen;

  @NonNull
  public final TextView tvLabelPlan;

  @NonNull
  public final TextView tvLabelRead;

  @NonNull
  public final TextView tvLabelStudy;

  @NonNull
  public final TextView tvLabelTime;

  @NonNull
  public final TextView tvLabelTitle1;

  @NonNull
  public final AppCompatTextView tvListen;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNavPart;

  @NonNull
  public final TextView tvPlanCount;

  @NonNull
  public final AppCompatTextView tvRead;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final AppCompatTextView tvStudy;

  @NonNull
  public final TextView tvTitleRecomm;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit4;

  /**
   * The viewMedalBg, viewReportBg and viewSpace fields are bound as plain View, except viewSpace2,
   * which is typed ImageView.
   */
  @NonNull
  public final View viewMedalBg;

  @NonNull
  public final View viewReportBg;

  @NonNull
  public final View viewSpace1;

  /**
   * Typed ImageView even though it sits with the other viewSpace fields; the field type follows
   * the class the lookup in bind assigns it to, so code treating it as a plain View still works,
   * while image methods are also available.
   */
  @NonNull
  public final ImageView viewSpace2;

  @NonNull
  public final View viewSpace3;

  @NonNull
  public final View viewSpace5;

  /**
   * Takes the root plus one argument per field in declaration order. bind passes them
   * positionally, so reordering parameters of the same type (for example two Guidelines) would
   * swap views silently without any compile error.
   */
  private FragmentGrowupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityRecyclerview, @NonNull AppBarLayout barLogo,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull Guideline guideLeft,
      @NonNull Guideline guideLeft1, @NonNull Guideline guideRight, @NonNull Guideline guideRight1,
      @NonNull Guideline guideTopRight, @NonNull RecyclerView historyRecyclerview,
      @NonNull ImageView ivBlockBg, @NonNull ImageView ivBookshelf, @NonNull ImageView ivCollect,
      @NonNull ImageView ivCourse, @NonNull ImageView ivHistoryArrow, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMedal, @NonNull ImageView ivNotPlan, @NonNull ImageView ivPlan,
      @NonNull ImageView ivPlanArrow, @NonNull ImageView ivPlanRecommArrow,
      @NonNull ImageView ivRcvContract, @NonNull ImageView ivReport, @NonNull ImageView ivTime,
      @NonNull ImageView ivTimeArrow, @NonNull ImageView ivTop, @NonNull Layer layerBookshelf,
      @NonNull Layer layerCollect, @NonNull Layer layerCourse, @NonNull Layer layerGrowPlan,
      @NonNull Layer layerGrowShow, @NonNull Layer layerHistory, @NonNull Layer layerMedal,
      @NonNull Layer layerMyPlan, @NonNull Layer layerPlan, @NonNull Layer layerPlanArrow,
      @NonNull Layer layerRecommPlan, @NonNull Layer layerReport, @NonNull Layer layerTime,
      @NonNull RelativeLayout planBlock, @NonNull RecyclerView planRecyclerview,
      @NonNull RecyclerView recommPlanRecyclerview, @NonNull View statusBar,
      @NonNull RecyclerView timeRecyclerview, @NonNull AppCompatTextView tvClass,
      @NonNull TextView tvHistory, @NonNull TextView tvLabelBookshelf,
      @NonNull TextView tvLabelClass, @NonNull TextView tvLabelCollect,
      @NonNull TextView tvLabelCourse, @NonNull TextView tvLabelDes1, @NonNull TextView tvLabelDes2,
      @NonNull TextView tvLabelDes3, @NonNull TextView tvLabelListen, @NonNull TextView tvLabelPlan,
      @NonNull TextView tvLabelRead, @NonNull TextView tvLabelStudy, @NonNull TextView tvLabelTime,
      @NonNull TextView tvLabelTitle1, @NonNull AppCompatTextView tvListen,
      @NonNull TextView tvMedal, @NonNull TextView tvName, @NonNull TextView tvNavPart,
      @NonNull TextView tvPlanCount, @NonNull AppCompatTextView tvRead, @NonNull TextView tvReport,
      @NonNull AppCompatTextView tvStudy, @NonNull TextView tvTitleRecomm,
      @NonNull TextView tvUnit1, @NonNull TextView tvUnit2, @NonNull TextView tvUnit3,
      @NonNull TextView tvUnit4, @NonNull View viewMedalBg, @NonNull View viewReportBg,
      @NonNull View viewSpace1, @NonNull ImageView viewSpace2, @NonNull View viewSpace3,
      @NonNull View viewSpace5) {
    // Plain field assignment; no argument is checked here, because bind returns early with an
    // exception before calling this if any lookup fails.
    this.rootView = rootView;
    this.activityRecyclerview = activityRecyclerview;
    this.barLogo = barLogo;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guideLeft = guideLeft;
    this.guideLeft1 = guideLeft1;
    this.guideRight = guideRight;
    this.guideRight1 = guideRight1;
    this.guideTopRight = guideTopRight;
    this.historyRecyclerview = historyRecyclerview;
    this.ivBlockBg = ivBlockBg;
    this.ivBookshelf = ivBookshelf;
    this.ivCollect = ivCollect;
    this.ivCourse = ivCourse;
    this.ivHistoryArrow = ivHistoryArrow;
    this.ivLogo = ivLogo;
    this.ivMedal = ivMedal;
    this.ivNotPlan = ivNotPlan;
    this.ivPlan = ivPlan;
    this.ivPlanArrow = ivPlanArrow;
    this.ivPlanRecommArrow = ivPlanRecommArrow;
    this.ivRcvContract = ivRcvContract;
    this.ivReport = ivReport;
    this.ivTime = ivTime;
    this.ivTimeArrow = ivTimeArrow;
    this.ivTop = ivTop;
    this.layerBookshelf = layerBookshelf;
    this.layerCollect = layerCollect;
    this.layerCourse = layerCourse;
    this.layerGrowPlan = layerGrowPlan;
    this.layerGrowShow = layerGrowShow;
    this.layerHistory = layerHistory;
    this.layerMedal = layerMedal;
    this.layerMyPlan = layerMyPlan;
    this.layerPlan = layerPlan;
    this.layerPlanArrow = layerPlanArrow;
    this.layerRecommPlan = layerRecommPlan;
    this.layerReport = layerReport;
    this.layerTime = layerTime;
    this.planBlock = planBlock;
    this.planRecyclerview = planRecyclerview;
    this.recommPlanRecyclerview = recommPlanRecyclerview;
    this.statusBar = statusBar;
    this.timeRecyclerview = timeRecyclerview;
    this.tvClass = tvClass;
    this.tvHistory = tvHistory;
    this.tvLabelBookshelf = tvLabelBookshelf;
    this.tvLabelClass = tvLabelClass;
    this.tvLabelCollect = tvLabelCollect;
    this.tvLabelCourse = tvLabelCourse;
    this.tvLabelDes1 = tvLabelDes1;
    this.tvLabelDes2 = tvLabelDes2;
    this.tvLabelDes3 = tvLabelDes3;
    this.tvLabelListen = tvLabelListen;
    this.tvLabelPlan = tvLabelPlan;
    this.tvLabelRead = tvLabelRead;
    this.tvLabelStudy = tvLabelStudy;
    this.tvLabelTime = tvLabelTime;
    this.tvLabelTitle1 = tvLabelTitle1;
    this.tvListen = tvListen;
    this.tvMedal = tvMedal;
    this.tvName = tvName;
    this.tvNavPart = tvNavPart;
    this.tvPlanCount = tvPlanCount;
    this.tvRead = tvRead;
    this.tvReport = tvReport;
    this.tvStudy = tvStudy;
    this.tvTitleRecomm = tvTitleRecomm;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.viewMedalBg = viewMedalBg;
    this.viewReportBg = viewReportBg;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpace5 = viewSpace5;
  }

  /**
   * Satisfies the ViewBinding contract with the narrower ConstraintLayout type, so callers get
   * ConstraintLayout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that creates a detached tree. With a null parent, LayoutInflater has no
   * parent to build LayoutParams from, so the root's layout_ attributes in the XML are not turned
   * into LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static FragmentGrowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is used to build LayoutParams for the root even if attachToParent
   * is false, which is the usual choice inside Fragment.onCreateView because the fragment attaches
   * the view itself.
   */
  @NonNull
  public static FragmentGrowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the layout's own root rather
    // than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_growup, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent the addView call below
    // throws NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so it finds the same views whether or not root was just added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a root that has already been inflated elsewhere, for example the view a Fragment
   * passes to onViewCreated, and resolves every required child under it. It returns only when all
   * lookups succeed; otherwise it throws, so a caller never gets an instance with some views
   * unbound.
   */
  @NonNull
  public static FragmentGrowupBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block and updated before each lookup, so after a break it still
    // holds the id that failed and the error message can name it.
    int id;
    // The labelled block acts as a single exit for every failed lookup: each null check breaks
    // here, skips the remaining lookups and the constructor call, and continues at the error code
    // after the block.
    missingId: {
      // Lookups run in field declaration order, so only the first missing id is reported. For
      // example, if both iv_logo and tv_name were absent, the loop would stop at iv_logo and
      // tv_name would never be checked.
      id = R.id.activity_recyclerview;
      // findChildViewById is generic, and its result type comes from the local variable. A view
      // with this id but of a different class fails with ClassCastException at this assignment
      // instead of taking the missing-id path.
      RecyclerView activityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is not present under rootView, for instance when a different
      // layout or an alternate resource variant lacks this view.
      if (activityRecyclerview == null) {
        break missingId;
      }

      id = R.id.bar_logo;
      AppBarLayout barLogo = ViewBindings.findChildViewById(rootView, id);
      if (barLogo == null) {
        break missingId;
      }

      // Guidelines are checked like any other view, so a layout variant that drops a guideline
      // also fails binding, even though the guideline is never drawn.
      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_left1;
      Guideline guideLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft1 == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_right1;
      Guideline guideRight1 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight1 == null) {
        break missingId;
      }

      id = R.id.guide_top_right;
      Guideline guideTopRight = ViewBindings.findChildViewById(rootView, id);
      if (guideTopRight == null) {
        break missingId;
      }

      id = R.id.history_recyclerview;
      RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerview == null) {
        break missingId;
      }

      // Image lookups follow the same pattern: assign id first, then search, then break on null.
      id = R.id.iv_block_bg;
      ImageView ivBlockBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockBg == null) {
        break missingId;
      }

      id = R.id.iv_bookshelf;
      ImageView ivBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (ivBookshelf == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_course;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.iv_history_arrow;
      ImageView ivHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_not_plan;
      ImageView ivNotPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivNotPlan == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.iv_plan_arrow;
      ImageView ivPlanArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanArrow == null) {
        break missingId;
      }

      id = R.id.iv_plan_recomm_arrow;
      ImageView ivPlanRecommArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanRecommArrow == null) {
        break missingId;
      }

      id = R.id.iv_rcv_contract;
      ImageView ivRcvContract = ViewBindings.findChildViewById(rootView, id);
      if (ivRcvContract == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_time_arrow;
      ImageView ivTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // Layer helpers are views in the hierarchy and are found by id like widgets. Their
      // referenced views are resolved by ConstraintLayout itself, not here.
      id = R.id.layer_bookshelf;
      Layer layerBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (layerBookshelf == null) {
        break missingId;
      }

      id = R.id.layer_collect;
      Layer layerCollect = ViewBindings.findChildViewById(rootView, id);
      if (layerCollect == null) {
        break missingId;
      }

      id = R.id.layer_course;
      Layer layerCourse = ViewBindings.findChildViewById(rootView, id);
      if (layerCourse == null) {
        break missingId;
      }

      id = R.id.layer_grow_plan;
      Layer layerGrowPlan = ViewBindings.findChildViewById(rootView, id);
      if (layerGrowPlan == null) {
        break missingId;
      }

      id = R.id.layer_grow_show;
      Layer layerGrowShow = ViewBindings.findChildViewById(rootView, id);
      if (layerGrowShow == null) {
        break missingId;
      }

      id = R.id.layer_history;
      Layer layerHistory = ViewBindings.findChildViewById(rootView, id);
      if (layerHistory == null) {
        break missingId;
      }

      id = R.id.layer_medal;
      Layer layerMedal = ViewBindings.findChildViewById(rootView, id);
      if (layerMedal == null) {
        break missingId;
      }

      id = R.id.layer_my_plan;
      Layer layerMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (layerMyPlan == null) {
        break missingId;
      }

      id = R.id.layer_plan;
      Layer layerPlan = ViewBindings.findChildViewById(rootView, id);
      if (layerPlan == null) {
        break missingId;
      }

      id = R.id.layer_plan_arrow;
      Layer layerPlanArrow = ViewBindings.findChildViewById(rootView, id);
      if (layerPlanArrow == null) {
        break missingId;
      }

      id = R.id.layer_recomm_plan;
      Layer layerRecommPlan = ViewBindings.findChildViewById(rootView, id);
      if (layerRecommPlan == null) {
        break missingId;
      }

      id = R.id.layer_report;
      Layer layerReport = ViewBindings.findChildViewById(rootView, id);
      if (layerReport == null) {
        break missingId;
      }

      id = R.id.layer_time;
      Layer layerTime = ViewBindings.findChildViewById(rootView, id);
      if (layerTime == null) {
        break missingId;
      }

      // The RelativeLayout is found by searching under rootView, so it may sit at any depth
      // beneath the root.
      id = R.id.plan_block;
      RelativeLayout planBlock = ViewBindings.findChildViewById(rootView, id);
      if (planBlock == null) {
        break missingId;
      }

      id = R.id.plan_recyclerview;
      RecyclerView planRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerview == null) {
        break missingId;
      }

      id = R.id.recomm_plan_recyclerview;
      RecyclerView recommPlanRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recommPlanRecyclerview == null) {
        break missingId;
      }

      // Declared as View, so any view class with this id satisfies the lookup and no cast can fail
      // here.
      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.time_recyclerview;
      RecyclerView timeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerview == null) {
        break missingId;
      }

      // Requires the view with this id to be an AppCompatTextView or a subclass; a plain TextView
      // with this id would throw ClassCastException at the assignment.
      id = R.id.tv_class;
      AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_label_bookshelf;
      TextView tvLabelBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBookshelf == null) {
        break missingId;
      }

      id = R.id.tv_label_class;
      TextView tvLabelClass = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelClass == null) {
        break missingId;
      }

      id = R.id.tv_label_collect;
      TextView tvLabelCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCollect == null) {
        break missingId;
      }

      id = R.id.tv_label_course;
      TextView tvLabelCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCourse == null) {
        break missingId;
      }

      id = R.id.tv_label_des1;
      TextView tvLabelDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDes1 == null) {
        break missingId;
      }

      id = R.id.tv_label_des2;
      TextView tvLabelDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDes2 == null) {
        break missingId;
      }

      id = R.id.tv_label_des3;
      TextView tvLabelDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDes3 == null) {
        break missingId;
      }

      id = R.id.tv_label_listen;
      TextView tvLabelListen = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelListen == null) {
        break missingId;
      }

      id = R.id.tv_label_plan;
      TextView tvLabelPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPlan == null) {
        break missingId;
      }

      id = R.id.tv_label_read;
      TextView tvLabelRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRead == null) {
        break missingId;
      }

      id = R.id.tv_label_study;
      TextView tvLabelStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStudy == null) {
        break missingId;
      }

      id = R.id.tv_label_time;
      TextView tvLabelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTime == null) {
        break missingId;
      }

      id = R.id.tv_label_title1;
      TextView tvLabelTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle1 == null) {
        break missingId;
      }

      // Same AppCompatTextView requirement as tv_class; tv_read and tv_study below also need it.
      id = R.id.tv_listen;
      AppCompatTextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nav_part;
      TextView tvNavPart = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPart == null) {
        break missingId;
      }

      id = R.id.tv_plan_count;
      TextView tvPlanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCount == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AppCompatTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_study;
      AppCompatTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_title_recomm;
      TextView tvTitleRecomm = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecomm == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit3;
      TextView tvUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_unit4;
      TextView tvUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit4 == null) {
        break missingId;
      }

      id = R.id.view_medal_bg;
      View viewMedalBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalBg == null) {
        break missingId;
      }

      id = R.id.view_report_bg;
      View viewReportBg = ViewBindings.findChildViewById(rootView, id);
      if (viewReportBg == null) {
        break missingId;
      }

      id = R.id.view_space1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      // Assigned to an ImageView, so the view with id view_space2 must be an ImageView or a
      // subclass, unlike its neighbours, which accept any View.
      id = R.id.view_space2;
      ImageView viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below proves every required id was found.
      id = R.id.view_space5;
      View viewSpace5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace5 == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; a root of any other class throws
      // ClassCastException here, after all child lookups have already passed. Arguments are passed
      // in constructor parameter order.
      return new FragmentGrowupBinding((ConstraintLayout) rootView, activityRecyclerview, barLogo,
          guide1, guide2, guideLeft, guideLeft1, guideRight, guideRight1, guideTopRight,
          historyRecyclerview, ivBlockBg, ivBookshelf, ivCollect, ivCourse, ivHistoryArrow, ivLogo,
          ivMedal, ivNotPlan, ivPlan, ivPlanArrow, ivPlanRecommArrow, ivRcvContract, ivReport,
          ivTime, ivTimeArrow, ivTop, layerBookshelf, layerCollect, layerCourse, layerGrowPlan,
          layerGrowShow, layerHistory, layerMedal, layerMyPlan, layerPlan, layerPlanArrow,
          layerRecommPlan, layerReport, layerTime, planBlock, planRecyclerview,
          recommPlanRecyclerview, statusBar, timeRecyclerview, tvClass, tvHistory,
          tvLabelBookshelf, tvLabelClass, tvLabelCollect, tvLabelCourse, tvLabelDes1,
          tvLabelDes2, tvLabelDes3, tvLabelListen, tvLabelPlan, tvLabelRead, tvLabelStudy,
          tvLabelTime, tvLabelTitle1, tvListen, tvMedal, tvName, tvNavPart, tvPlanCount, tvRead,
          tvReport, tvStudy, tvTitleRecomm, tvUnit1, tvUnit2, tvUnit3, tvUnit4, viewMedalBg,
          viewReportBg, viewSpace1, viewSpace2, viewSpace3, viewSpace5);
    }
    // Reached only through a break, and id then holds the failing id. getResourceName turns it
    // into a readable name of the form package:id/entry, e.g. R.id.iv_logo becomes a name ending
    // in id/iv_logo; an id with no resource entry would make this call itself throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as NullPointerException, so callers catching that type see binding
    // failures as well as ordinary null dereferences; the message carries only the first missing
    // id found by the ordered lookups above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
