/*
 * Binds banner pages from image address strings, always with the slide layout and rounded-corner
 * loading, and pads each page according to whether the device is a tablet.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.zhpan.bannerview.BaseBannerAdapter;

import com.zhpan.bannerview.BaseViewHolder;

public class HomeFoundBannerAdapter extends BaseBannerAdapter<String> {
    private float wScalePad;
    private int radius;

    public HomeFoundBannerAdapter() {
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            // The radius is a share of the screen width; for example, 1080 pixels times 0.042
            // truncates to 45 on a phone.
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.042f);
        } else {
            wScalePad = ViewUtils.getWidthScaleForPad(1180);
            radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.02f);
        }
    }

    @Override
    public void bindData(final BaseViewHolder<String> holder, final String data,
            final int position, final int pageSize) {
        View imageView = holder.findViewById(R.id.banner_image);
        // The cast assumes the page root under this id is a RelativeLayout.
        RelativeLayout relativeLayout = (RelativeLayout) holder.findViewById(R.id.layout_item);
        // Phones pad both sides with the main padding dimension, and tablets pad only the right
        // edge by 20 times the tablet scale. Padding is set on every bind, so recycled pages get
        // the current values.
        if (!DensityUtil.isTablet(AppContext.getContext())){
            Resources resources = AppContext.getContext().getResources();
            int padding = resources.getDimensionPixelOffset(R.dimen.main_padding);
            relativeLayout.setPadding(padding,0,padding,0);
        }else {
            relativeLayout.setPadding(0,0,(int)(20.0f * wScalePad),0);
        }
        if(imageView instanceof ImageView){
            GlideUtil.intoCornerNotHolderForPx(AppContext.getContext(),radius,data,(ImageView) imageView);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_slide_mode;
    }
}
