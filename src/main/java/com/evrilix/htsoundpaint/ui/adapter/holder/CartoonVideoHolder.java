/*
 * Binds a home album to a cartoon video card: it sets the album name, passes the image view and
 * the full picture URL to ImageViewUtil.setImageSizeForScale along with fixed sizing numbers, and
 * reports taps on llVideo as action 0 carrying the album.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCartoonvideoBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class CartoonVideoHolder extends BaseViewHolder<HomeInfo.Album> {

    public RecyItemCartoonvideoBinding mBinding;
    private Context mContext;

    public CartoonVideoHolder(Context context,RecyItemCartoonvideoBinding binding, View root) {
        super(root);
        this.mBinding = binding;
        this.mContext = context;
    }

    @Override
    public void bind(HomeInfo.Album album) {
        mBinding.tvItemCartoonName.setText(album.getName());
        // The URL is AppContext.picUrl() joined with the album's relative path.
        ImageViewUtil.setImageSizeForScale(mContext,2,10,155,110,mBinding.ivItemCartoonVideo,AppContext.picUrl()+album.getPicresurl());
        RxView.clicks(mBinding.llVideo, view -> {
            notifyItemAction(0, album);
        });
    }
}
