/*
 * Binds the layout_book_english layout: a ConstraintLayout root holding constraint Groups, many
 * image views, an SVGAImageView, nested layouts, three RecyclerViews, text views and plain spacer
 * views. inflate inflates the layout, optionally adds it to a parent and passes the root to bind.
 * bind looks each child up by ID and hands them, in one long argument list, to the private
 * constructor. Most lookups are checked and the first missing one throws, but six are stored
 * without a check, and the root itself is stored twice, as rootView and as layoutContainer.
 */
package com.evrilix.htsoundpaint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields filled from a checked lookup are never null. groupChineseWord, ivChineseArrow,
 * rcvChineseWord, tvIntro, viewSpace5 and viewTabBg come from unchecked lookups and can be null,
 * so callers must test them before use.
 */
public final class LayoutBookEnglishBinding implements ViewBinding {
    /**
     * Each Group is a ConstraintLayout helper that applies its visibility to the views it
     * references, so a whole section can be shown or hidden through one of these fields.
     */
    public final Group groupAuthor;
    public final Group groupChineseWord;
    public final Group groupLansi;
    public final Group groupWord;
    public final ImageView ivBackEng;
    public final ImageView ivBg;
    public final ImageView ivChineseArrow;
    public final ImageView ivCollectEng;
    /**
     * bind casts this lookup to SVGAImageView, so the layout must declare iv_collect_gif with that
     * type or bind fails with ClassCastException.
     */
    public final SVGAImageView ivCollectGif;
    public final ImageView ivFreeEng;
    public final ImageView ivGif;
    public final ImageView ivLevel;
    public final ImageView ivPicEng;
    public final ImageView ivPrize;
    public final ImageView ivShare;
    public final ImageView ivTop;
    public final ImageView ivWordArrow;
    public final ImageView ivWriter;
    /**
     * Not a separate child: bind passes the cast root for this field as well as for rootView, so
     * layoutContainer and getRoot return the same object.
     */
    public final ConstraintLayout layoutContainer;
    public final ConstraintLayout layoutContent;
    public final RelativeLayout layoutRcv;
    public final LinearLayout llTypeEng;
    public final RecyclerView rcvChineseWord;
    public final RecyclerView rcvLink;
    public final RecyclerView rcvWord;
    /**
     * Private and reachable only through getRoot, which returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tvAuthorEng;
    public final TextView tvAuthorLabel;
    public final TextView tvIntro;
    public final TextView tvLansi;
    public final TextView tvLansiLabel;
    public final TextView tvNameEng;
    public final TextView tvWordLabel;
    /**
     * These spacer and block views are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    public final View viewBlock;
    public final View viewSpace1;
    public final View viewSpace2;
    public final View viewSpace3;
    public final View viewSpace4;
    public final View viewSpace5;
    public final View viewSpaceTop;
    public final View viewTabBg;

    /**
     * Takes 41 views in the same order as the assignments below. Several parameters share a type,
     * so swapping two ImageView or View arguments would still compile but bind the wrong views; a
     * new view has to be added at the matching position here and in the call inside bind.
     */
    private LayoutBookEnglishBinding(ConstraintLayout constraintLayout, Group group, Group group2, Group group3, Group group4, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, SVGAImageView sVGAImageView, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, RelativeLayout relativeLayout, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view, View view2, View view3, View view4, View view5, View view6, View view7, View view8) {
        this.rootView = constraintLayout;
        this.groupAuthor = group;
        this.groupChineseWord = group2;
        this.groupLansi = group3;
        this.groupWord = group4;
        this.ivBackEng = imageView;
        this.ivBg = imageView2;
        this.ivChineseArrow = imageView3;
        this.ivCollectEng = imageView4;
        this.ivCollectGif = sVGAImageView;
        this.ivFreeEng = imageView5;
        this.ivGif = imageView6;
        this.ivLevel = imageView7;
        this.ivPicEng = imageView8;
        this.ivPrize = imageView9;
        this.ivShare = imageView10;
        this.ivTop = imageView11;
        this.ivWordArrow = imageView12;
        this.ivWriter = imageView13;
        this.layoutContainer = constraintLayout2;
        this.layoutContent = constraintLayout3;
        this.layoutRcv = relativeLayout;
        this.llTypeEng = linearLayout;
        this.rcvChineseWord = recyclerView;
        this.rcvLink = recyclerView2;
        this.rcvWord = recyclerView3;
        this.tvAuthorEng = textView;
        this.tvAuthorLabel = textView2;
        this.tvIntro = textView3;
        this.tvLansi = textView4;
        this.tvLansiLabel = textView5;
        this.tvNameEng = textView6;
        this.tvWordLabel = textView7;
        this.viewBlock = view;
        this.viewSpace1 = view2;
        this.viewSpace2 = view3;
        this.viewSpace3 = view4;
        this.viewSpace4 = view5;
        this.viewSpace5 = view6;
        this.viewSpaceTop = view7;
        this.viewTabBg = view8;
    }

