/*
 * Binds album items into a rounded-cover grid cell through a view binding. The constructor works
 * out the corner radius, badge margin and badge minimum width once, from either a tablet scale or
 * the phone's real width. Each `convert` call then stores the holder's binding in `vb`, resets the
 * badge layout through `initItemView`, and fills in the cover, the count badge and the free
 * marker.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemCollectBookBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class ResourceRectangleAdapter<T> extends BaseBindingAdapter<T, RecyItemCollectBookBinding> {

    /**
     * Copy of the current album's freed value, overwritten on every bind and handed to
     * ImageViewUtil.
     */
    private int freed;
    private int radius;   //个角圆弧大小
    private int minWidth;  //标签宽度
    private int rightMargin;  //标签外边距
    private int textsize;
    /**
     * Binding of the holder being bound; `initItemView` reads it, so it must be assigned first in
     * `convert`.
     */
    private RecyItemCollectBookBinding vb;

    public ResourceRectangleAdapter(int layoutResId) {
        super(layoutResId);
        // Phone sizes are fractions of the real screen width: at 1080 px, radius = (int)45.36 =
        // 45, margin = (int)14.04 = 14, minWidth = (int)123.12 = 123. On a tablet, a scale of 1.5
        // gives 30, 15 and 96.
        if (DensityUtil.isTablet(AppContext.getContext())) {
            float scale = ViewUtils.getWidthScaleForPad(1180);
            radius = (int)(20 * scale);
            rightMargin = (int)(10 * scale);
            minWidth = (int)(64 * scale);
        } else {
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.042);
            rightMargin = (int)(ViewUtils.getWidthForReal(AppContext.getContext()) * 0.013F);
            minWidth = (int)(ViewUtils.getWidthForReal(AppContext.getContext()) * 0.114F);
            textsize = (int)(ViewUtils.getWidthForReal(AppContext.getContext()) * 0.032F);
        }
    }

    private void initItemView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        // The same margin goes on the right and the bottom. It is reapplied on every bind because
        // recycled views carry over their layout params.
        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = rightMargin;
        vb.tvItemBooknum.setMinWidth(minWidth);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCollectBookBinding> holder, T t) {
        vb = holder.getViewBinding();
        initItemView();

        //选择图片
        if (t instanceof HomeInfo.Album) {
            // Only HomeInfo.Album items are filled in; any other item type leaves the recycled
            // view as it was.
            HomeInfo.Album album = (HomeInfo.Album) t;
            GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + album.getPicresurl(), vb.ivItemCover);

            freed = album.getFreed();
            vb.tvItemBooknum.setText(album.getBooknum() + "本");
            // The badge shows only for more than one book: 3 shows "3本", while 1 hides it.
            vb.tvItemBooknum.setVisibility(album.getBooknum() > 1 ? View.VISIBLE : View.GONE);
            ImageViewUtil.setFreeStatus(freed,vb.ivFreed,radius);
        }
    }
}
