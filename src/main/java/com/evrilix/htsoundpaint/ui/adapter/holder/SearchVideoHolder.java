/*
 * Shows a video search row whose cover is the fixed ic_test_theme image. bind ignores the item it
 * is given and fills nothing else.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemSearchVideoBinding;
import com.evrilix.htsoundpaint.util.ImageViewUtil;

/**
 * 视频
 * @param <T>
 */
public class SearchVideoHolder<T> extends BaseViewHolder<T> {

    public RecyItemSearchVideoBinding mBinding;

    private Context mContext;



    public SearchVideoHolder(Context mContext, RecyItemSearchVideoBinding mBinding, View view) {
        super(view);
        this.mContext = mContext;
        this.mBinding = mBinding;
    }

    @Override
    public void bind(T o) {
        // The size arguments go to ImageViewUtil.setImageSizeForScale, which sizes ivThemeBook and
        // loads the resource into it.
        ImageViewUtil.setImageSizeForScale(mContext,2,6,137,97,mBinding.ivThemeBook,R.mipmap.ic_test_theme);
    }
}
