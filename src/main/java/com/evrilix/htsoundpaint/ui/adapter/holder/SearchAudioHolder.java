/*
 * Holds one audio search result row whose bind only sizes the theme book image.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemSearchAudioBinding;
import com.evrilix.htsoundpaint.util.ImageViewUtil;

/**
 * comment: 搜索音频item
 */
public class SearchAudioHolder<T> extends BaseViewHolder<T> {
    public RecyItemSearchAudioBinding mBinding;
    private Context mContext;

    public SearchAudioHolder(Context context, RecyItemSearchAudioBinding binding, View itemView) {
        super(itemView);
        this.mBinding = binding;
        this.mContext = context;
    }

    @Override
    public void bind(T data) {
        // Sizes ivThemeBook through ImageViewUtil with fixed arguments and the ic_test_theme
        // mipmap, so every row gets the same result whatever item is bound.
        ImageViewUtil.setImageSizeForScale(mContext, 2, 6, 97, 97, mBinding.ivThemeBook, R.mipmap.ic_test_theme);
    }
}
