/*
 * Gives typed, non-null references to the views of the dialog_read_prize layout, so callers can
 * reach them without doing their own id lookups. Control runs one way. Either inflate overload
 * inflates the layout and hands its root to bind, or a caller passes an already inflated root to
 * bind directly. bind looks up each child by its R.id in a fixed order, stops at the first absent
 * one and throws, and otherwise passes every found view to the private constructor, which stores
 * them in final fields. Nothing is reassigned after construction, so an instance reflects one view
 * tree and must be rebuilt if that tree is inflated again.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.weight.textview.JustifyTextView;

/**
 * Implements ViewBinding so that code written for any binding can call getRoot. The view fields
 * are public and final, so callers read them directly instead of through getters, and the fields
 * can't be pointed at other views later.
 */
public final class DialogReadPrizeBinding implements ViewBinding {
    /**
     * The inflated root. It is private and exposed only through getRoot, which keeps its
     * ConstraintLayout type instead of widening it to View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Group, Layer and Guideline fields hold ConstraintLayout helpers rather than content. Setting
     * a Group's visibility applies it to the views the Group references. A Layer applies
     * transforms to its referenced views. A Guideline is an invisible anchor that other views are
     * constrained to.
     */
    @NonNull
    public final Group groupFirstLabel;

    @NonNull
    public final Group groupLabel3;

    @NonNull
    public final Group groupShare;

    /**
     * Guidelines are bound like any other id, so code can move one at runtime, for example with
     * setGuidelinePercent, to shift every view constrained to it without touching those views.
     */
    @NonNull
    public final Guideline guideBottom;

    @NonNull
    public final Guideline guideCenter;

    @NonNull
    public final Guideline guideCenterLeft;

    @NonNull
    public final Guideline guideCenterRight;

    @NonNull
    public final Guideline guideLeft;

    @NonNull
    public final Guideline guideRight;

    @NonNull
    public final Guideline guideTop;

    @NonNull
    public final ImageView ivAgain;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivComplete;

    @NonNull
    public final ImageView ivFlag1;

    @NonNull
    public final ImageView ivFlag2;

    @NonNull
    public final ImageView ivFlag3;

    @NonNull
    public final ImageView ivItemBorder;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivPic1;

    @NonNull
    public final ImageView ivPic2;

    @NonNull
    public final ImageView ivRead1;

    @NonNull
    public final ImageView ivRead2;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivTop1;

    @NonNull
    public final ImageView ivTop2;

    @NonNull
    public final ImageView ivTopBg;

    /**
     * A ConstraintLayout nested inside the root and separate from rootView. Padding, constraints
     * or visibility set on one of them do not carry over to the other.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final RelativeLayout layoutRcv;

    @NonNull
    public final RelativeLayout layoutRcvChinese;

    @NonNull
    public final Layer readLayout1;

    @NonNull
    public final Layer readLayout2;

    /**
     * Space views take room in the layout but draw nothing. Changing their size or visibility
     * moves neighbouring views without showing anything new.
     */
    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final TextView tvBestScore;

    @NonNull
    public final TextView tvChineseWordnum;

    @NonNull
    public final TextView tvFriend;

    /**
     * Declared with the app's own JustifyTextView type, so bind requires the view under tv_intro
     * to be that class or a subclass of it.
     */
    @NonNull
    public final JustifyTextView tvIntro;

    @NonNull
    public final TextView tvItemBooknum;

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
    public final TextView tvLabel6;

    @NonNull
    public final TextView tvLabel7;

    @NonNull
    public final TextView tvLansi;

    @NonNull
    public final TextView tvQuizNum;

    @NonNull
    public final TextView tvReadNum;

    @NonNull
    public final TextView tvSpeakNum;

    /**
     * tvWordNum and tvWordnum are separate views bound from tv_word_num and tv_wordnum. The two
     * field names differ only in the case of one letter, so confirm which id a change is meant
     * for.
     */
    @NonNull
    public final TextView tvWordNum;

    @NonNull
    public final TextView tvWordnum;

    @NonNull
    public final TextView tvWx;

    /**
     * Plain View fields such as this one are bound without a narrower type. Only View methods are
     * available on them unless the caller casts.
     */
    @NonNull
    public final View viewRightBg;

    @NonNull
    public final View viewSpace;

    @NonNull
    public final View viewSpace2;

    @NonNull
    public final View viewSpace3;

    @NonNull
    public final View viewSpace4;

    @NonNull
    public final View viewSpace6;

    @NonNull
    public final View viewWordBg;

    /**
     * Both RecyclerViews are only located here. The caller must set an adapter and a layout
     * manager on each before it can show any items.
     */
    @NonNull
    public final RecyclerView wordChineseRecyclerview;

    @NonNull
    public final RecyclerView wordRecyclerview;

