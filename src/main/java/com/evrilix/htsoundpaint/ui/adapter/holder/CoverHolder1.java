/*
 * Minimal cover holder that treats every item as a HomeInfo.Album and loads its cover into
 * ivItemCover. The path is AppContext.picUrl() plus the relative path, sized to mDimens through
 * GlideUtil.intoDefault. When dimens are present, the constructor also resizes the cover view
 * once. Since bind reads mDimens[0] and mDimens[1] every time, it needs a non-null array of at
 * least two entries.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCover1Binding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.GlideUtil;

public class CoverHolder1<T> extends BaseViewHolder<T> {
    private int width;
    private int imgWidth;
    public int mType = 0;

    public RecyItemCover1Binding mBinding;
    private Context mContext;
    private Drawable leftDrawable;

    private int[] mDimens;


    public CoverHolder1(Context context, RecyItemCover1Binding binding, View view, int type, int imgWidth, int[] mDimens) {
        super(view);
        this.mBinding = binding;
        this.mType = type;
        this.imgWidth = imgWidth;
        this.width = imgWidth + AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
        this.mContext = context;
        this.leftDrawable = AppContext.getContext().getResources().getDrawable(R.mipmap.ic_listen_left);
        this.mDimens = mDimens;

        if (mDimens != null) {
            setImageSize(mDimens[0], mDimens[1]);
        }
    }

    /**
     * Uses plain ViewGroup.LayoutParams, so the cover may sit in any parent layout.
     */
    private void setImageSize(int itemWidth, int itemHeight) {

        ViewGroup.LayoutParams lp = mBinding.ivItemCover.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;

    }


    @Override
    public void bind(T bean) {
        // The cast ignores mType, so any item other than HomeInfo.Album throws ClassCastException.
        HomeInfo.Album album = (HomeInfo.Album) bean;

        album.getFreed();

        String cover = AppContext.picUrl() + album.getPicresurl();

        GlideUtil.intoDefault(mContext, mDimens[0], mDimens[1], cover, mBinding.ivItemCover);


    }

}
