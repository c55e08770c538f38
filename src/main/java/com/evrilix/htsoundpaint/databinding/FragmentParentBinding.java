/*
 * Binds the fragment_parent layout to typed fields so callers can reach its views without their
 * own lookups. Either inflate method builds the view tree and passes its root to bind, or bind can
 * be called directly on a tree that is already inflated. bind looks up every required child by id
 * in a fixed order and hands the results to the private constructor, which only stores them. A
 * binding exists only if every lookup succeeded. If any view is absent, bind throws instead of
 * returning a partial binding.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view of the layout, all final and set once at construction, so
 * a binding stays tied to the single view tree it was built from.
 */
public final class FragmentParentBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the given root to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final RecyclerView functionRecyclerview;

  /**
   * The four guidelines are ConstraintLayout positioning helpers; they are bound like the visible
   * views and must exist for bind to succeed.
   */
  public final Guideline guideLeft;

  public final Guideline guideLeft2;

  public final Guideline guideRight;

  public final Guideline guideRight2;

  public final ImageView ivBabyHead;

  public final ImageView ivBooklist;

  public final ImageView ivCustomerService;

  public final ImageView ivHeadVip;

  public final ImageView ivListen;

  public final ImageView ivRead;

  public final ImageView ivShopping;

  public final ImageView ivTopBg;

  public final ImageView ivVip;

  public final RelativeLayout layoutRecyclerview;

  public final ConstraintLayout llContainer;

  /**
   * Layer is a ConstraintLayout helper that groups the views it references, so rlLabel1 and the
   * view* Layer fields below address groups rather than single widgets.
   */
  public final Layer rlLabel1;

  public final TextView tvBabyName;

  public final TextView tvLabelBooklist;

  public final TextView tvLabelCustomerService;

  public final TextView tvLabelListen;

  public final TextView tvLabelRead;

  public final TextView tvPhone;

  public final TextView tvTemp2;

  public final View viewBg;

  public final Layer viewBooklist;

  public final Layer viewCustomerService;

  public final Layer viewListen;

  public final Layer viewRead;

  public final View viewSpace;

  public final View viewSpace2;

  public final View viewVipBg;

  public final View viewVipTop;

  /**
   * Private, so bind is the only way to build a binding; bind passes a non-null view for every
   * argument, so no field is ever null.
   */
  private FragmentParentBinding(LinearLayout rootView,
      RecyclerView functionRecyclerview, Guideline guideLeft,
      Guideline guideLeft2, Guideline guideRight, Guideline guideRight2,
      ImageView ivBabyHead, ImageView ivBooklist, ImageView ivCustomerService,
      ImageView ivHeadVip, ImageView ivListen, ImageView ivRead,
      ImageView ivShopping, ImageView ivTopBg, ImageView ivVip,
      RelativeLayout layoutRecyclerview, ConstraintLayout llContainer,
      Layer rlLabel1, TextView tvBabyName, TextView tvLabelBooklist,
      TextView tvLabelCustomerService, TextView tvLabelListen, TextView tvLabelRead,
      TextView tvPhone, TextView tvTemp2, View viewBg, Layer viewBooklist,
      Layer viewCustomerService, Layer viewListen, Layer viewRead, View viewSpace,
      View viewSpace2, View viewVipBg, View viewVipTop) {
    this.rootView = rootView;
    this.functionRecyclerview = functionRecyclerview;
    this.guideLeft = guideLeft;
    this.guideLeft2 = guideLeft2;
    this.guideRight = guideRight;
    this.guideRight2 = guideRight2;
    this.ivBabyHead = ivBabyHead;
    this.ivBooklist = ivBooklist;
    this.ivCustomerService = ivCustomerService;
    this.ivHeadVip = ivHeadVip;
    this.ivListen = ivListen;
    this.ivRead = ivRead;
    this.ivShopping = ivShopping;
    this.ivTopBg = ivTopBg;
    this.ivVip = ivVip;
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
    this.viewBg = viewBg;
    this.viewBooklist = viewBooklist;
    this.viewCustomerService = viewCustomerService;
    this.viewListen = viewListen;
    this.viewRead = viewRead;
    this.viewSpace = viewSpace;
    this.viewSpace2 = viewSpace2;
    this.viewVipBg = viewVipBg;
    this.viewVipTop = viewVipTop;
  }

  /**
   * Returns the same LinearLayout on every call, namely the one bind received; it is the view to
   * add to a hierarchy or hand back as the fragment's content.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to resolve the root's layout_ attributes
   * against, so those settings on the root are not applied.
   */
  public static FragmentParentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call dereferences null.
   */
  public static FragmentParentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than parent; parent is still passed so the root gets layout params generated for it.
    View root = inflater.inflate(R.layout.fragment_parent, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the layout root that bind expects, which would
      // not hold if the inflater attached it and returned parent.
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as any caller-supplied view, so a
    // layout missing an id fails here too.
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated fragment_parent tree; each lookup goes through
   * ViewBindings.findChildViewById on that root, and each cast assumes the layout gives that id
   * the matching view class.
   */
  public static FragmentParentBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block early and skips the return, falling through to the throw below
    // with id still holding the id that failed.
    missingId: {
      // Lookups run in field order and stop at the first miss, so when several views are absent
      // only the earliest in this sequence is reported; for example, if both guide_left and
      // tv_phone are missing, the error names guide_left.
      id = R.id.function_recyclerview;
      RecyclerView functionRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (functionRecyclerview == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_left2;
      Guideline guideLeft2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLeft2 == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guide_right2;
      Guideline guideRight2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRight2 == null) {
        break missingId;
      }

      id = R.id.iv_baby_head;
      ImageView ivBabyHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBabyHead == null) {
        break missingId;
      }

      id = R.id.iv_booklist;
      ImageView ivBooklist = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBooklist == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_head_vip;
      ImageView ivHeadVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeadVip == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      ImageView ivListen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.iv_shopping;
      ImageView ivShopping = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShopping == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_recyclerview;
      RelativeLayout layoutRecyclerview = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_label1;
      Layer rlLabel1 = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (rlLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_label_booklist;
      TextView tvLabelBooklist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBooklist == null) {
        break missingId;
      }

      id = R.id.tv_label_customer_service;
      TextView tvLabelCustomerService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_label_listen;
      TextView tvLabelListen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelListen == null) {
        break missingId;
      }

      id = R.id.tv_label_read;
      TextView tvLabelRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRead == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_temp2;
      TextView tvTemp2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemp2 == null) {
        break missingId;
      }

      // The id is assigned inside the call argument here, which records it before the lookup
      // exactly like the separate assignments above; plain View needs no cast.
      View viewBg = ViewBindings.findChildViewById(rootView, id = R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_booklist;
      Layer viewBooklist = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (viewBooklist == null) {
        break missingId;
      }

      id = R.id.view_customer_service;
      Layer viewCustomerService = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerService == null) {
        break missingId;
      }

      id = R.id.view_listen;
      Layer viewListen = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (viewListen == null) {
        break missingId;
      }

      id = R.id.view_read;
      Layer viewRead = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (viewRead == null) {
        break missingId;
      }

      View viewSpace = ViewBindings.findChildViewById(rootView, id = R.id.view_space);
      if (viewSpace == null) {
        break missingId;
      }

      View viewSpace2 = ViewBindings.findChildViewById(rootView, id = R.id.view_space2);
      if (viewSpace2 == null) {
        break missingId;
      }

      View viewVipBg = ViewBindings.findChildViewById(rootView, id = R.id.view_vip_bg);
      if (viewVipBg == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every view was found.
      View viewVipTop = ViewBindings.findChildViewById(rootView, id = R.id.view_vip_top);
      if (viewVipTop == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentParentBinding((LinearLayout) rootView, functionRecyclerview, guideLeft,
          guideLeft2, guideRight, guideRight2, ivBabyHead, ivBooklist, ivCustomerService, ivHeadVip,
          ivListen, ivRead, ivShopping, ivTopBg, ivVip, layoutRecyclerview, llContainer, rlLabel1,
          tvBabyName, tvLabelBooklist, tvLabelCustomerService, tvLabelListen, tvLabelRead, tvPhone,
          tvTemp2, viewBg, viewBooklist, viewCustomerService, viewListen, viewRead, viewSpace,
          viewSpace2, viewVipBg, viewVipTop);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message reads something like "Missing required view with ID:
    // com.evrilix.htsoundpaint:id/guide_left" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never hold a binding with unset fields; a
    // layout that drops or renames any bound id fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