    private DialogReadPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupFirstLabel,
            @NonNull Group groupLabel3, @NonNull Group groupShare, @NonNull Guideline guideBottom,
            @NonNull Guideline guideCenter, @NonNull Guideline guideCenterLeft,
            @NonNull Guideline guideCenterRight, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
            @NonNull Guideline guideTop, @NonNull ImageView ivAgain, @NonNull ImageView ivBg,
            @NonNull ImageView ivClose, @NonNull ImageView ivComplete, @NonNull ImageView ivFlag1,
            @NonNull ImageView ivFlag2, @NonNull ImageView ivFlag3, @NonNull ImageView ivItemBorder,
            @NonNull ImageView ivPic, @NonNull ImageView ivPic1, @NonNull ImageView ivPic2,
            @NonNull ImageView ivRead1, @NonNull ImageView ivRead2, @NonNull ImageView ivShare,
            @NonNull ImageView ivTop1, @NonNull ImageView ivTop2, @NonNull ImageView ivTopBg,
            @NonNull ConstraintLayout layoutContent, @NonNull RelativeLayout layoutRcv,
            @NonNull RelativeLayout layoutRcvChinese, @NonNull Layer readLayout1,
            @NonNull Layer readLayout2, @NonNull Space spaceBottom, @NonNull Space spaceTop,
            @NonNull TextView tvBestScore, @NonNull TextView tvChineseWordnum, @NonNull TextView tvFriend,
            @NonNull JustifyTextView tvIntro, @NonNull TextView tvItemBooknum, @NonNull TextView tvLabel1,
            @NonNull TextView tvLabel2, @NonNull TextView tvLabel3, @NonNull TextView tvLabel4,
            @NonNull TextView tvLabel5, @NonNull TextView tvLabel6, @NonNull TextView tvLabel7,
            @NonNull TextView tvLansi, @NonNull TextView tvQuizNum, @NonNull TextView tvReadNum,
            @NonNull TextView tvSpeakNum, @NonNull TextView tvWordNum, @NonNull TextView tvWordnum,
            @NonNull TextView tvWx, @NonNull View viewRightBg, @NonNull View viewSpace,
            @NonNull View viewSpace2, @NonNull View viewSpace3, @NonNull View viewSpace4,
            @NonNull View viewSpace6, @NonNull View viewWordBg,
            @NonNull RecyclerView wordChineseRecyclerview, @NonNull RecyclerView wordRecyclerview) {
        // Many parameters share a type, such as the TextViews and ImageViews. If the argument
        // order in bind drifted from this parameter order, the code would still compile but a
        // field would hold the wrong view, so the two lists must be kept in step.
        this.rootView = rootView;
        this.groupFirstLabel = groupFirstLabel;
        this.groupLabel3 = groupLabel3;
        this.groupShare = groupShare;
        this.guideBottom = guideBottom;
        this.guideCenter = guideCenter;
        this.guideCenterLeft = guideCenterLeft;
        this.guideCenterRight = guideCenterRight;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.guideTop = guideTop;
        this.ivAgain = ivAgain;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivComplete = ivComplete;
        this.ivFlag1 = ivFlag1;
        this.ivFlag2 = ivFlag2;
        this.ivFlag3 = ivFlag3;
        this.ivItemBorder = ivItemBorder;
        this.ivPic = ivPic;
        this.ivPic1 = ivPic1;
        this.ivPic2 = ivPic2;
        this.ivRead1 = ivRead1;
        this.ivRead2 = ivRead2;
        this.ivShare = ivShare;
        this.ivTop1 = ivTop1;
        this.ivTop2 = ivTop2;
        this.ivTopBg = ivTopBg;
        this.layoutContent = layoutContent;
        this.layoutRcv = layoutRcv;
        this.layoutRcvChinese = layoutRcvChinese;
        this.readLayout1 = readLayout1;
        this.readLayout2 = readLayout2;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.tvBestScore = tvBestScore;
        this.tvChineseWordnum = tvChineseWordnum;
        this.tvFriend = tvFriend;
        this.tvIntro = tvIntro;
        this.tvItemBooknum = tvItemBooknum;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
        this.tvLansi = tvLansi;
        this.tvQuizNum = tvQuizNum;
        this.tvReadNum = tvReadNum;
        this.tvSpeakNum = tvSpeakNum;
        this.tvWordNum = tvWordNum;
        this.tvWordnum = tvWordnum;
        this.tvWx = tvWx;
        this.viewRightBg = viewRightBg;
        this.viewSpace = viewSpace;
        this.viewSpace2 = viewSpace2;
        this.viewSpace3 = viewSpace3;
        this.viewSpace4 = viewSpace4;
        this.viewSpace6 = viewSpace6;
        this.viewWordBg = viewWordBg;
        this.wordChineseRecyclerview = wordChineseRecyclerview;
        this.wordRecyclerview = wordRecyclerview;
    }

    /**
     * Overrides the interface's View return type with ConstraintLayout, so callers get the
     * concrete root without casting, for example when passing it to a dialog as its content view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same object whose descendants bind searched, so it is the root of every
        // field in this binding.
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment. With no parent, LayoutInflater has
     * nothing to build LayoutParams from, so the root's layout_ attributes are not applied and the
     * container that later receives the root decides its size.
     */
    @NonNull
    public static DialogReadPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload so that inflation and binding follow one path.
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it is used to resolve the root's layout parameters even if
     * attachToParent is false. That keeps sizing from the XML while the caller chooses whether the
     * root is added immediately.
     */
    @NonNull
    public static DialogReadPrizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. With true, LayoutInflater returns
        // the parent rather than the inflated root, and bind would then search the wrong tree and
        // cast the parent.
        View root = inflater.inflate(R.layout.dialog_read_prize, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookup and validation happens in bind, so both inflate paths fail in the same way
        // when the layout lacks a required view.
        return bind(root);
    }

    /**
     * Accepts a root from dialog_read_prize, whether it was inflated here or elsewhere. Every
     * required child must be present, or an exception is raised before any binding exists. The
     * root itself must be a ConstraintLayout because of the cast before the constructor call.
     */
    @NonNull
    public static DialogReadPrizeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name below.
        int id;
        // A labeled block rather than nested ifs. Any failed lookup breaks out to the code after
        // the block, where id still holds the failing id. Full success returns from inside the
        // block, so the lines after it run only on failure.
        missingId: {
            // The lookup order decides only which id the error names. If group_first_label and
            // word_recyclerview were both absent, the message would name group_first_label,
            // because the checks stop at the first null.
            id = R.id.group_first_label;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. If a view of another class sits under this id, a ClassCastException is
            // thrown here before the null check runs.
            Group groupFirstLabel = ViewBindings.findChildViewById(rootView, id);
            if (groupFirstLabel == null) {
                break missingId;
            }

            id = R.id.group_label3;
            Group groupLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (groupLabel3 == null) {
                break missingId;
            }

            id = R.id.group_share;
            Group groupShare = ViewBindings.findChildViewById(rootView, id);
            if (groupShare == null) {
                break missingId;
            }

            id = R.id.guide_bottom;
            Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
            if (guideBottom == null) {
                break missingId;
            }

            id = R.id.guide_center;
            Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
            if (guideCenter == null) {
                break missingId;
            }

            id = R.id.guide_center_left;
            Guideline guideCenterLeft = ViewBindings.findChildViewById(rootView, id);
            if (guideCenterLeft == null) {
                break missingId;
            }

            id = R.id.guide_center_right;
            Guideline guideCenterRight = ViewBindings.findChildViewById(rootView, id);
            if (guideCenterRight == null) {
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

            id = R.id.guide_top;
            Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.iv_again;
            ImageView ivAgain = ViewBindings.findChildViewById(rootView, id);
            if (ivAgain == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_complete;
            ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
            if (ivComplete == null) {
                break missingId;
            }

            id = R.id.iv_flag1;
            ImageView ivFlag1 = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag1 == null) {
                break missingId;
            }

            id = R.id.iv_flag2;
            ImageView ivFlag2 = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag2 == null) {
                break missingId;
            }

            id = R.id.iv_flag3;
            ImageView ivFlag3 = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag3 == null) {
                break missingId;
            }

            id = R.id.iv_item_border;
            ImageView ivItemBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivItemBorder == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_pic1;
            ImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPic1 == null) {
                break missingId;
            }

            id = R.id.iv_pic2;
            ImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPic2 == null) {
                break missingId;
            }

            id = R.id.iv_read1;
            ImageView ivRead1 = ViewBindings.findChildViewById(rootView, id);
            if (ivRead1 == null) {
                break missingId;
            }

            id = R.id.iv_read2;
            ImageView ivRead2 = ViewBindings.findChildViewById(rootView, id);
            if (ivRead2 == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_top1;
            ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTop1 == null) {
                break missingId;
            }

            id = R.id.iv_top2;
            ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTop2 == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            // layout_content resolves to the nested container found below the root. The root
            // itself is never looked up; it arrives as this method's argument.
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

            id = R.id.layout_rcv_chinese;
            RelativeLayout layoutRcvChinese = ViewBindings.findChildViewById(rootView, id);
            if (layoutRcvChinese == null) {
                break missingId;
            }

            id = R.id.read_layout1;
            Layer readLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (readLayout1 == null) {
                break missingId;
            }

            id = R.id.read_layout2;
            Layer readLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (readLayout2 == null) {
                break missingId;
            }

            id = R.id.space_bottom;
            Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = R.id.space_top;
            Space spaceTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = R.id.tv_best_score;
            TextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
            if (tvBestScore == null) {
                break missingId;
            }

            id = R.id.tv_chinese_wordnum;
            TextView tvChineseWordnum = ViewBindings.findChildViewById(rootView, id);
            if (tvChineseWordnum == null) {
                break missingId;
            }

            id = R.id.tv_friend;
            TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvFriend == null) {
                break missingId;
            }

            // The cast to JustifyTextView happens at this assignment. A plain TextView under
            // tv_intro would throw ClassCastException instead of the missing-view exception below.
            id = R.id.tv_intro;
            JustifyTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_item_booknum;
            TextView tvItemBooknum = ViewBindings.findChildViewById(rootView, id);
            if (tvItemBooknum == null) {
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

            id = R.id.tv_label6;
            TextView tvLabel6 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel6 == null) {
                break missingId;
            }

            id = R.id.tv_label7;
            TextView tvLabel7 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel7 == null) {
                break missingId;
            }

            id = R.id.tv_lansi;
            TextView tvLansi = ViewBindings.findChildViewById(rootView, id);
            if (tvLansi == null) {
                break missingId;
            }

            id = R.id.tv_quiz_num;
            TextView tvQuizNum = ViewBindings.findChildViewById(rootView, id);
            if (tvQuizNum == null) {
                break missingId;
            }

            id = R.id.tv_read_num;
            TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReadNum == null) {
                break missingId;
            }

            id = R.id.tv_speak_num;
            TextView tvSpeakNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeakNum == null) {
                break missingId;
            }

            // This id and tv_wordnum on the next lookup are two distinct resources, and each one
            // must exist for binding to succeed.
            id = R.id.tv_word_num;
            TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
            if (tvWordNum == null) {
                break missingId;
            }

            id = R.id.tv_wordnum;
            TextView tvWordnum = ViewBindings.findChildViewById(rootView, id);
            if (tvWordnum == null) {
                break missingId;
            }

            id = R.id.tv_wx;
            TextView tvWx = ViewBindings.findChildViewById(rootView, id);
            if (tvWx == null) {
                break missingId;
            }

            id = R.id.view_right_bg;
            View viewRightBg = ViewBindings.findChildViewById(rootView, id);
            if (viewRightBg == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            id = R.id.view_space2;
            View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace2 == null) {
                break missingId;
            }

            id = R.id.view_space3;
            View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace3 == null) {
                break missingId;
            }

            id = R.id.view_space4;
            View viewSpace4 = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace4 == null) {
                break missingId;
            }

            id = R.id.view_space6;
            View viewSpace6 = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace6 == null) {
                break missingId;
            }

            id = R.id.view_word_bg;
            View viewWordBg = ViewBindings.findChildViewById(rootView, id);
            if (viewWordBg == null) {
                break missingId;
            }

            id = R.id.word_chinese_recyclerview;
            RecyclerView wordChineseRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (wordChineseRecyclerview == null) {
                break missingId;
            }

            // This is the last required lookup. Reaching the next statement means every earlier
            // check found its view.
            id = R.id.word_recyclerview;
            RecyclerView wordRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (wordRecyclerview == null) {
                break missingId;
            }

            // rootView is cast only after all of its children have been found. A root of another
            // class would pass every child lookup and then fail with ClassCastException here.
            return new DialogReadPrizeBinding((ConstraintLayout) rootView, groupFirstLabel,
                    groupLabel3, groupShare, guideBottom, guideCenter, guideCenterLeft,
                    guideCenterRight, guideLeft, guideRight, guideTop, ivAgain, ivBg, ivClose,
                    ivComplete, ivFlag1, ivFlag2, ivFlag3, ivItemBorder, ivPic, ivPic1, ivPic2,
                    ivRead1, ivRead2, ivShare, ivTop1, ivTop2, ivTopBg, layoutContent, layoutRcv,
                    layoutRcvChinese, readLayout1, readLayout2, spaceBottom, spaceTop, tvBestScore,
                    tvChineseWordnum, tvFriend, tvIntro, tvItemBooknum, tvLabel1, tvLabel2,
                    tvLabel3, tvLabel4, tvLabel5, tvLabel6, tvLabel7, tvLansi, tvQuizNum, tvReadNum,
                    tvSpeakNum, tvWordNum, tvWordnum, tvWx, viewRightBg, viewSpace, viewSpace2,
                    viewSpace3, viewSpace4, viewSpace6, viewWordBg, wordChineseRecyclerview,
                    wordRecyclerview);
        }
        // Reached only through a break. getResourceName turns the numeric id into the
        // package:type/entry form, so an absent iv_close yields a name ending in :id/iv_close,
        // which can be matched to the layout far more easily than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned. A caller that catches this exception has no
        // instance to work with and has to handle the dialog without one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
