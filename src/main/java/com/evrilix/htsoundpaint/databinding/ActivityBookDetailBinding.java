/*
 * Holds direct references to the views of the activity_book_detail layout, so callers can reach
 * them as fields instead of looking up ids again and again. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each child id beneath that root and passes
 * the results to the private constructor, the only place the fields are set. Views declared
 * @NonNull are checked one after another, and the first one that is absent stops bind with a
 * NullPointerException naming its resource. @Nullable views are looked up without a check and
 * stored as null when absent. Every field is final, so nothing in a built binding changes
 * afterwards.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing this concrete type.
 */
public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * The exact view bind received and getRoot returns; each other field was found by an id lookup
   * beneath it.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final Guideline guideBottom;

  @Nullable
  public final Guideline guideCenter;

  @Nullable
  public final Guideline guideIntroLeft;

  @Nullable
  public final Guideline guideIntroRight;

  @NonNull
  public final Guideline guideLeft;

  @Nullable
  public final Guideline guideLeft2;

  @NonNull
  public final Guideline guideRight;

  @Nullable
  public final Guideline guideRight2;

  @Nullable
  public final Guideline guideTop;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final Layer layerStudyCount;

  @NonNull
  public final Layer layoutGoodRecomm;

  @NonNull
  public final Layer layoutListenRecomm;

  @NonNull
  public final Layer layoutReadRecomm;

  /**
   * Field names follow the resource ids in camel case, so listen_recyclerview becomes
   * listenRecyclerview; renaming an id in the layout needs the matching change both here and in
   * the lookup inside bind.
   */
  @NonNull
  public final RecyclerView listenRecyclerview;

  @NonNull
  public final RecyclerView readRecyclerview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Layer rlAuthor;

  @NonNull
  public final Layer rlDraw;

  @NonNull
  public final Layer rlTranslator;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeUnit;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodRecomm;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvListenRecomm;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReadRecomm;

  /**
   * Unlike every other TextView field this one is optional, so code that sets its text must check
   * it for null first.
   */
  @Nullable
  public final TextView tvResource;

  @NonNull
  public final TextView tvStudyCount;

  @NonNull
  public final TextView tvTranslator;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final View viewBg;

  @Nullable
  public final View viewBlock;

  @NonNull
  public final View viewGoodRecomm;

  @Nullable
  public final View viewIntro;

  @Nullable
  public final View viewIntroBotom;

  @Nullable
  public final View viewIntroTop;

  @Nullable
  public final View viewLeftBg;

  @NonNull
  public final View viewListenRecomm;

  @NonNull
  public final View viewReadRecomm;

  @Nullable
  public final View viewSpace1;

  @Nullable
  public final View viewSpace2;

  @Nullable
  public final View viewSpace3;

  @Nullable
  public final View viewSpace4;

  @Nullable
  public final View viewSpace6;

  @Nullable
  public final View viewSpace7;

  @Nullable
  public final View viewSpace8;

  @Nullable
  public final View viewTopSpace;

  private ActivityBookDetailBinding(@NonNull View rootView, @Nullable Guideline guideBottom,
      @Nullable Guideline guideCenter, @Nullable Guideline guideIntroLeft,
      @Nullable Guideline guideIntroRight, @NonNull Guideline guideLeft,
      @Nullable Guideline guideLeft2, @NonNull Guideline guideRight, @Nullable Guideline guideRight2,
      @Nullable Guideline guideTop, @NonNull Guideline guideline1, @NonNull ImageView ivBook,
      @NonNull ImageView ivGoodsCover, @NonNull ImageView ivHot, @NonNull ImageView ivLook,
      @NonNull Layer layerStudyCount, @NonNull Layer layoutGoodRecomm,
      @NonNull Layer layoutListenRecomm, @NonNull Layer layoutReadRecomm,
      @NonNull RecyclerView listenRecyclerview, @NonNull RecyclerView readRecyclerview,
      @NonNull RecyclerView recyclerView, @NonNull Layer rlAuthor, @NonNull Layer rlDraw,
      @NonNull Layer rlTranslator, @NonNull TextView tvAge, @NonNull TextView tvAgeUnit,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookName, @NonNull TextView tvDraw,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodRecomm, @NonNull TextView tvIntro,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvLabel4, @NonNull TextView tvLabel5, @NonNull TextView tvListenRecomm,
      @NonNull TextView tvPrice, @NonNull TextView tvReadRecomm, @Nullable TextView tvResource,
      @NonNull TextView tvStudyCount, @NonNull TextView tvTranslator, @NonNull TextView tvUnit,
      @NonNull TextView tvWordNum, @NonNull View viewBg, @Nullable View viewBlock,
      @NonNull View viewGoodRecomm, @Nullable View viewIntro, @Nullable View viewIntroBotom,
      @Nullable View viewIntroTop, @Nullable View viewLeftBg, @NonNull View viewListenRecomm,
      @NonNull View viewReadRecomm, @Nullable View viewSpace1, @Nullable View viewSpace2,
      @Nullable View viewSpace3, @Nullable View viewSpace4, @Nullable View viewSpace6,
      @Nullable View viewSpace7, @Nullable View viewSpace8, @Nullable View viewTopSpace) {
    // Assigned one by one with no validation; a null reaching a @NonNull field here could only
    // come from a change to bind.
    this.rootView = rootView;
    this.guideBottom = guideBottom;
    this.guideCenter = guideCenter;
    this.guideIntroLeft = guideIntroLeft;
    this.guideIntroRight = guideIntroRight;
    this.guideLeft = guideLeft;
    this.guideLeft2 = guideLeft2;
    this.guideRight = guideRight;
    this.guideRight2 = guideRight2;
    this.guideTop = guideTop;
    this.guideline1 = guideline1;
    this.ivBook = ivBook;
    this.ivGoodsCover = ivGoodsCover;
    this.ivHot = ivHot;
    this.ivLook = ivLook;
    this.layerStudyCount = layerStudyCount;
    this.layoutGoodRecomm = layoutGoodRecomm;
    this.layoutListenRecomm = layoutListenRecomm;
    this.layoutReadRecomm = layoutReadRecomm;
    this.listenRecyclerview = listenRecyclerview;
    this.readRecyclerview = readRecyclerview;
    this.recyclerView = recyclerView;
    this.rlAuthor = rlAuthor;
    this.rlDraw = rlDraw;
    this.rlTranslator = rlTranslator;
    this.tvAge = tvAge;
    this.tvAgeUnit = tvAgeUnit;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvDraw = tvDraw;
    this.tvGoodName = tvGoodName;
    this.tvGoodRecomm = tvGoodRecomm;
    this.tvIntro = tvIntro;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvListenRecomm = tvListenRecomm;
    this.tvPrice = tvPrice;
    this.tvReadRecomm = tvReadRecomm;
    this.tvResource = tvResource;
    this.tvStudyCount = tvStudyCount;
    this.tvTranslator = tvTranslator;
    this.tvUnit = tvUnit;
    this.tvWordNum = tvWordNum;
    this.viewBg = viewBg;
    this.viewBlock = viewBlock;
    this.viewGoodRecomm = viewGoodRecomm;
    this.viewIntro = viewIntro;
    this.viewIntroBotom = viewIntroBotom;
    this.viewIntroTop = viewIntroTop;
    this.viewLeftBg = viewLeftBg;
    this.viewListenRecomm = viewListenRecomm;
    this.viewReadRecomm = viewReadRecomm;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpace4 = viewSpace4;
    this.viewSpace6 = viewSpace6;
    this.viewSpace7 = viewSpace7;
    this.viewSpace8 = viewSpace8;
    this.viewTopSpace = viewTopSpace;
  }

  /**
   * Returns the same view object bind was given; after the one-argument inflate it has no parent
   * until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout_ attributes have no
   * parent to produce layout params from and are not applied at this point.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is what keeps the null parent from being used; the three-argument overload
    // dereferences parent only when attachToParent is true.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds, so the returned binding's root is always the
   * layout's own root view and never the parent.
   */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes the inflater return the layout's root rather than the
    // parent, which is the view bind must search; parent is still passed so its layout params can
    // be built for the root.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent at this point when attachment was asked for, so a missing
    // required view throws after the tree was added.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as the ids are found beneath
   * rootView; the only result is a new binding or the exception below.
   */
  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // A labelled block lets a single break from any of the required checks skip the return and
    // fall through to the shared error path after the block.
    missingId: {
      // The first four lookups are optional: they pass their id inline and leave the variable id
      // unassigned, so they can never be the one reported on failure.
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, R.id.guide_bottom);

      Guideline guideCenter = ViewBindings.findChildViewById(rootView, R.id.guide_center);

      Guideline guideIntroLeft = ViewBindings.findChildViewById(rootView, R.id.guide_intro_left);

      Guideline guideIntroRight = ViewBindings.findChildViewById(rootView, R.id.guide_intro_right);

      // From here on, id is written just before each required lookup, so it always holds the id of
      // the last required view checked.
      id = R.id.guide_left;
      // Checks run in this fixed order and stop at the first absence, so if both guide_left and
      // iv_book are missing, only guide_left is reported.
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      Guideline guideLeft2 = ViewBindings.findChildViewById(rootView, R.id.guide_left2);

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      Guideline guideRight2 = ViewBindings.findChildViewById(rootView, R.id.guide_right2);

      Guideline guideTop = ViewBindings.findChildViewById(rootView, R.id.guide_top);

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_goods_cover;
      ImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_look;
      ImageView ivLook = ViewBindings.findChildViewById(rootView, id);
      if (ivLook == null) {
        break missingId;
      }

      // The Layer fields share a type with rlAuthor, rlDraw and rlTranslator further down; only
      // the id passed here tells them apart.
      id = R.id.layer_study_count;
      Layer layerStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (layerStudyCount == null) {
        break missingId;
      }

      id = R.id.layout_good_recomm;
      Layer layoutGoodRecomm = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodRecomm == null) {
        break missingId;
      }

      id = R.id.layout_listen_recomm;
      Layer layoutListenRecomm = ViewBindings.findChildViewById(rootView, id);
      if (layoutListenRecomm == null) {
        break missingId;
      }

      id = R.id.layout_read_recomm;
      Layer layoutReadRecomm = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadRecomm == null) {
        break missingId;
      }

      id = R.id.listen_recyclerview;
      RecyclerView listenRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (listenRecyclerview == null) {
        break missingId;
      }

      id = R.id.read_recyclerview;
      RecyclerView readRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (readRecyclerview == null) {
        break missingId;
      }

      // The id recyclerView is in camel case unlike its neighbours, and the lookup must use it
      // exactly as declared in the layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_author;
      Layer rlAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthor == null) {
        break missingId;
      }

      id = R.id.rl_draw;
      Layer rlDraw = ViewBindings.findChildViewById(rootView, id);
      if (rlDraw == null) {
        break missingId;
      }

      id = R.id.rl_translator;
      Layer rlTranslator = ViewBindings.findChildViewById(rootView, id);
      if (rlTranslator == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_unit;
      TextView tvAgeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeUnit == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_recomm;
      TextView tvGoodRecomm = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodRecomm == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_label4;
      TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_label5;
      TextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel5 == null) {
        break missingId;
      }

      id = R.id.tv_listen_recomm;
      TextView tvListenRecomm = ViewBindings.findChildViewById(rootView, id);
      if (tvListenRecomm == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_read_recomm;
      TextView tvReadRecomm = ViewBindings.findChildViewById(rootView, id);
      if (tvReadRecomm == null) {
        break missingId;
      }

      // Optional lookup between two required ones; because it leaves id alone, a failure at
      // tv_study_count next still reports tv_study_count rather than tv_resource.
      TextView tvResource = ViewBindings.findChildViewById(rootView, R.id.tv_resource);

      id = R.id.tv_study_count;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      id = R.id.tv_translator;
      TextView tvTranslator = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslator == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Optional like the intro and spacer views below; if it is absent, the later required checks
      // still run and construction still succeeds.
      View viewBlock = ViewBindings.findChildViewById(rootView, R.id.view_block);

      id = R.id.view_good_recomm;
      View viewGoodRecomm = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodRecomm == null) {
        break missingId;
      }

      View viewIntro = ViewBindings.findChildViewById(rootView, R.id.view_intro);

      View viewIntroBotom = ViewBindings.findChildViewById(rootView, R.id.view_intro_botom);

      View viewIntroTop = ViewBindings.findChildViewById(rootView, R.id.view_intro_top);

      View viewLeftBg = ViewBindings.findChildViewById(rootView, R.id.view_left_bg);

      id = R.id.view_listen_recomm;
      View viewListenRecomm = ViewBindings.findChildViewById(rootView, id);
      if (viewListenRecomm == null) {
        break missingId;
      }

      id = R.id.view_read_recomm;
      View viewReadRecomm = ViewBindings.findChildViewById(rootView, id);
      if (viewReadRecomm == null) {
        break missingId;
      }

      View viewSpace1 = ViewBindings.findChildViewById(rootView, R.id.view_space1);

      View viewSpace2 = ViewBindings.findChildViewById(rootView, R.id.view_space2);

      View viewSpace3 = ViewBindings.findChildViewById(rootView, R.id.view_space3);

      View viewSpace4 = ViewBindings.findChildViewById(rootView, R.id.view_space4);

      View viewSpace6 = ViewBindings.findChildViewById(rootView, R.id.view_space6);

      View viewSpace7 = ViewBindings.findChildViewById(rootView, R.id.view_space7);

      View viewSpace8 = ViewBindings.findChildViewById(rootView, R.id.view_space8);

      // Last lookup; reaching the return below means every required id was found, so no @NonNull
      // argument is null.
      View viewTopSpace = ViewBindings.findChildViewById(rootView, R.id.view_top_space);

      // Arguments are positional and many share a type, so they must follow the constructor's
      // parameter order exactly; swapping two View or TextView arguments would still compile but
      // put views in the wrong fields.
      return new ActivityBookDetailBinding(rootView, guideBottom, guideCenter, guideIntroLeft,
          guideIntroRight, guideLeft, guideLeft2, guideRight, guideRight2, guideTop, guideline1,
          ivBook, ivGoodsCover, ivHot, ivLook, layerStudyCount, layoutGoodRecomm,
          layoutListenRecomm, layoutReadRecomm, listenRecyclerview, readRecyclerview, recyclerView,
          rlAuthor, rlDraw, rlTranslator, tvAge, tvAgeUnit, tvAuthor, tvBookName, tvDraw,
          tvGoodName, tvGoodRecomm, tvIntro, tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvLabel5,
          tvListenRecomm, tvPrice, tvReadRecomm, tvResource, tvStudyCount, tvTranslator, tvUnit,
          tvWordNum, viewBg, viewBlock, viewGoodRecomm, viewIntro, viewIntroBotom, viewIntroTop,
          viewLeftBg, viewListenRecomm, viewReadRecomm, viewSpace1, viewSpace2, viewSpace3,
          viewSpace4, viewSpace6, viewSpace7, viewSpace8, viewTopSpace);
    }
    // Reached only through a break, since the block otherwise returns. For example, a missing
    // iv_book gives "com.evrilix.htsoundpaint:id/iv_book".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of inflate or bind see it without any throws
    // clause, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