    /**
     * Returns the same ConstraintLayout that layoutContainer holds.
     */
    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the inflated root is not attached and no parent layout parameters are
     * generated for it.
     */
    public static LayoutBookEnglishBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call; attaching happens only through addView
     * when z is true, which needs a non-null viewGroup.
     */
    public static LayoutBookEnglishBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_book_english, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutBookEnglishBinding bind(View view) {
        // Each checked lookup first writes its ID into i, so i always names the view whose check
        // follows; the nested ifs send the first failed check straight to the throw at the end.
        int i = R.id.group_author;
        Group group = (Group) ViewBindings.findChildViewById(view, R.id.group_author);
        if (group != null) {
            // group_chinese_word is looked up without a null check and without updating i, so a
            // missing view leaves groupChineseWord null instead of throwing; i is set for
            // group_lansi on the next line, before its check.
            Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.group_chinese_word);
            i = R.id.group_lansi;
            Group group3 = (Group) ViewBindings.findChildViewById(view, R.id.group_lansi);
            if (group3 != null) {
                i = R.id.group_word;
                Group group4 = (Group) ViewBindings.findChildViewById(view, R.id.group_word);
                if (group4 != null) {
                    i = R.id.iv_back_eng;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back_eng);
                    if (imageView != null) {
                        i = R.id.iv_bg;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_bg);
                        if (imageView2 != null) {
                            // Like group_chinese_word, iv_chinese_arrow is optional: a null result
                            // goes straight into ivChineseArrow, and i is updated only on the
                            // following line for iv_collect_eng.
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_chinese_arrow);
                            i = R.id.iv_collect_eng;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_collect_eng);
                            if (imageView4 != null) {
                                i = R.id.iv_collect_gif;
                                SVGAImageView sVGAImageView = (SVGAImageView) ViewBindings.findChildViewById(view, R.id.iv_collect_gif);
                                if (sVGAImageView != null) {
                                    i = R.id.iv_free_eng;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_free_eng);
                                    if (imageView5 != null) {
                                        i = R.id.iv_gif;
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_gif);
                                        if (imageView6 != null) {
                                            i = R.id.iv_level;
                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_level);
                                            if (imageView7 != null) {
                                                i = R.id.iv_pic_eng;
                                                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_pic_eng);
                                                if (imageView8 != null) {
                                                    i = R.id.iv_prize;
                                                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_prize);
                                                    if (imageView9 != null) {
                                                        i = R.id.iv_share;
                                                        ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_share);
                                                        if (imageView10 != null) {
                                                            i = R.id.iv_top;
                                                            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_top);
                                                            if (imageView11 != null) {
                                                                i = R.id.iv_word_arrow;
                                                                ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_word_arrow);
                                                                if (imageView12 != null) {
                                                                    i = R.id.iv_writer;
                                                                    ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_writer);
                                                                    if (imageView13 != null) {
                                                                        // The root is cast here, only after iv_writer was
                                                                        // found, and is reused for both rootView and
                                                                        // layoutContainer; a root that is not a
                                                                        // ConstraintLayout throws ClassCastException at this
                                                                        // point, before the remaining lookups run.
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                        i = R.id.layout_content;
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_content);
                                                                        if (constraintLayout2 != null) {
                                                                            i = R.id.layout_rcv;
                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_rcv);
                                                                            if (relativeLayout != null) {
                                                                                i = R.id.ll_type_eng;
                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_type_eng);
                                                                                if (linearLayout != null) {
                                                                                    // rcv_chinese_word is optional and may be null. The
                                                                                    // locals view2 to view4 hold RecyclerViews and are
                                                                                    // unrelated to the view parameter, which stays the
                                                                                    // root throughout.
                                                                                    RecyclerView view2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv_chinese_word);
                                                                                    i = R.id.rcv_link;
                                                                                    RecyclerView view3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv_link);
                                                                                    if (view3 != null) {
                                                                                        i = R.id.rcv_word;
                                                                                        RecyclerView view4 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv_word);
                                                                                        if (view4 != null) {
                                                                                            i = R.id.tv_author_eng;
                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_author_eng);
                                                                                            if (textView != null) {
                                                                                                i = R.id.tv_author_label;
                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_author_label);
                                                                                                if (textView2 != null) {
                                                                                                    // tv_intro is looked up without a check, so tvIntro
                                                                                                    // may be null; i is still pointing at
                                                                                                    // tv_author_label until the next line sets tv_lansi.
                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_intro);
                                                                                                    i = R.id.tv_lansi;
                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_lansi);
                                                                                                    if (textView4 != null) {
                                                                                                        i = R.id.tv_lansi_label;
                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_lansi_label);
                                                                                                        if (textView5 != null) {
                                                                                                            i = R.id.tv_name_eng;
                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name_eng);
                                                                                                            if (textView6 != null) {
                                                                                                                i = R.id.tv_word_label;
                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_word_label);
                                                                                                                if (textView7 != null) {
                                                                                                                    i = R.id.view_block;
                                                                                                                    // view_block and the spacer lookups below return
                                                                                                                    // plain View, so no cast is applied and only a null
                                                                                                                    // result can fail them.
                                                                                                                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_block);
                                                                                                                    if (findChildViewById != null) {
                                                                                                                        i = R.id.view_space1;
                                                                                                                        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.view_space1);
                                                                                                                        if (findChildViewById2 != null) {
                                                                                                                            i = R.id.view_space2;
                                                                                                                            View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.view_space2);
                                                                                                                            if (findChildViewById3 != null) {
                                                                                                                                i = R.id.view_space3;
                                                                                                                                View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.view_space3);
                                                                                                                                if (findChildViewById4 != null) {
                                                                                                                                    i = R.id.view_space4;
                                                                                                                                    View findChildViewById5 = ViewBindings.findChildViewById(view, R.id.view_space4);
                                                                                                                                    if (findChildViewById5 != null) {
                                                                                                                                        // view_space5 is the one unchecked spacer; i jumps
                                                                                                                                        // from view_space4 straight to view_space_top, so
                                                                                                                                        // its absence never appears in an error message.
                                                                                                                                        View findChildViewById6 = ViewBindings.findChildViewById(view, R.id.view_space5);
                                                                                                                                        i = R.id.view_space_top;
                                                                                                                                        // view_space_top is the last checked view; once it
                                                                                                                                        // is found, bind can no longer throw.
                                                                                                                                        View findChildViewById7 = ViewBindings.findChildViewById(view, R.id.view_space_top);
                                                                                                                                        if (findChildViewById7 != null) {
                                                                                                                                            // view_tab_bg is looked up after every check has
                                                                                                                                            // passed and is stored even when null.
                                                                                                                                            View findChildViewById8 = ViewBindings.findChildViewById(view, R.id.view_tab_bg);
                                                                                                                                            // The root is passed first for rootView and again in
                                                                                                                                            // the layoutContainer position, followed by
                                                                                                                                            // constraintLayout2 for layoutContent.
                                                                                                                                            // findChildViewById through findChildViewById8 map
                                                                                                                                            // in order to viewBlock, viewSpace1 to viewSpace5,
                                                                                                                                            // viewSpaceTop and viewTabBg.
                                                                                                                                            return new LayoutBookEnglishBinding(constraintLayout, group, group2, group3, group4, imageView, imageView2, imageView3, imageView4, sVGAImageView, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, constraintLayout, constraintLayout2, relativeLayout, linearLayout, view2, view3, view4, textView, textView2, textView3, textView4, textView5, textView6, textView7, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, findChildViewById6, findChildViewById7, findChildViewById8);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a checked lookup returns null. i then holds that first missing view's
        // ID, for example R.id.rcv_link if everything before it was found, and getResourceName
        // turns it into the full resource name for the message. A missing unchecked view such as
        // rcv_chinese_word never leads here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
