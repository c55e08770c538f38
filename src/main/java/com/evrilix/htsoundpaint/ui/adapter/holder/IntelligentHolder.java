/*
 * Shows one album card in the intelligent course list. bind sets the album name and loads its
 * picture, from the picUrl prefix plus the album's resource path, through ImageViewUtil with fixed
 * size arguments. Taps on the card are reported with action code 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemIntelligentBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 智能课程列表item类
 */
public class IntelligentHolder extends BaseViewHolder<HomeInfo.Album> {
    public RecyItemIntelligentBinding mBinding;
    private Context mContext;

    public IntelligentHolder(Context mContext, RecyItemIntelligentBinding mBinding, View itemView) {
        super(itemView);
        this.mBinding = mBinding;
        this.mContext = mContext;
    }

    /**
     * Reads itemData without a null check, so callers must pass a non-null album.
     */
    public void bind(HomeInfo.Album itemData) {
        mBinding.tvItemIntelligentName.setText(itemData.getName());
        ImageViewUtil.setImageSizeForScale(mContext, 1, 0, 104, 124, mBinding.ivItemIntelligent, AppContext.picUrl() + itemData.getPicresurl());
        RxView.clicks(mBinding.cardviewBlock, v -> notifyItemAction(0));
    }

}
