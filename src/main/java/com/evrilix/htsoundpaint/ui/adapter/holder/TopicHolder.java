/*
 * Binds a topic image loaded from AppContext.picUrl() joined with the theme's resource path. It is
 * sized from the width given at construction and reports action 0 when tapped.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemTopicBinding;
import com.evrilix.htsoundpaint.model.bean.Theme;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * Generic in T, but bind casts the item to Theme, so any other item type throws
 * ClassCastException.
 */
public class TopicHolder<T> extends BaseViewHolder<T> {
    public RecyItemTopicBinding mBinding;
    private Context mContext;
    private int imgWidth;

    public TopicHolder(Context context, RecyItemTopicBinding binding, View view,int imgWidth) {
        super(view);
        mContext = context;
        mBinding = binding;
        this.imgWidth = imgWidth;
    }

    @Override
    public void bind(T t) {
        Theme theme = (Theme) t;
        // Tablets and phones pass different size constants to the same sizing-and-loading call;
        // every other argument is identical.
        if (DensityUtil.isTablet(AppContext.getContext())) {
            ImageViewUtil.setImageSizeForWidth(mContext, 2, imgWidth
                    , 6, 269, 185, mBinding.ivItemTopic
                    , AppContext.picUrl()+ theme.getResurl());
        } else {
            ImageViewUtil.setImageSizeForWidth(mContext, 2, imgWidth
                    , 6, 160, 110, mBinding.ivItemTopic
                    , AppContext.picUrl()+ theme.getResurl());
        }
        RxView.clicks(mBinding.ivItemTopic, v -> {
            notifyItemAction(0);
        });
    }
}
