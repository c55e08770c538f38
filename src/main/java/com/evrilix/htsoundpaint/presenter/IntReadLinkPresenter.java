/*
 * Builds the scaled sizes and icon resources for one course link item in a reading course, on top
 * of the request methods inherited from SciencePresenter. setItemDimens multiplies fixed design
 * sizes by the caller's width and height ratios. It then picks icon and label images from
 * linkType, and some link types also depend on courseType. courseType is plain per-presenter
 * state, so setCourseType must be called before setItemDimens for the courseType-dependent
 * branches to apply.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.view.CourseMvpView;

public class IntReadLinkPresenter extends SciencePresenter<CourseMvpView.SpellingLinkMvpView> {

    /**
     * Read only by setItemDimens. It stays 0 until set, which makes link type 4 set no images and
     * link type 8 take its default images.
     */
    private int courseType;

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public ViewBean setItemDimens(int linkType, float wRatio, float hRatio) {
        //  缩放尺寸
        ViewBean viewBean = new ViewBean();
        // Each size is a design value times a ratio, truncated by the int cast; for example,
        // wRatio 1.5 gives 95*1.5 = 142.5, stored as 142. Widths use wRatio, while heights and
        // vertical margins use hRatio.
        viewBean.setItemPicWidth((int) (95 * wRatio));
        viewBean.setItemPicHeight((int) (127 * hRatio));

        viewBean.setIconWidth((int) (57 * wRatio));
        viewBean.setIconHeight((int) (62 * hRatio));
        viewBean.setIconTopMargin((int) (44 * hRatio));

        viewBean.setStar1Width((int) (20 * wRatio));
        viewBean.setStar1Height((int) (19 * hRatio));

        viewBean.setStar2Width((int) (24 * wRatio));
        viewBean.setStar2Height((int) (23 * hRatio));
        viewBean.setStarTopMargin((int) (104 * hRatio));
        // The cast happens before the negation, so wRatio 1.5 gives -(int)6.0 = -6 and wRatio 1.2
        // gives -(int)4.8 = -4.
        viewBean.setStarLeftMargin(-(int) (4 * wRatio));

        viewBean.setTextWidth((int) (86 * wRatio));
        viewBean.setTextHeight((int) (29 * hRatio));
        viewBean.setTextTopMargin((int) (8 * hRatio));

        viewBean.setItemTopMargin((int) (146 * hRatio));
        viewBean.setItemFlagMargin((int) (75 * hRatio));

        int connectWidth = (int) (42 * wRatio);
        int connect1ToLeftMargin = (int) (10 * wRatio);
        int connect1ToRightMargin = (int) (13 * wRatio);
        viewBean.setConnectWidth(connectWidth);
        viewBean.setConnect1LeftMargin(connect1ToLeftMargin);
        viewBean.setConnect1RigntMargin(connect1ToRightMargin);
        viewBean.setConnect1TopMargin((int) (156 * hRatio));

        // The second connector reuses the first connector's left and right margins; only its top
        // margin differs, at 152 design units instead of 156.
        viewBean.setConnect2LeftMargin(connect1ToLeftMargin);
        viewBean.setConnect2RigntMargin(connect1ToRightMargin);
        viewBean.setConnect2TopMargin((int) (152 * hRatio));
        viewBean.setConnectHeight((int) (37 * hRatio));
        viewBean.setUnlockSize((int) (80 * hRatio));
        viewBean.setItemMarginTop((int) (40*hRatio));
        //  设置资源图标
        switch (linkType) {
            case 4:
                if (this.courseType == 8 || this.courseType == 10) {
                    viewBean.setPicResId(R.mipmap.intread_icon_practise);
                    viewBean.setDescResId(R.mipmap.intread_practise);
                } else if(this.courseType == 9){//拼音学习挑战
                    viewBean.setPicResId(R.mipmap.intread_icon_chanllenge);
                    viewBean.setDescResId(R.mipmap.intread_chanllenge);
                }
                break;
            case 6:
            case 21:
                viewBean.setPicResId(R.mipmap.intread_icon_story);
                viewBean.setDescResId(R.mipmap.intread_story);
                break;
            case 7: //校对
                viewBean.setPicResId(R.mipmap.intread_icon_report);
                viewBean.setDescResId(R.mipmap.intread_report);
                break;
            case 8:  //看图识词
                if(this.courseType == 10){
                    viewBean.setPicResId(R.mipmap.intread_icon_read_improve);
                    viewBean.setDescResId(R.mipmap.intread_read_improve);
                }else {
                    viewBean.setPicResId(R.mipmap.intread_icon_read);
                    viewBean.setDescResId(R.mipmap.intread_read);
                }
                break;
            case 11: //听力
                viewBean.setPicResId(R.mipmap.intread_icon_words);
                viewBean.setDescResId(R.mipmap.intread_words);
                break;
            case 12:  // C站综合检测
                viewBean.setPicResId(R.mipmap.intread_icon_practise);
                viewBean.setDescResId(R.mipmap.intread_practise);
                break;
            case 19:
                viewBean.setPicResId(R.mipmap.intread_icon_practise);
                viewBean.setDescResId(R.mipmap.intread_practise);
                break;
            case 20:
                viewBean.setPicResId(R.mipmap.intread_icon_learn);
                viewBean.setDescResId(R.mipmap.intread_learn);
                break;
            case 22:
                viewBean.setPicResId(R.mipmap.intread_icon_stagtegy);
                viewBean.setDescResId(R.mipmap.intread_strategy);
                break;

        }

        return viewBean;
    }

}
