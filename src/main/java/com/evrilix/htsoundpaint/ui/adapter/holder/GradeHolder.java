/*
 * Shows a name and a cover image for three kinds of item, read through the same two getters on
 * each type. A HomeInfo.Album click reports action 0 and an AlbumInfo.Book click reports action 1,
 * both with the item. An AlbumInfo gets no click handler here and hides the book-state label
 * instead.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemGradeBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class GradeHolder<T> extends BaseViewHolder<T> {

    public RecyItemGradeBinding mBinding;
    private Context mContext;
    /**
     * Filled by whichever branch of bind matches the data's type, then written to the title view
     * and the image request.
     */
    private String name;
    private String url;

    public GradeHolder(Context mContext, RecyItemGradeBinding mBinding, View root) {
        super(root);
        this.mBinding = mBinding;
        this.mContext = mContext;
    }

    public void bind(T data) {
        if (data instanceof HomeInfo.Album) {
            HomeInfo.Album info = (HomeInfo.Album) data;
            name = info.getName();
            url = info.getPicresurl();
            RxView.clicks(mBinding.cardview, view -> notifyItemAction(0, data));
        } else if (data instanceof AlbumInfo.Book) {
            AlbumInfo.Book info = (AlbumInfo.Book) data;
            name = info.getName();
            url = info.getPicresurl();
            RxView.clicks(mBinding.cardview, view -> notifyItemAction(1, data));
        } else if (data instanceof AlbumInfo) {
            AlbumInfo info = (AlbumInfo) data;
            name = info.getName();
            url = info.getPicresurl();
            mBinding.tvBookState.setVisibility(View.GONE);
        }
        mBinding.tvItemGradeName.setText(name);
        // The image URL is AppContext.picUrl() followed by the item's relative path. The numeric
        // arguments go unchanged to ImageViewUtil.setImageSizeForScale together with the target
        // view.
        ImageViewUtil.setImageSizeForScale(mContext, 2, 5, 104, 124, mBinding.ivItemGrade, AppContext.picUrl() + url);
    }
}
