/*
 * Inflates or wraps the activity_login_user layout and resolves its child views by ID into public
 * final fields, so callers can reach each view without their own findViewById calls. Both inflate
 * overloads lead into bind, and bind is the only path to the private constructor. bind checks the
 * views in a fixed order and stops at the first required one that is absent. Once an instance
 * exists, every field is non-null except viewBottom and viewSpace. The instance holds no other
 * state, and the views it references stay in whatever hierarchy rootView belongs to.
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

public final class ActivityLoginUserBinding implements ViewBinding {
  /**
   * The layout root that bind received, cast to ConstraintLayout; getRoot returns this same
   * object.
   */
  private final ConstraintLayout rootView;

  public final EditText etNickname;

  public final Guideline guideInputLeft;

  public final Guideline guideInputRight;

  public final Guideline guideLeft;

  public final Guideline guideRight;

  public final Guideline guideline1;

  public final ClipViewPager headpicBanners;

  public final ImageView ivBg;

  public final ImageView ivPull;

  public final ImageView ivPull1;

  public final Layer layoutBirth;

  public final Layer layoutClass;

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
   * May be null: bind stores whatever its lookup returns without a null check, so code using this
   * field must test for null first, unlike the required fields.
   */
  public final View viewBottom;

  public final View viewClassBg;

  public final View viewDivider;

  public final View viewDivider1;

  public final View viewDivider2;

  public final View viewNickBg;

  /**
   * May be null for the same reason as viewBottom, since bind stores the lookup result unchecked.
   */
  public final View viewSpace;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * except viewBottom and viewSpace; the constructor itself checks nothing and only stores
   * references.
   */
  private ActivityLoginUserBinding(ConstraintLayout rootView, EditText etNickname,
      Guideline guideInputLeft, Guideline guideInputRight,
      Guideline guideLeft, Guideline guideRight, Guideline guideline1,
      ClipViewPager headpicBanners, ImageView ivBg, ImageView ivPull,
      ImageView ivPull1, Layer layoutBirth, Layer layoutClass,
      View llContainer, LinearLayout rlUpload, View statusBar,
      TextView tvAdd, TextView tvBirth, TextView tvBoy,
      TextView tvClass, TextView tvGirl, TextView tvLableBirth,
      TextView tvLableClass, TextView tvLableNick, View viewBirthBg,
      View viewBottom, View viewClassBg, View viewDivider,
      View viewDivider1, View viewDivider2, View viewNickBg,
      View viewSpace) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.guideInputLeft = guideInputLeft;
    this.guideInputRight = guideInputRight;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideline1 = guideline1;
    this.headpicBanners = headpicBanners;
    this.ivBg = ivBg;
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

  /**
   * Same as inflate(inflater, null, false): the root is created with no parent, so it gets no
   * layout params from a container and is not attached anywhere.
   */
  public static ActivityLoginUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginUserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent without attaching. Attaching is done separately below, so bind always receives the
    // inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_login_user, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginUserBinding bind(View rootView) {
    // Holds the ID of the view being looked up, and the exception path after the block reads it,
    // so it must be assigned before each lookup.
    int id;
    // Leaving this labeled block through break means a required view was missing; the block cannot
    // finish normally because it ends in a return.
    missingId: {
      id = R.id.et_nickname;
      // ViewBindings.findChildViewById searches the views below rootView for the ID and returns
      // null when nothing matches, which is what the break checks test.
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.guide_input_left;
      Guideline guideInputLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideInputLeft == null) {
        break missingId;
      }

      id = R.id.guide_input_right;
      Guideline guideInputRight = ViewBindings.findChildViewById(rootView, id);
      if (guideInputRight == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.headpic_banners;
      ClipViewPager headpicBanners = ViewBindings.findChildViewById(rootView, id);
      if (headpicBanners == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pull;
      ImageView ivPull = ViewBindings.findChildViewById(rootView, id);
      if (ivPull == null) {
        break missingId;
      }

      id = R.id.iv_pull1;
      ImageView ivPull1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPull1 == null) {
        break missingId;
      }

      id = R.id.layout_birth;
      Layer layoutBirth = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirth == null) {
        break missingId;
      }

      id = R.id.layout_class;
      Layer layoutClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutClass == null) {
        break missingId;
      }

      id = R.id.ll_container;
      View llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      LinearLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_lable_birth;
      TextView tvLableBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvLableBirth == null) {
        break missingId;
      }

      id = R.id.tv_lable_class;
      TextView tvLableClass = ViewBindings.findChildViewById(rootView, id);
      if (tvLableClass == null) {
        break missingId;
      }

      id = R.id.tv_lable_nick;
      TextView tvLableNick = ViewBindings.findChildViewById(rootView, id);
      if (tvLableNick == null) {
        break missingId;
      }

      id = R.id.view_birth_bg;
      View viewBirthBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthBg == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      View viewBottom = ViewBindings.findChildViewById(rootView, R.id.view_bottom);

      // The optional lookup above passes its ID directly and does not assign id, which still holds
      // R.id.view_birth_bg; the assignment here makes a missing view_class_bg report its own ID.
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

      // Optional view: may be absent in some layout variants
      View viewSpace = ViewBindings.findChildViewById(rootView, R.id.view_space);

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityLoginUserBinding((ConstraintLayout) rootView, etNickname,
          guideInputLeft, guideInputRight, guideLeft, guideRight, guideline1, headpicBanners, ivBg,
          ivPull, ivPull1, layoutBirth, layoutClass, llContainer, rlUpload, statusBar, tvAdd,
          tvBirth, tvBoy, tvClass, tvGirl, tvLableBirth, tvLableClass, tvLableNick, viewBirthBg,
          viewBottom, viewClassBg, viewDivider, viewDivider1, viewDivider2, viewNickBg, viewSpace);
    }
    // Reached only through a break, with id naming the first required view in lookup order that
    // was missing. For example, if tv_boy and tv_girl are both absent, the tv_boy check breaks
    // first, so id is R.id.tv_boy and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
