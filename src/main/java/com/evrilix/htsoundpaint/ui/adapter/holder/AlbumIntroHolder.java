/*
 * Shows a course introduction card for one book. bind writes the book name into the title and
 * description views and loads the cover at a scaled size from the picture base URL plus the book's
 * stored path.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemIntroBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/***
 * 课程简介
 */
public class AlbumIntroHolder extends BaseViewHolder<AlbumInfo.Book> {

    public RecyItemIntroBinding mBinding;
    private Context mContext;

    public AlbumIntroHolder(Context mContext, RecyItemIntroBinding binding, View view) {
        super(view);
        mBinding = binding;
        this.mContext = mContext;
    }

    public void bind(AlbumInfo.Book data) {
        mBinding.tvIntroName.setText(data.getName());
        mBinding.tvIntroDes.setText(data.getName());
        ImageViewUtil.setImageSizeForScale(mContext, 1, 0, 94, 112, mBinding.ivAlbumIntro, AppContext.picUrl() + data.getPicresurl());
        // The book is passed along with action 1 so the listener knows which card was tapped.
        RxView.clicks(mBinding.cardview, view -> notifyItemAction(1, data));
    }
}
