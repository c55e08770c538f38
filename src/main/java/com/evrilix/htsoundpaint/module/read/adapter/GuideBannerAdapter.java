/*
 * Each guide banner page shows one drawable resource id, loaded with Glide into iv_pic using the
 * application context. The page count and order come from the list handed to the banner.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.widget.ImageView;

import com.zhpan.bannerview.BaseViewHolder;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.zhpan.bannerview.BaseBannerAdapter;

public class GuideBannerAdapter extends BaseBannerAdapter<Integer> {
    @Override
    public void bindData(BaseViewHolder<Integer> holder, Integer data, int position, int pageSize) {
        ImageView ivPic = (ImageView) holder.findViewById(R.id.iv_pic);
        // Unboxing the page data means a null entry would throw.
        GlideUtil.intoDefault(AppContext.getContext(), data.intValue(), ivPic);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recy_guide_banner;
    }
}
