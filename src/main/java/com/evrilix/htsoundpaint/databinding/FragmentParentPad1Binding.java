/*
 * Holds typed references to the views of the fragment_parent_pad1 layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind resolves each required child by id, stops and throws at the first
 * one it cannot find, and otherwise hands every reference to the private constructor. The instance
 * never searches the tree again, so its fields keep pointing at the views that existed when bind
 * ran, and getRoot exposes the top-level FrameLayout.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can call getRoot. Every field is final and assigned once
 * in the private constructor, and within this class only bind calls that constructor.
 */
public final class FragmentParentPad1Binding implements ViewBinding {
  /**
   * Private, unlike the child fields, and reachable only through getRoot. bind casts the passed
   * view to FrameLayout before it is stored here, so a layout whose top element has another type
   * fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both RecyclerView fields are bare references: no adapter or layout manager is attached
   * anywhere in this class, so that setup is left to the caller.
   */
  @NonNull
  public final RecyclerView courseRecyclerview;

  @NonNull
  public final RecyclerView functionRecyclerview;

  /**
   * The Guideline fields are invisible ConstraintLayout positioning helpers. Holding them lets a
   * caller move a guide at run time, and a missing guide aborts bind exactly as a missing visible
   * view would.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideLeft2;

  @NonNull
  public final Guideline guideLeft3;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideRight2;

  @NonNull
  public final Guideline guideRight3;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final Guideline guideTopRight;

  /**
   * bind checks only that each ImageView exists; it sets no drawable, so each shows whatever the
   * layout gives it until a caller changes it.
   */
  @NonNull
  public final ImageView ivBabyHead;

  @NonNull
  public final ImageView ivBooklist;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivHeadVip;

  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ImageView ivShopping;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutCourseRecyclerview;

  @NonNull
  public final RelativeLayout layoutRecyclerview;

  /**
   * Typed as ConstraintLayout regardless of the prefix in its name, so layout params for its
   * children must use ConstraintLayout types.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  /**
   * Typed as Layer, a ConstraintLayout helper that references other views rather than containing
   * them, so transforms set on it apply to the views it references.
   */
  @NonNull
  public final Layer rlLabel1;

  /**
   * TextView references only; their text stays as the layout defines it until a caller sets it.
   */
  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvLabelBooklist;

  @NonNull
  public final TextView tvLabelCustomerService;

  @NonNull
  public final TextView tvLabelListen;

  @NonNull
  public final TextView tvLabelRead;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTemp2;

  @NonNull
  public final TextView tvTemp3;

  /**
   * Held only as plain View, so any type-specific API needs a cast that this class does not check.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBgRight;

  /**
   * Layer-typed like rlLabel1: each references views elsewhere in the same ConstraintLayout
   * instead of holding them as children.
   */
  @NonNull
  public final Layer viewBooklist;

  @NonNull
  public final Layer viewCustomerService;

  @NonNull
  public final Layer viewListen;

  @NonNull
  public final Layer viewRead;

  /**
   * The space and background views are plain View fields, yet bind still treats each one as
   * required.
   */
  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpaceLeft1;

  @NonNull
  public final View viewSpaceLeft2;

  @NonNull
  public final View viewSpaceRight1;

  @NonNull
  public final View viewSpaceRight2;

  @NonNull
  public final View viewVipBg;

  @NonNull
  public final View viewVipTop;

