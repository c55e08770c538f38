/*
 * Binds one course tile. The constructor optionally fixes the image block size and description
 * padding from dimens. bind loads the rounded cover, hides the pay badge, description, cover
 * overlay and item background, and forwards taps as action 0. setFreeStatus maps a pay status to a
 * VIP badge, a limited-free badge or none.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCourseBinding;
import com.evrilix.htsoundpaint.model.bean.ProductAlbum;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/***

 * 课程列表布局
 */
public class BookListHolder extends BaseViewHolder {

    private Context mContext;
    private RecyItemCourseBinding mBinding;
    private int[] mDimens;

//    支付状态 1 免费 0 付费 2 限免
    private int type;

    public BookListHolder(Context mContext, RecyItemCourseBinding binding, View view, int[] dimens, int type) {
        super(view);
        this.mContext = mContext;
        this.mBinding = binding;
        this.mDimens = dimens;
        this.type = type;
        // dimens must be non-null. When non-empty, [0] and [1] give the image block width and
        // height, and the description gets dp_10 of top padding.
        if (dimens.length > 0) {
            mBinding.imgBlock.getLayoutParams().width = dimens[0];
            mBinding.imgBlock.getLayoutParams().height = dimens[1];
            mBinding.llDes.setPadding(0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_10), 0, 0);
        }
    }

    //设置付费状态
    private void setFreeStatus(int isFree) {
        // Status 0 shows the VIP badge and 1 hides it. Any other value shows the limited-free
        // badge only when the holder's type is 2, so status 2 on a type-0 holder hides the badge.
        if (isFree == 0) {
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
            mBinding.tvPayFlag.setText("VIP");
        } else if (isFree == 1) {
            mBinding.tvPayFlag.setVisibility(View.GONE);
        } else {
            if (type == 2) {
                mBinding.tvPayFlag.setVisibility(View.VISIBLE);
                mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
                mBinding.tvPayFlag.setText("限免");
            } else {
                mBinding.tvPayFlag.setVisibility(View.GONE);
            }
        }
    }

    public void bind(ProductAlbum productAlbum, int position) {

        // Starts hidden so a reused holder drops the badge of its previous item.
        mBinding.tvPayFlag.setVisibility(View.GONE);
        // Cover corners use radius 14 at mDimens[0] x mDimens[1]; with an empty array the cover
        // takes the view's own size.
        if (mDimens.length > 0) {
            GlideUtil.intoCorner(mContext, 14, AppContext.picUrl() + productAlbum.getCover(), mDimens[0], mDimens[1], mBinding.ivClass, 1);
        } else {
            GlideUtil.intoCornerFitCenter(mContext, 14, AppContext.picUrl() + productAlbum.getCover(), mBinding.ivClass);
        }

        // Cleared on every bind, so tiles show the cover without the description, item background
        // or overlay.
        mBinding.llDes.setVisibility(View.GONE);
        mBinding.llItem.setBackground(null);
        mBinding.ivCover.setVisibility(View.GONE);
        RxView.clicks(mBinding.llItem, view -> notifyItemAction(0));
    }
}
