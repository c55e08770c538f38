/*
 * Binds one search-result row for an e-book, album or course. The holder's fixed mType decides the
 * kind, not the item itself. bind casts the item to EBook (mType 0 or 1), AlbumInfo (2, 3 or 4) or
 * Course (5), fills local texts and shows or hides per-type views. A shared tail then writes those
 * locals, the free-status badge and the quiz label. Each bind for types 0 to 4 also reports a
 * resource exposure event through MobclickAgentUtils, and a tap on the row is passed up with
 * CLICK_SEARCH_ITEM.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemSearchBookBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 搜索结果
 */

public class SearchBookHolder<T> extends BaseViewHolder<T> {

    public RecyItemSearchBookBinding mBinding;

    private Context mContext;

    /**
     * Cover width from the constructor, passed to every ImageViewUtil.setImageSizeForWidth call in
     * bind.
     */
    private int width;

    /**
     * Fixed per holder, so views hidden for one type are not turned back on by a later bind on the
     * same holder.
     */
    private int mType;
    /**
     * 12dp converted to pixels once here and reused as the corner radius of the free-status badge
     * at every bind.
     */
    private int radius;

    public SearchBookHolder(Context mContext, RecyItemSearchBookBinding mBinding, View view,int type,int width) {
        super(view);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.mType = type;
        this.width = width;
        radius = DensityUtil.dip2px(mContext,12);
    }

    /**
     * Maps the holder type to the exposure-event type: 2 gives 0, 3 gives 2, 4 gives 1, and any
     * other value keeps 0. E-books skip this and report 0 directly in bind.
     */
    private void setMobclick(int resType,int resId){
        int type = 0;
        switch (resType){
            case 2:
                type = 0;
                break;
            case 3:
                type = 2;
                break;
            case 4:
                type = 1;
                break;
        }
        MobclickAgentUtils.eventResExposure(mContext,type,resId);//资源展示埋点
    }

