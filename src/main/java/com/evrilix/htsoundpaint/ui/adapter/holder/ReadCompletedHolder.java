/*
 * Binds one finished e-book cell: loads the cover into ivAlbum at the height passed in by the
 * adapter, sets the pay badge from the book's freed value, and forwards cover taps as item action
 * 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemReadCompleteBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ReadCompletedHolder extends BaseViewHolder<EBook> {
    public RecyItemReadCompleteBinding mBinding;
    /**
     * Sizes supplied by the creator; only index 1 is read, as the cover height.
     */
    private int[] mDimens;
    public ReadCompletedHolder(RecyItemReadCompleteBinding mBinding, View view,int[] height) {
        super(view);
        this.mBinding = mBinding;
        this.mDimens=height;
    }

    public void bind(EBook book) {
        // Passes the dp_5 dimension and the values 104 and 124 to ImageViewUtil together with
        // picUrl plus the book's cover path.
        ImageViewUtil.setImageSizeForHeight(2,mDimens[1],(int)AppContext.getContext().getResources().getDimension(R.dimen.dp_5),104,124,mBinding.ivAlbum, AppContext.picUrl()+book.getPicresurl());
        setFreeStatus(book.getFreed());

        RxView.clicks(mBinding.ivAlbum, view -> notifyItemAction(0));

    }

    /**
     * 0 shows the VIP badge, 1 hides the badge, and any other value shows the limit-free badge
     * with its own background.
     */
    private void setFreeStatus(int freed) {
        if (freed == 0) {
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
            mBinding.tvPayFlag.setText("VIP");
        } else if (freed == 1) {
            mBinding.tvPayFlag.setVisibility(View.GONE);
        } else {
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
            mBinding.tvPayFlag.setText("限免");
        }
    }
}
