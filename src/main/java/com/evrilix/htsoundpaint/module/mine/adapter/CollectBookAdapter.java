/*
 * Binds collected book entries into grid cells, with the same width-based sizing as the audio
 * adapter. Like that adapter, each convert call assigns vb before initItemView reads it. Only
 * CollectBean.Collect items get a cover, a book-count badge, a free mark and an exposure event.
 */
package com.evrilix.htsoundpaint.module.mine.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemCollectBookBinding;
import com.evrilix.htsoundpaint.model.bean.CollectBean;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class CollectBookAdapter<T> extends BaseBindingAdapter<T, RecyItemCollectBookBinding> {
    private int freed;
    private int radius;
    private int rightMargin;
    private int minWidth;
    private int textsize;
    private RecyItemCollectBookBinding vb;

    public CollectBookAdapter(int layoutResId) {
        super(layoutResId);
        // The ratios match the audio adapter; a 1080-wide phone gives radius 45, margin 14 and
        // minimum width 123.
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
     * Reads vb, so convert must assign it before calling this.
     */
    private void initItemView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = rightMargin;
        //该属性进行适配
        vb.tvItemBooknum.setMinWidth(minWidth);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCollectBookBinding> holder, T item) {
        vb = holder.getViewBinding();
        initItemView();
        if (item instanceof CollectBean.Collect) {
            CollectBean.Collect audioList = (CollectBean.Collect) item;
            // Exposure always uses resource type 0 here, whatever the entry's restype is.
            MobclickAgentUtils.eventResExposure(getContext(), 0, audioList.getResid());
            // The cover URL is AppContext.picUrl() joined to the entry's relative path, drawn with
            // the width-based corner radius.
            GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + audioList.getPicresurl(), vb.ivItemCover);
            freed = audioList.getFreed();
            vb.tvItemBooknum.setText(audioList.getBooknum() + "本");
            // The badge shows only for more than one book.
            vb.tvItemBooknum.setVisibility(audioList.getBooknum() > 1?View.VISIBLE:View.GONE);
            // The free mark is drawn with the same radius as the cover.
            ImageViewUtil.setFreeStatus(freed, vb.ivFreed, radius);
        }
    }
}