    @Override
    public void bind(T o) {
        // Locals start as freeStatus -1, empty texts and quizFlag 0, so any field a branch never
        // sets is written blank by the shared tail. An mType outside 0 to 5 ends with every text
        // blank; coverUrl is assigned and read only inside the branches.
        String coverUrl;
        int freeStatus = -1;
        String bookName = "";
        String theme = "";
        String author = "";
        String grade = "";
        int quizFlag = 0;
        switch (mType){
            case 0:
            case 1:
                EBook ebook = (EBook) o;
                MobclickAgentUtils.eventResExposure(mContext,0,ebook.getAlbumid());//资源展示埋点
                freeStatus = ebook.getFreed();
                bookName = StringUtil.initValue(ebook.getName(),2);
                theme = "主题："+StringUtil.initValue(ebook.getKeywords(), 2);
                author = "作者："+StringUtil.initValue(ebook.getAuthor(), 2);
                // Start age 3 and end age 6 become the string "3-6" before initValue runs and the
                // 年龄 prefix is added.
                grade = "年龄："+StringUtil.initValue(ebook.getSage()+"-"+ebook.getEage(), 2);
                quizFlag = ebook.getHasQuiz();
                // Cover URLs are the picture base from AppContext.picUrl() followed by the item's
                // relative path.
                coverUrl = AppContext.picUrl() + ebook.getPicresurl();
                ebook.getShelfStatus();
                // E-book covers and type 2 albums use the 97 by 113 size arguments; types 3, 4 and
                // 5 use 104 by 104.
                ImageViewUtil.setImageSizeForWidth(mContext, 2,width,12,97,113,mBinding.ivThemeBook,coverUrl);
                mBinding.tvBookName.setMaxLines(1);
                mBinding.tvAlbumDesc.setMaxLines(3);
                mBinding.layoutCourse.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
                // Albums carry no author or age, so those rows are hidden and the description row
                // is shown with up to three lines.
                mBinding.tvBookAuthor.setVisibility(View.GONE);
                mBinding.tvBookGrade.setVisibility(View.GONE);
                mBinding.tvAlbumDesc.setVisibility(View.VISIBLE);
                AlbumInfo albumInfo = (AlbumInfo) o;
                setMobclick(mType,albumInfo.getAlbumid());
                freeStatus = albumInfo.getFreed();
                bookName = StringUtil.initValue(albumInfo.getName(),2);
                theme = "主题："+StringUtil.initValue(albumInfo.getKeywords(), 2);
                coverUrl = AppContext.picUrl() + albumInfo.getPicresurl();
                albumInfo.getShelfStatus();
                mBinding.tvAlbumDesc.setText("简介："+StringUtil.initValue(albumInfo.getDescription(), 2));
                mBinding.tvBookName.setMaxLines(1);
                mBinding.tvAlbumDesc.setMaxLines(3);
                // Type 2 labels the count with 本, types 3 and 4 with 集; a count of 0 or 1 hides
                // the label.
                if(mType == 2){
                    ImageViewUtil.setImageSizeForWidth(mContext, 2, width, 12, 97, 113, mBinding.ivThemeBook, coverUrl);
                    if (albumInfo.getBooknum() > 1) {
                        mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
                        mBinding.tvItemBooknum.setText(albumInfo.getBooknum() + "本");
                    } else {
                        mBinding.tvItemBooknum.setVisibility(View.GONE);
                    }
                }else {
                    ImageViewUtil.setImageSizeForWidth(mContext, 2, width, 12,104,104,mBinding.ivThemeBook,coverUrl);
                    if (albumInfo.getBooknum() > 1) {
                        mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
                        mBinding.tvItemBooknum.setText(albumInfo.getBooknum() + "集");
                    } else {
                        mBinding.tvItemBooknum.setVisibility(View.GONE);
                    }

                    //设置标示
                    mBinding.ivCover.setVisibility(View.VISIBLE);
                    // The corner flag is shown only for types 3 and 4; type 2 never touches
                    // ivCover here.
                    if(mType == 3){
                        GlideUtil.intoDefault(mContext,R.mipmap.ic_audio_flag,mBinding.ivCover);
                    }else if(mType == 4){
                        GlideUtil.intoDefault(mContext,R.mipmap.ic_video_flag,mBinding.ivCover);
                    }
                }
                mBinding.layoutCourse.setVisibility(View.GONE);
                break;
            case 5:
                // Courses set no free status or quiz flag, so freeStatus stays -1 and the quiz
                // label is hidden. The name and description may each use two lines.
                Course course = (Course) o;
                bookName = course.getCourseName();
                coverUrl = AppContext.picUrl() + course.getSquareUrl();
                mBinding.tvBookTheme.setVisibility(View.GONE);
                mBinding.tvBookAuthor.setVisibility(View.GONE);
                mBinding.tvBookGrade.setVisibility(View.GONE);

                mBinding.tvAlbumDesc.setVisibility(View.VISIBLE);
                mBinding.tvAlbumDesc.setText(StringUtil.initValue(course.getIntroduce(),1));
                mBinding.tvBookName.setMaxLines(2);
                mBinding.tvAlbumDesc.setMaxLines(2);

                ImageViewUtil.setImageSizeForWidth(mContext, 2,width, 12,104,104,mBinding.ivThemeBook, coverUrl);
                mBinding.ivCover.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(mContext,R.mipmap.ic_course_flag,mBinding.ivCover);

                mBinding.layoutCourse.setVisibility(View.VISIBLE);
                mBinding.tvCourseCount.setText(course.getTotalClass()+"节课");
                mBinding.tvStudyCount.setText(course.getLearningNum()+"人在学");
                break;
        }

        // Shared tail runs for every type and overwrites all four text rows, so hidden rows still
        // receive the blank defaults.
        ImageViewUtil.setFreeStatusImage(mContext,freeStatus,radius,mBinding.ivFree);
        mBinding.tvBookName.setText(bookName);
        mBinding.tvBookTheme.setText(theme);
        mBinding.tvBookAuthor.setText(author);
        mBinding.tvBookGrade.setText(grade);
        // Only an explicit 1 from EBook.getHasQuiz shows the quiz label; albums and courses keep
        // 0.
        if (quizFlag == 1) {
            mBinding.tvBookQuiz.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvBookQuiz.setVisibility(View.GONE);
        }

        // Registered again on every bind. The action carries the base holder's mItem rather than
        // the o argument.
        RxView.clicks(mBinding.llItem, view ->  notifyItemAction(Constants.ClickType.CLICK_SEARCH_ITEM,mItem));
    }
}