  /**
   * Stores each reference unchanged. The parameter order must match the argument list in bind
   * exactly: many neighbouring parameters share a type, for example eight Guidelines, so a swap
   * would still compile but bind the wrong view.
   */
  private FragmentParentPad1Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView courseRecyclerview, @NonNull RecyclerView functionRecyclerview,
      @NonNull Guideline guideLeft, @NonNull Guideline guideLeft2, @NonNull Guideline guideLeft3,
      @NonNull Guideline guideRight, @NonNull Guideline guideRight2,
      @NonNull Guideline guideRight3, @NonNull Guideline guideTop,
      @NonNull Guideline guideTopRight, @NonNull ImageView ivBabyHead,
      @NonNull ImageView ivBooklist, @NonNull ImageView ivCustomerService,
      @NonNull ImageView ivHeadVip, @NonNull ImageView ivListen, @NonNull ImageView ivRead,
      @NonNull ImageView ivShopping, @NonNull ImageView ivTopBg, @NonNull ImageView ivVip,
      @NonNull LinearLayout layoutContainer, @NonNull RelativeLayout layoutCourseRecyclerview,
      @NonNull RelativeLayout layoutRecyclerview, @NonNull ConstraintLayout llContainer,
      @NonNull Layer rlLabel1, @NonNull TextView tvBabyName, @NonNull TextView tvLabelBooklist,
      @NonNull TextView tvLabelCustomerService, @NonNull TextView tvLabelListen,
      @NonNull TextView tvLabelRead, @NonNull TextView tvPhone, @NonNull TextView tvTemp2,
      @NonNull TextView tvTemp3, @NonNull View viewBg, @NonNull View viewBgRight,
      @NonNull Layer viewBooklist, @NonNull Layer viewCustomerService, @NonNull Layer viewListen,
      @NonNull Layer viewRead, @NonNull View viewSpace, @NonNull View viewSpaceLeft1,
      @NonNull View viewSpaceLeft2, @NonNull View viewSpaceRight1, @NonNull View viewSpaceRight2,
      @NonNull View viewVipBg, @NonNull View viewVipTop) {
    this.rootView = rootView;
    this.courseRecyclerview = courseRecyclerview;
    this.functionRecyclerview = functionRecyclerview;
    this.guideLeft = guideLeft;
    this.guideLeft2 = guideLeft2;
    this.guideLeft3 = guideLeft3;
    this.guideRight = guideRight;
    this.guideRight2 = guideRight2;
    this.guideRight3 = guideRight3;
    this.guideTop = guideTop;
    this.guideTopRight = guideTopRight;
    this.ivBabyHead = ivBabyHead;
    this.ivBooklist = ivBooklist;
    this.ivCustomerService = ivCustomerService;
    this.ivHeadVip = ivHeadVip;
    this.ivListen = ivListen;
    this.ivRead = ivRead;
    this.ivShopping = ivShopping;
    this.ivTopBg = ivTopBg;
    this.ivVip = ivVip;
    this.layoutContainer = layoutContainer;
    this.layoutCourseRecyclerview = layoutCourseRecyclerview;
    this.layoutRecyclerview = layoutRecyclerview;
    this.llContainer = llContainer;
    this.rlLabel1 = rlLabel1;
    this.tvBabyName = tvBabyName;
    this.tvLabelBooklist = tvLabelBooklist;
    this.tvLabelCustomerService = tvLabelCustomerService;
    this.tvLabelListen = tvLabelListen;
    this.tvLabelRead = tvLabelRead;
    this.tvPhone = tvPhone;
    this.tvTemp2 = tvTemp2;
    this.tvTemp3 = tvTemp3;
    this.viewBg = viewBg;
    this.viewBgRight = viewBgRight;
    this.viewBooklist = viewBooklist;
    this.viewCustomerService = viewCustomerService;
    this.viewListen = viewListen;
    this.viewRead = viewRead;
    this.viewSpace = viewSpace;
    this.viewSpaceLeft1 = viewSpaceLeft1;
    this.viewSpaceLeft2 = viewSpaceLeft2;
    this.viewSpaceRight1 = viewSpaceRight1;
    this.viewSpaceRight2 = viewSpaceRight2;
    this.viewVipBg = viewVipBg;
    this.viewVipTop = viewVipTop;
  }

  /**
   * Returns the narrower FrameLayout type instead of View, which Java's covariant return types
   * allow for this interface method.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes are not resolved against any
   * container. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentParentPad1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentParentPad1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. That way inflate returns the layout's own
    // root rather than the parent, while a non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_parent_pad1, parent, false);
    // Attaching by hand with addView keeps root pointing at the inflated FrameLayout, which bind
    // needs for its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one produced by inflate. Each of
   * the 45 child lookups is required; none is optional.
   */
  @NonNull
  public static FragmentParentPad1Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // The labeled block acts as a forward jump. Reaching the return inside means every lookup
    // passed, while falling out of the block leaves id holding the failing one. Example: if
    // guide_left3 is absent, course_recyclerview and function_recyclerview resolve, id becomes
    // R.id.guide_left3, the null check breaks, and the message names that resource.
    missingId: {
      // id is reassigned before every lookup, so at any break it names the view that was being
      // resolved at that moment.
      id = R.id.course_recyclerview;
      RecyclerView courseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerview == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name. When several views are absent, only the
      // alphabetically first one is reported.
      id = R.id.function_recyclerview;
      RecyclerView functionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (functionRecyclerview == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_left2;
      Guideline guideLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft2 == null) {
        break missingId;
      }

      id = R.id.guide_left3;
      Guideline guideLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft3 == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_right2;
      Guideline guideRight2 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight2 == null) {
        break missingId;
      }

      id = R.id.guide_right3;
      Guideline guideRight3 = ViewBindings.findChildViewById(rootView, id);
      if (guideRight3 == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.guide_top_right;
      Guideline guideTopRight = ViewBindings.findChildViewById(rootView, id);
      if (guideTopRight == null) {
        break missingId;
      }

      // From here the ImageView lookups follow the same pattern; findChildViewById infers its
      // return type from the local variable being assigned.
      id = R.id.iv_baby_head;
      ImageView ivBabyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyHead == null) {
        break missingId;
      }

      id = R.id.iv_booklist;
      ImageView ivBooklist = ViewBindings.findChildViewById(rootView, id);
      if (ivBooklist == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_head_vip;
      ImageView ivHeadVip = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadVip == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      ImageView ivListen = ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.iv_shopping;
      ImageView ivShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // layout_container resolves to a LinearLayout here, while ll_container further down resolves
      // to a ConstraintLayout; each local's declared type decides the cast.
      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_course_recyclerview;
      RelativeLayout layoutCourseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseRecyclerview == null) {
        break missingId;
      }

      id = R.id.layout_recyclerview;
      RelativeLayout layoutRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The lookup's generic return is cast to Layer at this assignment. If the view with this id
      // has some other class, a ClassCastException is thrown here instead of following the
      // missing-id path.
      id = R.id.rl_label1;
      Layer rlLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_label_booklist;
      TextView tvLabelBooklist = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBooklist == null) {
        break missingId;
      }

      id = R.id.tv_label_customer_service;
      TextView tvLabelCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_label_listen;
      TextView tvLabelListen = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelListen == null) {
        break missingId;
      }

      id = R.id.tv_label_read;
      TextView tvLabelRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRead == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_temp2;
      TextView tvTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp2 == null) {
        break missingId;
      }

      id = R.id.tv_temp3;
      TextView tvTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp3 == null) {
        break missingId;
      }

      // The plain View lookups cannot fail on type, only on absence, since every view is a View.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_right;
      View viewBgRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBgRight == null) {
        break missingId;
      }

      id = R.id.view_booklist;
      Layer viewBooklist = ViewBindings.findChildViewById(rootView, id);
      if (viewBooklist == null) {
        break missingId;
      }

      id = R.id.view_customer_service;
      Layer viewCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerService == null) {
        break missingId;
      }

      id = R.id.view_listen;
      Layer viewListen = ViewBindings.findChildViewById(rootView, id);
      if (viewListen == null) {
        break missingId;
      }

      id = R.id.view_read;
      Layer viewRead = ViewBindings.findChildViewById(rootView, id);
      if (viewRead == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space_left1;
      View viewSpaceLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceLeft1 == null) {
        break missingId;
      }

      id = R.id.view_space_left2;
      View viewSpaceLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceLeft2 == null) {
        break missingId;
      }

      id = R.id.view_space_right1;
      View viewSpaceRight1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceRight1 == null) {
        break missingId;
      }

      id = R.id.view_space_right2;
      View viewSpaceRight2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceRight2 == null) {
        break missingId;
      }

      id = R.id.view_vip_bg;
      View viewVipBg = ViewBindings.findChildViewById(rootView, id);
      if (viewVipBg == null) {
        break missingId;
      }

      // Last of the required lookups; passing this check means all 45 references are non-null.
      id = R.id.view_vip_top;
      View viewVipTop = ViewBindings.findChildViewById(rootView, id);
      if (viewVipTop == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments mirror the constructor
      // parameters one for one, and rootView is cast to FrameLayout only at this point.
      return new FragmentParentPad1Binding((FrameLayout) rootView, courseRecyclerview,
          functionRecyclerview, guideLeft, guideLeft2, guideLeft3, guideRight, guideRight2,
          guideRight3, guideTop, guideTopRight, ivBabyHead, ivBooklist, ivCustomerService,
          ivHeadVip, ivListen, ivRead, ivShopping, ivTopBg, ivVip, layoutContainer,
          layoutCourseRecyclerview, layoutRecyclerview, llContainer, rlLabel1, tvBabyName,
          tvLabelBooklist, tvLabelCustomerService, tvLabelListen, tvLabelRead, tvPhone, tvTemp2,
          tvTemp3, viewBg, viewBgRight, viewBooklist, viewCustomerService, viewListen, viewRead,
          viewSpace, viewSpaceLeft1, viewSpaceLeft2, viewSpaceRight1, viewSpaceRight2, viewVipBg,
          viewVipTop);
    }
    // getResourceName returns the fully qualified package:type/entry form, so the message
    // pinpoints exactly which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
