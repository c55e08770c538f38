/*
 * Holds typed references to the views of the fragment_growup_pad layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required child by id in a fixed order, stops at the first one that is
 * absent, and otherwise passes all of them to the private constructor. The constructor only copies
 * the found views into final fields, so after a successful bind no field is null. getRoot returns
 * the ConstraintLayout that every reference was found under. A layout that lacks any listed id, or
 * whose root is not a ConstraintLayout, makes bind throw instead of returning.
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

import com.evrilix.htsoundpaint.R;

/**
 * Implements ViewBinding by returning, from getRoot, the ConstraintLayout passed to the
 * constructor. Because that constructor is private, instances come only from bind, directly or
 * through inflate.
 */
public final class FragmentGrowupPadBinding implements ViewBinding {
  /**
   * Each public field below is final and is set once by the constructor, from a view that bind has
   * already checked for null. A caller can therefore read the fields without null checks for as
   * long as it keeps this object. The fields are references into the tree rooted at getRoot, so
   * setting text, images or visibility through one of them changes that view in place.
   */
  @NonNull
  public final RecyclerView activityRecyclerview;

  @NonNull
  public final RecyclerView bookshelfRecyclerview;

  /**
   * The Guideline fields from here through guideTopSpace2 are ConstraintLayout guidelines:
   * reference lines that draw nothing and that other views are constrained to. Moving one through
   * its field, for example with setGuidelinePercent or setGuidelineBegin, shifts every view
   * anchored to it.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideContainerLeft;

  @NonNull
  public final Guideline guideContainerRight;

  @NonNull
  public final Guideline guideLeft1;

  @NonNull
  public final Guideline guideLeft2;

  @NonNull
  public final Guideline guideRight1;

  @NonNull
  public final Guideline guideRight2;

  @NonNull
  public final Guideline guideTopBlock;

  @NonNull
  public final Guideline guideTopRight;

  @NonNull
  public final Guideline guideTopSpace1;

  @NonNull
  public final Guideline guideTopSpace2;

  /**
   * This class never gives any RecyclerView field an adapter or a layout manager. The caller has
   * to set both before the list shows items.
   */
  @NonNull
  public final RecyclerView historyRecyclerview;

  @NonNull
  public final ImageView ivBookshelf;

  @NonNull
  public final ImageView ivBookshelfArrow;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivDivider1;

  @NonNull
  public final ImageView ivDivider2;

  @NonNull
  public final ImageView ivDivider3;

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
   * The Layer fields are ConstraintLayout helpers, each referencing a group of other views in this
   * layout. Rotation, scale and translation set on a Layer are applied to the views it references,
   * not kept on the Layer alone.
   */
  @NonNull
  public final Layer layerBookshelf;

  @NonNull
  public final Layer layerBookshelfList;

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
   * planBlock is the only field typed RelativeLayout. The view with id plan_block must be a
   * RelativeLayout or a subclass of it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout planBlock;

  @NonNull
  public final RecyclerView planRecyclerview;

  @NonNull
  public final RecyclerView recommPlanRecyclerview;

  @NonNull
  public final RecyclerView timeRecyclerview;

  @NonNull
  public final TextView tvBookshelf;

  /**
   * tvClass, tvListen, tvRead and tvStudy are typed AppCompatTextView, while the other text fields
   * are TextView. If the layout element for any of these four stops being an AppCompatTextView
   * without the field type changing too, bind fails at that assignment.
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
   * viewContainerBg, viewMedalBg, viewReportBg, viewSpace3 and viewSpace6 are plain View. Only
   * View methods are reachable through them without a cast, and their lookups accept a view of any
   * class.
   */
  @NonNull
  public final View viewContainerBg;

  @NonNull
  public final View viewMedalBg;

  @NonNull
  public final View viewReportBg;

  /**
   * viewSpace2, viewSpace4, viewSpace5 and viewSpace7 are typed ImageView even though the
   * odd-numbered and even-numbered neighbours differ. Image methods are available on these
   * directly, and the layout must keep them as ImageView or a subclass.
   */
  @NonNull
  public final ImageView viewSpace2;

  @NonNull
  public final View viewSpace3;

  @NonNull
  public final ImageView viewSpace4;

  @NonNull
  public final ImageView viewSpace5;

  @NonNull
  public final View viewSpace6;

  @NonNull
  public final ImageView viewSpace7;

