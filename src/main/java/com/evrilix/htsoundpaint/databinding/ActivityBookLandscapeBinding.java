/*
 * Holds typed references to the views of the activity_book_landscape layout, so callers read
 * fields instead of looking up each view. A caller gets an instance through inflate, which builds
 * the layout and passes its root to bind, or calls bind on a view tree it already has. bind
 * resolves each required id in a fixed order and throws as soon as one is absent. Otherwise it
 * passes every result to the private constructor, so an instance never holds a null field. All
 * fields are final and set once, and the root view doubles as the layoutContainer field.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.textview.JustifyTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityBookLandscapeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(); bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each Group is a ConstraintLayout helper whose visibility applies to all the views it
   * references, so toggling one field shows or hides several widgets together; which widgets
   * belong to each group is set in the layout, not in this class.
   */
  @NonNull
  public final Group groupAuthor;

  @NonNull
  public final Group groupChineseWord;

  @NonNull
  public final Group groupLansi;

  @NonNull
  public final Group groupTab;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final Group groupTopC;

  @NonNull
  public final Group groupWord;

  @NonNull
  public final ImageView ivBackEng;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivChineseArrow;

  @NonNull
  public final ImageView ivCollectEng;

  /**
   * Typed as SVGAImageView rather than ImageView. findChildViewById returns whatever type the
   * variable in bind declares, so if the layout holds a plain ImageView under this id, the
   * assignment throws ClassCastException instead of reaching the missing-view error.
   */
  @NonNull
  public final SVGAImageView ivCollectGif;

  @NonNull
  public final ImageView ivFreeEng;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivItemBorder;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPicEng;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTopC;

  @NonNull
  public final ImageView ivWordArrow;

  @NonNull
  public final ImageView ivWriter;

  /**
   * Not looked up by id, unlike every other public view field: bind assigns the root itself, so
   * this field and getRoot() return one and the same object.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * findChildViewById searches only below the root, never the root itself, so this is a nested
   * layout distinct from layoutContainer even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutRcv;

  @NonNull
  public final LinearLayout llTypeEng;

  @NonNull
  public final RecyclerView rcvChineseWord;

  @NonNull
  public final RecyclerView rcvLink;

  @NonNull
  public final RecyclerView rcvWord;

  @NonNull
  public final HorizontalScrollView scrollType;

  /**
   * Fields typed as plain View expose only View methods, and bind accepts a view of any class
   * under these ids.
   */
  @NonNull
  public final View tabIntro;

  @NonNull
  public final View tabWord;

  @NonNull
  public final TextView tvAuthorEng;

  @NonNull
  public final TextView tvAuthorLabel;

  /**
   * Declared as JustifyTextView, so the view under tv_intro in the layout must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final JustifyTextView tvIntro;

  @NonNull
  public final TextView tvLansi;

  @NonNull
  public final TextView tvLansiLabel;

  @NonNull
  public final TextView tvNameEng;

  @NonNull
  public final TextView tvWordLabel;

  @NonNull
  public final View viewBlock;

  /**
   * The Space fields draw nothing, but they are required like every other field: removing one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Space viewSpace1;

  @NonNull
  public final Space viewSpace2;

  @NonNull
  public final Space viewSpace3;

  @NonNull
  public final Space viewSpace4;

  @NonNull
  public final Space viewSpace5;

  @NonNull
  public final View viewSpaceTop;

  @NonNull
  public final View viewSpaceTopC;

  @NonNull
  public final View viewTabBg;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private ActivityBookLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAuthor, @NonNull Group groupChineseWord, @NonNull Group groupLansi,
      @NonNull Group groupTab, @NonNull Group groupTop, @NonNull Group groupTopC,
      @NonNull Group groupWord, @NonNull ImageView ivBackEng, @NonNull ImageView ivBg,
      @NonNull ImageView ivChineseArrow, @NonNull ImageView ivCollectEng,
      @NonNull SVGAImageView ivCollectGif, @NonNull ImageView ivFreeEng, @NonNull ImageView ivGif,
      @NonNull ImageView ivItemBorder, @NonNull ImageView ivLevel, @NonNull ImageView ivPicEng,
      @NonNull ImageView ivPrize, @NonNull ImageView ivShare, @NonNull ImageView ivTop,
      @NonNull ImageView ivTopC, @NonNull ImageView ivWordArrow, @NonNull ImageView ivWriter,
      @NonNull ConstraintLayout layoutContainer, @NonNull ConstraintLayout layoutContent,
      @NonNull RelativeLayout layoutRcv, @NonNull LinearLayout llTypeEng,
      @NonNull RecyclerView rcvChineseWord, @NonNull RecyclerView rcvLink,
      @NonNull RecyclerView rcvWord, @NonNull HorizontalScrollView scrollType, @NonNull View tabIntro,
      @NonNull View tabWord, @NonNull TextView tvAuthorEng, @NonNull TextView tvAuthorLabel,
      @NonNull JustifyTextView tvIntro, @NonNull TextView tvLansi, @NonNull TextView tvLansiLabel,
      @NonNull TextView tvNameEng, @NonNull TextView tvWordLabel, @NonNull View viewBlock,
      @NonNull Space viewSpace1, @NonNull Space viewSpace2, @NonNull Space viewSpace3,
      @NonNull Space viewSpace4, @NonNull Space viewSpace5, @NonNull View viewSpaceTop,
      @NonNull View viewSpaceTopC, @NonNull View viewTabBg) {
    this.rootView = rootView;
    this.groupAuthor = groupAuthor;
    this.groupChineseWord = groupChineseWord;
    this.groupLansi = groupLansi;
    this.groupTab = groupTab;
    this.groupTop = groupTop;
    this.groupTopC = groupTopC;
    this.groupWord = groupWord;
    this.ivBackEng = ivBackEng;
    this.ivBg = ivBg;
    this.ivChineseArrow = ivChineseArrow;
    this.ivCollectEng = ivCollectEng;
    this.ivCollectGif = ivCollectGif;
    this.ivFreeEng = ivFreeEng;
    this.ivGif = ivGif;
    this.ivItemBorder = ivItemBorder;
    this.ivLevel = ivLevel;
    this.ivPicEng = ivPicEng;
    this.ivPrize = ivPrize;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.ivTopC = ivTopC;
    this.ivWordArrow = ivWordArrow;
    this.ivWriter = ivWriter;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutRcv = layoutRcv;
    this.llTypeEng = llTypeEng;
    this.rcvChineseWord = rcvChineseWord;
    this.rcvLink = rcvLink;
    this.rcvWord = rcvWord;
    this.scrollType = scrollType;
    this.tabIntro = tabIntro;
    this.tabWord = tabWord;
    this.tvAuthorEng = tvAuthorEng;
    this.tvAuthorLabel = tvAuthorLabel;
    this.tvIntro = tvIntro;
    this.tvLansi = tvLansi;
    this.tvLansiLabel = tvLansiLabel;
    this.tvNameEng = tvNameEng;
    this.tvWordLabel = tvWordLabel;
    this.viewBlock = viewBlock;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.viewSpace3 = viewSpace3;
    this.viewSpace4 = viewSpace4;
    this.viewSpace5 = viewSpace5;
    this.viewSpaceTop = viewSpaceTop;
    this.viewSpaceTopC = viewSpaceTopC;
    this.viewTabBg = viewTabBg;
  }

  /**
   * Required by ViewBinding; it returns the exact view object bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityBookLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityBookLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attach is forced
    // to false so that inflate returns the layout's own top view rather than the parent, which is
    // what bind needs as its root.
    View root = inflater.inflate(R.layout.activity_book_landscape, parent, false);
    // Attaching here, after inflation, has the same effect as letting the inflater attach, while
    // root keeps pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs, so if a required id is missing, bind throws and
    // the half-set-up view stays in the parent.
    return bind(root);
  }

  /**
   * Looks up ids in declaration order and stops at the first one not found. A root that is not a
   * ViewGroup has no children to search, so every lookup returns null and the error names
   * group_author.
   */
  @NonNull
  public static ActivityBookLandscapeBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it identifies the view that was
    // missing.
    int id;
    // A labeled block used as a single failure exit: each failed lookup breaks out, skips the
    // return at the end and falls through to the error code below; success returns from inside the
    // block.
    missingId: {
      id = R.id.group_author;
      Group groupAuthor = ViewBindings.findChildViewById(rootView, id);
      if (groupAuthor == null) {
        break missingId;
      }

      id = R.id.group_chinese_word;
      Group groupChineseWord = ViewBindings.findChildViewById(rootView, id);
      if (groupChineseWord == null) {
        break missingId;
      }

      // Example: if group_author and group_chinese_word are found but group_lansi is not, id
      // equals R.id.group_lansi at the break, and the exception message ends with that id's
      // resource name.
      id = R.id.group_lansi;
      Group groupLansi = ViewBindings.findChildViewById(rootView, id);
      if (groupLansi == null) {
        break missingId;
      }

      id = R.id.group_tab;
      Group groupTab = ViewBindings.findChildViewById(rootView, id);
      if (groupTab == null) {
        break missingId;
      }

      id = R.id.group_top;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.group_top_c;
      Group groupTopC = ViewBindings.findChildViewById(rootView, id);
      if (groupTopC == null) {
        break missingId;
      }

      id = R.id.group_word;
      Group groupWord = ViewBindings.findChildViewById(rootView, id);
      if (groupWord == null) {
        break missingId;
      }

      id = R.id.iv_back_eng;
      ImageView ivBackEng = ViewBindings.findChildViewById(rootView, id);
      if (ivBackEng == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_chinese_arrow;
      ImageView ivChineseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChineseArrow == null) {
        break missingId;
      }

      id = R.id.iv_collect_eng;
      ImageView ivCollectEng = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectEng == null) {
        break missingId;
      }

      id = R.id.iv_collect_gif;
      SVGAImageView ivCollectGif = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectGif == null) {
        break missingId;
      }

      id = R.id.iv_free_eng;
      ImageView ivFreeEng = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeEng == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_item_border;
      ImageView ivItemBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBorder == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_pic_eng;
      ImageView ivPicEng = ViewBindings.findChildViewById(rootView, id);
      if (ivPicEng == null) {
        break missingId;
      }

      id = R.id.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_top_c;
      ImageView ivTopC = ViewBindings.findChildViewById(rootView, id);
      if (ivTopC == null) {
        break missingId;
      }

      id = R.id.iv_word_arrow;
      ImageView ivWordArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWordArrow == null) {
        break missingId;
      }

      // The next step casts the root instead of looking it up. A root that is a ViewGroup but not
      // a ConstraintLayout therefore passes the twenty-three lookups before it and then throws
      // ClassCastException there, not the missing-view error.
      id = R.id.iv_writer;
      ImageView ivWriter = ViewBindings.findChildViewById(rootView, id);
      if (ivWriter == null) {
        break missingId;
      }

      // The root view itself is the container layout.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      // Resumes the id lookups after the layoutContainer assignment, which can never take the
      // break since it involves no search.
      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_rcv;
      RelativeLayout layoutRcv = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcv == null) {
        break missingId;
      }

      id = R.id.ll_type_eng;
      LinearLayout llTypeEng = ViewBindings.findChildViewById(rootView, id);
      if (llTypeEng == null) {
        break missingId;
      }

      id = R.id.rcv_chinese_word;
      RecyclerView rcvChineseWord = ViewBindings.findChildViewById(rootView, id);
      if (rcvChineseWord == null) {
        break missingId;
      }

      id = R.id.rcv_link;
      RecyclerView rcvLink = ViewBindings.findChildViewById(rootView, id);
      if (rcvLink == null) {
        break missingId;
      }

      id = R.id.rcv_word;
      RecyclerView rcvWord = ViewBindings.findChildViewById(rootView, id);
      if (rcvWord == null) {
        break missingId;
      }

      id = R.id.scroll_type;
      HorizontalScrollView scrollType = ViewBindings.findChildViewById(rootView, id);
      if (scrollType == null) {
        break missingId;
      }

      id = R.id.tab_intro;
      View tabIntro = ViewBindings.findChildViewById(rootView, id);
      if (tabIntro == null) {
        break missingId;
      }

      id = R.id.tab_word;
      View tabWord = ViewBindings.findChildViewById(rootView, id);
      if (tabWord == null) {
        break missingId;
      }

      id = R.id.tv_author_eng;
      TextView tvAuthorEng = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorEng == null) {
        break missingId;
      }

      id = R.id.tv_author_label;
      TextView tvAuthorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorLabel == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      JustifyTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_lansi;
      TextView tvLansi = ViewBindings.findChildViewById(rootView, id);
      if (tvLansi == null) {
        break missingId;
      }

      id = R.id.tv_lansi_label;
      TextView tvLansiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLansiLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_eng;
      TextView tvNameEng = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEng == null) {
        break missingId;
      }

      id = R.id.tv_word_label;
      TextView tvWordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLabel == null) {
        break missingId;
      }

      id = R.id.view_block;
      View viewBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.view_space1;
      Space viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space2;
      Space viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.view_space3;
      Space viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      id = R.id.view_space4;
      Space viewSpace4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace4 == null) {
        break missingId;
      }

      id = R.id.view_space5;
      Space viewSpace5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace5 == null) {
        break missingId;
      }

      id = R.id.view_space_top;
      View viewSpaceTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceTop == null) {
        break missingId;
      }

      id = R.id.view_space_top_c;
      View viewSpaceTopC = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceTopC == null) {
        break missingId;
      }

      // Last lookup; getting past it means all required views were found.
      id = R.id.view_tab_bg;
      View viewTabBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBg == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the layoutContainer cast already
      // succeeded on the same object.
      return new ActivityBookLandscapeBinding((ConstraintLayout) rootView, groupAuthor,
          groupChineseWord, groupLansi, groupTab, groupTop, groupTopC, groupWord, ivBackEng, ivBg,
          ivChineseArrow, ivCollectEng, ivCollectGif, ivFreeEng, ivGif, ivItemBorder, ivLevel,
          ivPicEng, ivPrize, ivShare, ivTop, ivTopC, ivWordArrow, ivWriter, layoutContainer,
          layoutContent, layoutRcv, llTypeEng, rcvChineseWord, rcvLink, rcvWord, scrollType,
          tabIntro, tabWord, tvAuthorEng, tvAuthorLabel, tvIntro, tvLansi, tvLansiLabel, tvNameEng,
          tvWordLabel, viewBlock, viewSpace1, viewSpace2, viewSpace3, viewSpace4, viewSpace5,
          viewSpaceTop, viewSpaceTopC, viewTabBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate methods declare it, and
    // it propagates through both.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
