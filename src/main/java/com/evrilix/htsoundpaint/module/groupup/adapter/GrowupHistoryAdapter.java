/*
 * Binds recently visited items into cover cells whose look depends on the item type. Type 4 items
 * carry a course and show only its square image. Other types carry an album and show its cover and
 * a free-status badge, a count label when the album has more than one entry, and a flag image for
 * types 2 and 3. Every bind logs an exposure event with the course or album id and a resource code
 * from getResType, then setDimensionRation reshapes the cover for the type. setDimensionRation
 * reads the shared vb field, so convert must set vb before calling it.
 */
package com.evrilix.htsoundpaint.module.groupup.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemGrowCoverBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.groupup.model.RecentVisitContent;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class GrowupHistoryAdapter extends BaseBindingAdapter<RecentVisitContent, RecyItemGrowCoverBinding> {

    private RecyItemGrowCoverBinding vb;

    private int radius;
    public GrowupHistoryAdapter(int layoutResId) {
        super(layoutResId);
        if(DensityUtil.isTablet(AppContext.getContext())){
            // The radius is 1% of the screen width on tablets and 3.2% on phones, e.g. a 1080 px
            // width gives 34 px.
            radius= (int) (0.01*ViewUtils.getWidthForReal(AppContext.getContext()));
        }else {
            radius= (int) (0.032*ViewUtils.getWidthForReal(AppContext.getContext()));
        }
    }


    private void setDimensionRation(int type) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(vb.layoutContent);
        // Type 1 covers keep a 90:106 width-to-height ratio, so a height of 212 px gives a width
        // of 180 px; every other type is square.
        if (type==1){
            constraintSet.setDimensionRatio(R.id.iv_item_cover,"w,90:106");
        }else {
            constraintSet.setDimensionRatio(R.id.iv_item_cover,"w,1:1");
        }
        constraintSet.applyTo(vb.layoutContent);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGrowCoverBinding> holder, RecentVisitContent item) {
        if (holder!=null&&holder.getViewBinding()!=null){
            vb= holder.getViewBinding();
            int type = item.getType();
            if (type==4){
                vb.ivCover.setVisibility(View.GONE);
                vb.ivFreed.setVisibility(View.GONE);
                vb.tvItemBooknum.setVisibility(View.GONE);
                GlideUtil.intoCornerForPx(getContext(),radius,AppContext.picUrl()+item.getCourse().getSquareUrl(),vb.ivItemCover);
                MobclickAgentUtils.eventResExposure(getContext(),getResType(type),item.getCourse().getCourseId());
            }else {
                HomeInfo.Album album = item.getAlbum();
                MobclickAgentUtils.eventResExposure(getContext(),getResType(type),album.getAlbumid());

                GlideUtil.intoCornerForPx(getContext(),radius,AppContext.picUrl()+album.getPicresurl(),vb.ivItemCover);
                ImageViewUtil.setFreeStatus(album.getFreed(),vb.ivFreed,radius);

                // Types 2 and 3 use the same count suffix and differ only in the flag image; any
                // other type hides the flag and uses a different suffix.
                if (type==3){
                    vb.ivCover.setVisibility(View.VISIBLE);
                    vb.ivCover.setImageResource(R.mipmap.ic_video_flag);
                    vb.tvItemBooknum.setText(album.getBooknum()+"集");
                }else if (type==2){
                    vb.ivCover.setVisibility(View.VISIBLE);
                    vb.ivCover.setImageResource(R.mipmap.ic_audio_flag);
                    vb.tvItemBooknum.setText(album.getBooknum()+"集");
                }else {
                    vb.ivCover.setVisibility(View.GONE);
                    vb.tvItemBooknum.setText(album.getBooknum()+"本");
                }

                // A single-entry album hides the count label, even though its text was set above.
                if (album.getBooknum()>1){
                    vb.tvItemBooknum.setVisibility(View.VISIBLE);
                }else {
                    vb.tvItemBooknum.setVisibility(View.GONE);
                }
                ImageViewUtil.setFreeStatus(album.getFreed(),vb.ivFreed,radius);

            }
            setDimensionRation(type);
        }
    }

    /**
     * Maps the item type to the code sent with the exposure event: 2 stays 2, 3 becomes 1, 4 stays
     * 4, and any other type, including 1, becomes 0.
     */
    private int getResType(int type) {
        switch (type){
            case 2:
                return 2;
            case 3:
                return 1;
            case 4:
                return 4;
        }
        return 0;
    }


    private void setFreeStatus( int status) {
        if (status==0){
            vb.ivFreed.setVisibility(View.VISIBLE);
            GlideUtil.intoCorner(getContext(), new float[]{radius,0,radius,0},R.mipmap.ic_freed_vip,vb.ivFreed);
        }else if (status==2){
            vb.ivFreed.setVisibility(View.VISIBLE);
            GlideUtil.intoCorner(getContext(), new float[]{radius,0,radius,0},R.mipmap.ic_freed_limited_exemption,vb.ivFreed);
        }else {
            vb.ivFreed.setVisibility(View.GONE);
        }
    }

}