  /**
   * Reached only from bind, which passes each view after confirming it is not null. The parameters
   * follow field declaration order, with rootView first. Many neighbouring parameters share a
   * type, so swapping two of them still compiles but stores each view in the other's field.
   */
  private FragmentGrowupPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityRecyclerview, @NonNull RecyclerView bookshelfRecyclerview,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull Guideline guideCenter,
      @NonNull Guideline guideContainerLeft, @NonNull Guideline guideContainerRight,
      @NonNull Guideline guideLeft1, @NonNull Guideline guideLeft2, @NonNull Guideline guideRight1,
      @NonNull Guideline guideRight2, @NonNull Guideline guideTopBlock,
      @NonNull Guideline guideTopRight, @NonNull Guideline guideTopSpace1,
      @NonNull Guideline guideTopSpace2, @NonNull RecyclerView historyRecyclerview,
      @NonNull ImageView ivBookshelf, @NonNull ImageView ivBookshelfArrow,
      @NonNull ImageView ivCollect, @NonNull ImageView ivCourse, @NonNull ImageView ivDivider1,
      @NonNull ImageView ivDivider2, @NonNull ImageView ivDivider3,
      @NonNull ImageView ivHistoryArrow, @NonNull ImageView ivLogo, @NonNull ImageView ivMedal,
      @NonNull ImageView ivNotPlan, @NonNull ImageView ivPlan, @NonNull ImageView ivPlanArrow,
      @NonNull ImageView ivPlanRecommArrow, @NonNull ImageView ivRcvContract,
      @NonNull ImageView ivReport, @NonNull ImageView ivTime, @NonNull ImageView ivTimeArrow,
      @NonNull ImageView ivTop, @NonNull Layer layerBookshelf, @NonNull Layer layerBookshelfList,
      @NonNull Layer layerCollect, @NonNull Layer layerCourse, @NonNull Layer layerGrowPlan,
      @NonNull Layer layerGrowShow, @NonNull Layer layerHistory, @NonNull Layer layerMedal,
      @NonNull Layer layerMyPlan, @NonNull Layer layerPlan, @NonNull Layer layerPlanArrow,
      @NonNull Layer layerRecommPlan, @NonNull Layer layerReport, @NonNull Layer layerTime,
      @NonNull RelativeLayout planBlock, @NonNull RecyclerView planRecyclerview,
      @NonNull RecyclerView recommPlanRecyclerview, @NonNull RecyclerView timeRecyclerview,
      @NonNull TextView tvBookshelf, @NonNull AppCompatTextView tvClass, @NonNull TextView tvHistory,
      @NonNull TextView tvLabelBookshelf, @NonNull TextView tvLabelClass,
      @NonNull TextView tvLabelCollect, @NonNull TextView tvLabelCourse,
      @NonNull TextView tvLabelDes1, @NonNull TextView tvLabelDes2, @NonNull TextView tvLabelDes3,
      @NonNull TextView tvLabelListen, @NonNull TextView tvLabelPlan,
      @NonNull TextView tvLabelRead, @NonNull TextView tvLabelStudy, @NonNull TextView tvLabelTime,
      @NonNull TextView tvLabelTitle1, @NonNull AppCompatTextView tvListen, @NonNull TextView tvMedal,
      @NonNull TextView tvName, @NonNull TextView tvNavPart, @NonNull TextView tvPlanCount,
      @NonNull AppCompatTextView tvRead, @NonNull TextView tvReport,
      @NonNull AppCompatTextView tvStudy, @NonNull TextView tvTitleRecomm,
      @NonNull TextView tvUnit1, @NonNull TextView tvUnit2, @NonNull TextView tvUnit3,
      @NonNull TextView tvUnit4, @NonNull View viewContainerBg, @NonNull View viewMedalBg,
      @NonNull View viewReportBg, @NonNull ImageView viewSpace2, @NonNull View viewSpace3,
      @NonNull ImageView viewSpace4, @NonNull ImageView viewSpace5, @NonNull View viewSpace6,
      @NonNull ImageView viewSpace7) {
    // rootView is declared further down, after getRoot; the position of a field declaration does
    // not affect this assignment. None of these assignments reads another field, so their order
    // has no effect.
    this.rootView = rootView;
    this.activityRecyclerview = activityRecyclerview;
    this.bookshelfRecyclerview = bookshelfRecyclerview;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guideCenter = guideCenter;
    this.guideContainerLeft = guideContainerLeft;
    this.guideContainerRight = guideContainerRight;
    this.guideLeft1 = guideLeft1;
    this.guideLeft2 = guideLeft2;
    this.guideRight1 = guideRight1;
    this.guideRight2 = guideRight2;
    this.guideTopBlock = guideTopBlock;
    this.guideTopRight = guideTopRight;
    this.guideTopSpace1 = guideTopSpace1;
    this.guideTopSpace2 = guideTopSpace2;
    this.historyRecyclerview = historyRecyclerview;
    this.ivBookshelf = ivBookshelf;
    this.ivBookshelfArrow = ivBookshelfArrow;
    this.ivCollect = ivCollect;
    this.ivCourse = ivCourse;
    this.ivDivider1 = ivDivider1;
    this.ivDivider2 = ivDivider2;
    this.ivDivider3 = ivDivider3;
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
    this.layerBookshelfList = layerBookshelfList;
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
    this.timeRecyclerview = timeRecyclerview;
    this.tvBookshelf = tvBookshelf;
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
    this.viewContainerBg = viewContainerBg;
    this.viewMedalBg = viewMedalBg;
    this.viewReportBg = viewReportBg;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpace4 = viewSpace4;
    this.viewSpace5 = viewSpace5;
    this.viewSpace6 = viewSpace6;
    this.viewSpace7 = viewSpace7;
  }

  /**
   * Returns ConstraintLayout rather than the View that ViewBinding declares, a covariant override,
   * so callers get ConstraintLayout methods without casting. The result is the same object that
   * bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Kept private and exposed only through getRoot. It is the tree in which every public field was
   * looked up.
   */
  private final ConstraintLayout rootView;

  /**
   * Shorthand for the three-argument overload with no parent and no attachment. The returned root
   * belongs to no hierarchy until the caller adds it to a container.
   */
  @NonNull
  public static FragmentGrowupPadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters for
    // the root, so the root is returned without them.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With a null parent and
   * attachToParent true, the addView call below throws NullPointerException.
   */
  @NonNull
  public static FragmentGrowupPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag, even when attachment is requested. With
    // true, LayoutInflater returns the parent instead of the inflated root, and bind would then
    // search from the parent and try to cast it to ConstraintLayout. Passing the parent still lets
    // the inflater build layout parameters for the root from it.
    View root = inflater.inflate(R.layout.fragment_growup_pad, parent, false);
    if (attachToParent) {
      // Attaches the root only after inflation, so it is added with the layout parameters derived
      // from parent on the line above. This runs before bind, so if a required view is missing,
      // the root is already inside parent when bind throws.
      parent.addView(root);
    }
    // Delegates every lookup to bind, so both inflate paths and direct bind calls share the same
    // checks and the same exception.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate, as long as it is a
   * ConstraintLayout and its tree holds every listed id. Lookups run in field order and the first
   * absent id ends the search. If two ids are missing, only the earlier one in this sequence is
   * reported.
   */
  @NonNull
  public static FragmentGrowupPadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed check leave with break. That skips the constructor call at
    // the end and falls through to the throw, with id still holding the id that failed. Example:
    // if iv_logo is absent, the checks from activity_recyclerview through iv_history_arrow pass,
    // id becomes R.id.iv_logo, the lookup returns null, and the break leads to the exception
    // naming that id.
    missingId: {
      id = R.id.activity_recyclerview;
      // findChildViewById returns its result typed by the variable it is assigned to. A view whose
      // real class does not fit the declared type therefore fails with ClassCastException on this
      // assignment, before the null check is reached.
      RecyclerView activityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView. The break exits before
      // any later id is examined, so later local variables are never assigned.
      if (activityRecyclerview == null) {
        break missingId;
      }

      id = R.id.bookshelf_recyclerview;
      RecyclerView bookshelfRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfRecyclerview == null) {
        break missingId;
      }

      // Guidelines are required just like visible views. Removing one from the layout makes bind
      // throw even though it draws nothing.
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

      id = R.id.guide_center;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.guide_container_left;
      Guideline guideContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideContainerLeft == null) {
        break missingId;
      }

      id = R.id.guide_container_right;
      Guideline guideContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (guideContainerRight == null) {
        break missingId;
      }

      id = R.id.guide_left1;
      Guideline guideLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft1 == null) {
        break missingId;
      }

      id = R.id.guide_left2;
      Guideline guideLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft2 == null) {
        break missingId;
      }

      id = R.id.guide_right1;
      Guideline guideRight1 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight1 == null) {
        break missingId;
      }

      id = R.id.guide_right2;
      Guideline guideRight2 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight2 == null) {
        break missingId;
      }

      id = R.id.guide_top_block;
      Guideline guideTopBlock = ViewBindings.findChildViewById(rootView, id);
      if (guideTopBlock == null) {
        break missingId;
      }

      id = R.id.guide_top_right;
      Guideline guideTopRight = ViewBindings.findChildViewById(rootView, id);
      if (guideTopRight == null) {
        break missingId;
      }

      id = R.id.guide_top_space1;
      Guideline guideTopSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (guideTopSpace1 == null) {
        break missingId;
      }

      id = R.id.guide_top_space2;
      Guideline guideTopSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (guideTopSpace2 == null) {
        break missingId;
      }

      id = R.id.history_recyclerview;
      RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_bookshelf;
      ImageView ivBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (ivBookshelf == null) {
        break missingId;
      }

      id = R.id.iv_bookshelf_arrow;
      ImageView ivBookshelfArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBookshelfArrow == null) {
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

      id = R.id.iv_divider1;
      ImageView ivDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider1 == null) {
        break missingId;
      }

      id = R.id.iv_divider2;
      ImageView ivDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider2 == null) {
        break missingId;
      }

      id = R.id.iv_divider3;
      ImageView ivDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider3 == null) {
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

      id = R.id.layer_bookshelf;
      // Layer helpers are required too. A layout that drops a Layer fails here even if the views
      // it referenced are still present.
      Layer layerBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (layerBookshelf == null) {
        break missingId;
      }

      id = R.id.layer_bookshelf_list;
      Layer layerBookshelfList = ViewBindings.findChildViewById(rootView, id);
      if (layerBookshelfList == null) {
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

      id = R.id.plan_block;
      // Like the other lookups, this checks the id only; the RelativeLayout requirement is
      // enforced by the cast on assignment.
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

      id = R.id.time_recyclerview;
      RecyclerView timeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_bookshelf;
      TextView tvBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvBookshelf == null) {
        break missingId;
      }

      id = R.id.tv_class;
      // Here the assignment needs an AppCompatTextView, so a plain TextView under tv_class fails
      // with ClassCastException rather than the missing-view exception below.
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

      id = R.id.view_container_bg;
      // This lookup accepts any View subclass, so it can fail only because the id is absent, never
      // because of the view's type.
      View viewContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBg == null) {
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

      id = R.id.view_space2;
      // view_space2 must be an ImageView, unlike view_space3 below, which accepts any View.
      ImageView viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      id = R.id.view_space4;
      ImageView viewSpace4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace4 == null) {
        break missingId;
      }

      id = R.id.view_space5;
      ImageView viewSpace5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace5 == null) {
        break missingId;
      }

      id = R.id.view_space6;
      View viewSpace6 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace6 == null) {
        break missingId;
      }

      id = R.id.view_space7;
      ImageView viewSpace7 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace7 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so every argument is non-null. The cast runs
      // after all child lookups, so a missing child is reported before a wrong root type is. If
      // every child is present but the root is not a ConstraintLayout, the cast throws
      // ClassCastException. The argument list has to match the constructor's parameter order one
      // for one.
      return new FragmentGrowupPadBinding((ConstraintLayout) rootView, activityRecyclerview,
          bookshelfRecyclerview, guide1, guide2, guideCenter, guideContainerLeft,
          guideContainerRight, guideLeft1, guideLeft2, guideRight1, guideRight2, guideTopBlock,
          guideTopRight, guideTopSpace1, guideTopSpace2, historyRecyclerview, ivBookshelf,
          ivBookshelfArrow, ivCollect, ivCourse, ivDivider1, ivDivider2, ivDivider3,
          ivHistoryArrow, ivLogo, ivMedal, ivNotPlan, ivPlan, ivPlanArrow, ivPlanRecommArrow,
          ivRcvContract, ivReport, ivTime, ivTimeArrow, ivTop, layerBookshelf, layerBookshelfList,
          layerCollect, layerCourse, layerGrowPlan, layerGrowShow, layerHistory, layerMedal,
          layerMyPlan, layerPlan, layerPlanArrow, layerRecommPlan, layerReport, layerTime, planBlock,
          planRecyclerview, recommPlanRecyclerview, timeRecyclerview, tvBookshelf, tvClass,
          tvHistory, tvLabelBookshelf, tvLabelClass, tvLabelCollect, tvLabelCourse, tvLabelDes1,
          tvLabelDes2, tvLabelDes3, tvLabelListen, tvLabelPlan, tvLabelRead, tvLabelStudy,
          tvLabelTime, tvLabelTitle1, tvListen, tvMedal, tvName, tvNavPart, tvPlanCount, tvRead,
          tvReport, tvStudy, tvTitleRecomm, tvUnit1, tvUnit2, tvUnit3, tvUnit4, viewContainerBg,
          viewMedalBg, viewReportBg, viewSpace2, viewSpace3, viewSpace4, viewSpace5, viewSpace6,
          viewSpace7);
    }
    // Reached only through a break from the block above. getResourceName gives the full
    // "package:type/entry" form, for example "com.evrilix.htsoundpaint:id/tv_name" when tv_name was
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException. Neither bind nor inflate
    // declares it, so a caller that wants to recover must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
