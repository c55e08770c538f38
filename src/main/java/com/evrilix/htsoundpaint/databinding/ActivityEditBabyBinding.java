/*
 * Holds typed references to the views of the activity_edit_baby layout, whose root is a
 * ConstraintLayout. inflate creates the tree, and bind looks up twenty-eight required children by
 * ID in the order the fields are declared, throwing on the first one absent. Two more children,
 * view_bottom and view_space, are looked up without that check, so they are the only fields that
 * can be null after construction. Guideline and Layer children go through the same lookup as
 * ordinary widgets because both are View subclasses.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.viewpagers.ClipViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditBabyBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so that view has to be a ConstraintLayout or bind
   * fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final EditText etNickname;

  /**
   * Found by the same findChildViewById call as any widget; a Guideline is a View, so it counts as
   * a required child and its absence stops bind.
   */
  public final Guideline guideInputLeft;

  public final Guideline guideInputRight;

  public final Guideline guideLeft;

  public final Guideline guideRight;

  public final Guideline guideline1;

  public final ClipViewPager headpicBanners;

  public final ImageView ivPull;

  public final ImageView ivPull1;

  /**
   * A Layer is a ConstraintLayout helper but still a View with its own ID, so it is looked up and
   * required like the widgets.
   */
  public final Layer layoutBirth;

  public final Layer layoutClass;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this ID.
   */
  public final View llContainer;

  public final LinearLayout rlUpload;

  public final View statusBar;

  public final TextView tvAdd;

  public final TextView tvBirth;

  public final TextView tvBoy;

  public final TextView tvClass;

  public final TextView tvGirl;

  public final TextView tvLableBirth;

  public final TextView tvLableClass;

  public final TextView tvLableNick;

  public final View viewBirthBg;

  /**
   * May be null: bind stores the lookup result without checking it, so any code using this field
   * has to test for null first.
   */
  public final View viewBottom;

  public final View viewClassBg;

  public final View viewDivider;

  public final View viewDivider1;

  public final View viewDivider2;

  public final View viewNickBg;

  /**
   * Like viewBottom, null whenever the layout has no view_space, because bind never checks it.
   */
  public final View viewSpace;

  /**
   * Private; bind passes all thirty views in field order, and only viewBottom and viewSpace may
   * arrive as null.
   */
  private ActivityEditBabyBinding(ConstraintLayout rootView,
      EditText etNickname, Guideline guideInputLeft,
      Guideline guideInputRight, Guideline guideLeft,
      Guideline guideRight, Guideline guideline1,
      ClipViewPager headpicBanners, ImageView ivPull, ImageView ivPull1,
      Layer layoutBirth, Layer layoutClass, View llContainer,
      LinearLayout rlUpload, View statusBar, TextView tvAdd,
      TextView tvBirth, TextView tvBoy, TextView tvClass,
      TextView tvGirl, TextView tvLableBirth, TextView tvLableClass,
      TextView tvLableNick, View viewBirthBg, View viewBottom,
      View viewClassBg, View viewDivider, View viewDivider1,
      View viewDivider2, View viewNickBg, View viewSpace) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.guideInputLeft = guideInputLeft;
    this.guideInputRight = guideInputRight;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideline1 = guideline1;
    this.headpicBanners = headpicBanners;
    this.ivPull = ivPull;
    this.ivPull1 = ivPull1;
    this.layoutBirth = layoutBirth;
    this.layoutClass = layoutClass;
    this.llContainer = llContainer;
    this.rlUpload = rlUpload;
    this.statusBar = statusBar;
    this.tvAdd = tvAdd;
    this.tvBirth = tvBirth;
    this.tvBoy = tvBoy;
    this.tvClass = tvClass;
    this.tvGirl = tvGirl;
    this.tvLableBirth = tvLableBirth;
    this.tvLableClass = tvLableClass;
    this.tvLableNick = tvLableNick;
    this.viewBirthBg = viewBirthBg;
    this.viewBottom = viewBottom;
    this.viewClassBg = viewClassBg;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewNickBg = viewNickBg;
    this.viewSpace = viewSpace;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEditBabyBinding inflate(LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached; the caller
    // places it.
    return inflate(inflater, null, false);
  }

  public static ActivityEditBabyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params only; the addView
    // below attaches the root once when asked, and throws NullPointerException if parent is null
    // at that point.
    View root = inflater.inflate(R.layout.activity_edit_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the root is already in the
    // parent.
    return bind(root);
  }

  public static ActivityEditBabyBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the throw, with id still naming the failed lookup; for
    // example, if iv_pull and tv_girl are both absent, the walk stops at iv_pull and only that ID
    // is reported.
    missingId: {
      id = R.id.et_nickname;
      // A view with this ID but of another class makes the cast throw ClassCastException rather
      // than the missing-view error.
      EditText etNickname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.guide_input_left;
      Guideline guideInputLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideInputLeft == null) {
        break missingId;
      }

      id = R.id.guide_input_right;
      Guideline guideInputRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideInputRight == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.headpic_banners;
      ClipViewPager headpicBanners = (ClipViewPager) ViewBindings.findChildViewById(rootView, id);
      if (headpicBanners == null) {
        break missingId;
      }

      id = R.id.iv_pull;
      ImageView ivPull = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPull == null) {
        break missingId;
      }

      id = R.id.iv_pull1;
      ImageView ivPull1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPull1 == null) {
        break missingId;
      }

      id = R.id.layout_birth;
      Layer layoutBirth = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (layoutBirth == null) {
        break missingId;
      }

      id = R.id.layout_class;
      Layer layoutClass = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (layoutClass == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // No cast, so any class of view with this ID satisfies the check.
      View llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      LinearLayout rlUpload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_lable_birth;
      TextView tvLableBirth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLableBirth == null) {
        break missingId;
      }

      id = R.id.tv_lable_class;
      TextView tvLableClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLableClass == null) {
        break missingId;
      }

      id = R.id.tv_lable_nick;
      TextView tvLableNick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLableNick == null) {
        break missingId;
      }

      id = R.id.view_birth_bg;
      View viewBirthBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthBg == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      View viewBottom = ViewBindings.findChildViewById(rootView, R.id.view_bottom);
      // id was not reassigned for view_bottom, and the unchecked lookup has no break, so its
      // absence can never be the ID reported below.
      id = R.id.view_class_bg;
      View viewClassBg = ViewBindings.findChildViewById(rootView, id);
      if (viewClassBg == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_nick_bg;
      View viewNickBg = ViewBindings.findChildViewById(rootView, id);
      if (viewNickBg == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      View viewSpace = ViewBindings.findChildViewById(rootView, R.id.view_space);

      // Reached only after all twenty-eight required lookups succeed; viewBottom and viewSpace are
      // passed through as returned, null or not.
      return new ActivityEditBabyBinding((ConstraintLayout) rootView, etNickname, guideInputLeft,
          guideInputRight, guideLeft, guideRight, guideline1, headpicBanners, ivPull, ivPull1,
          layoutBirth, layoutClass, llContainer, rlUpload, statusBar, tvAdd, tvBirth, tvBoy,
          tvClass, tvGirl, tvLableBirth, tvLableClass, tvLableNick, viewBirthBg, viewBottom,
          viewClassBg, viewDivider, viewDivider1, viewDivider2, viewNickBg, viewSpace);
    }
    // getResourceName gives a name of the form package:id/view_birth_bg when view_birth_bg is the
    // first required view missing; an ID unknown to these Resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names a single view even if several required views are absent, and never names
    // view_bottom or view_space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
