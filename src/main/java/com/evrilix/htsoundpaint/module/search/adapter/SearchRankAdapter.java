/*
 * Binds one ranking row for each item in a RecyclerView list whose items may be HomeInfo.Album or
 * Course objects. convert reads fields according to the item's runtime type and loads the cover
 * with the rounded-corner radius fixed in the constructor. It then draws a rank badge chosen from
 * the row's adapter position. Items of any other type leave the picture, title and count untouched
 * but still get a badge.
 */
package com.evrilix.htsoundpaint.module.search.adapter;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemSearchRankBinding;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class SearchRankAdapter<T> extends BaseBindingAdapter<T, RecyItemSearchRankBinding> {
    //    图片圆角半径，按屏幕宽度的比例计算
    private int radius;
    /**
     * vb and position are reassigned at the start of every convert call, so they only reflect the
     * row bound most recently.
     */
    private RecyItemSearchRankBinding vb;
    private int position;

    public SearchRankAdapter(int layoutResID) {
        super(layoutResID);
        // Tablets use a smaller fraction of the real screen width: a 1080 px phone gets
        // (int)(1080*0.018)=19 px, a 2000 px tablet (int)(2000*0.008)=16 px.
        if (DensityUtil.isTablet(AppContext.getContext())) {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.008);
        } else {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.018);
        }
    }


    @Override
    public void convert(BaseBindingHolder<RecyItemSearchRankBinding> holder, T item) {
        position = holder.getBindingAdapterPosition();
        vb = holder.getViewBinding();
        if (item instanceof HomeInfo.Album) {
            HomeInfo.Album rankAlbum = (HomeInfo.Album) item;
            GlideUtil.intoCornerFitCenterForPx(getContext(), radius, AppContext.picUrl() + rankAlbum.getPicresurl(), vb.ivPic1);
            vb.tvTitle1.setText(StringUtil.initValue(rankAlbum.getName(), 1));
            // Albums of type 0 get one count suffix and every other type gets the other, appended
            // to the play volume.
            vb.tvStudyPeople1.setText(rankAlbum.getPlayVolume() + (rankAlbum.getType() == 0 ? "人在读" : "人在听"));
        } else if (item instanceof Course) {
            Course rankCourse = (Course) item;
            GlideUtil.intoCornerFitCenterForPx(getContext(), radius, AppContext.picUrl() + rankCourse.getSquareUrl(), vb.ivPic1);
            vb.tvTitle1.setText(StringUtil.initValue(rankCourse.getCourseName(), 1));
            vb.tvStudyPeople1.setText(rankCourse.getLearningNum() + "人在学");
        }
        // Badge resource names use the 1-based rank, so position 0 looks up order_num_pad1 on
        // tablets or order_num1 on phones; each rank shown needs a matching mipmap.
        if (DensityUtil.isTablet(getContext())) {
            GlideUtil.intoDefault(getContext(), StringUtil.getMipmapResourceId("order_num_pad" + (position + 1)), vb.ivOrder1);
        } else {
            GlideUtil.intoDefault(getContext(), StringUtil.getMipmapResourceId("order_num" + (position + 1)), vb.ivOrder1);
        }
    }
}
