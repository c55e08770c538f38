/*
 * Binds collected audio and video entries into grid cells sized from the device's real screen
 * width. The constructor works out the corner radius, badge margin and badge minimum width once,
 * with larger fractions on phones than on tablets. Each convert call first stores the holder's
 * binding in vb, which initItemView then reads, so that order must stay. Only CollectBean.Collect
 * items get a cover, an episode badge, a type flag, a free mark and an exposure event; other item
 * types get only the badge layout.
 */
package com.evrilix.htsoundpaint.module.mine.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemThreeAudioBinding;
import com.evrilix.htsoundpaint.model.bean.CollectBean;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class CollectAudioAdapter<T> extends BaseBindingAdapter<T, RecyItemThreeAudioBinding> {
    private int freed;
    private int radius;
    private int rightMargin;
    private int minWidth;
    private int textsize;
    private RecyItemThreeAudioBinding vb;

    public CollectAudioAdapter(int layoutResId) {
        super(layoutResId);
        // Phone example at 1080 wide: radius 45, margin 14, minimum width 123. Tablet example at
        // 2048 wide: radius 32, margin 12, minimum width 79.
        if (DensityUtil.isTablet(AppContext.getContext())) {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.016);
            rightMargin = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.006f);
            minWidth = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.039f);
            textsize = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.032f);
        } else {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.042);
            rightMargin = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.013f);
            minWidth = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.114f);
            textsize = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.032f);
        }

    }

    /**
     * Edits the badge's layout params in place, using the same margin for right and bottom.
     */
    private void initItemView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = rightMargin;
        //该属性进行适配
        vb.tvItemBooknum.setMinWidth(minWidth);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemThreeAudioBinding> holder, T item) {
        vb = holder.getViewBinding();
        initItemView();
        if (item instanceof CollectBean.Collect) {
            CollectBean.Collect audioList = (CollectBean.Collect) item;
            //视频任务数据埋点(视频、音频)
            MobclickAgentUtils.eventResExposure(getContext(), getResType(audioList.getRestype()), audioList.getResid());
            GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + audioList.getPicresurl(), vb.ivItemCover);
            // freed is also kept in a field, which every bound item overwrites.
            freed = audioList.getFreed();
            vb.tvItemBooknum.setText(audioList.getBooknum() + "集");
            // Single-episode entries hide the count badge; its text is still set.
            vb.tvItemBooknum.setVisibility(audioList.getBooknum() > 1 ? View.VISIBLE : View.GONE);
            vb.tvItemNavName.setVisibility(View.GONE);
            // Restype 2 shows the audio flag; any other value shows the video flag.
            GlideUtil.intoDefault(getContext(), audioList.getRestype() == 2?R.mipmap.ic_audio_flag:R.mipmap.ic_video_flag , vb.ivCover);
            ImageViewUtil.setFreeStatus(freed, vb.ivFreed, radius);
        }
    }

    // 将收藏的资源类型转换为埋点使用的资源类型
    private int getResType(int resTypeList) {
        // Mapping: 1 gives 0, 2 gives 2, 3 gives 1, and any other value falls back to 0.
        int resType = 0;
        switch (resTypeList) {
            case 1:
                resType = 0;
                break;
            case 2:
                resType = 2;
                break;
            case 3:
                resType = 1;
                break;
        }
        return resType;
    }
}
