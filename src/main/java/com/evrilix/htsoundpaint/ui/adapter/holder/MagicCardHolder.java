/*
 * Shows a collectible card tile in one of two states. Revealed shows the card image on a white
 * rounded background; masked shows the layout's original background and a mask image. A tap is
 * reported as action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCardBinding;
import com.evrilix.htsoundpaint.model.bean.MagicCard;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class MagicCardHolder extends BaseViewHolder<MagicCard> {
    private Context mContext;
    private RecyItemCardBinding mBinding;
    private int[] mDimens;
    private Drawable mMaskBackground;

    public MagicCardHolder(Context context, RecyItemCardBinding binding, View itemView, int[] dimens) {
        super(itemView);
        mContext = context;
        mBinding = binding;
        mDimens = dimens;
        // Captured before any bind replaces it, so the masked state can restore the layout's own
        // background after the holder has shown a revealed card.
        mMaskBackground = binding.layoutItem.getBackground();
        // An empty array keeps the layout's sizes; otherwise index 0 is the width and index 1 the
        // height.
        if (dimens.length > 0) {
            mBinding.layoutItem.getLayoutParams().width = dimens[0];
            mBinding.layoutItem.getLayoutParams().height = dimens[1];
        }
    }

    @Override
    public void bind(MagicCard item, int i) {
        // Each branch sets the visibility of both views, so a recycled holder never keeps the
        // other state's image or mask.
        if (item.getHaslook() == 1) {
            GlideUtil.intoCorner(mContext, 10, AppContext.picUrl() + item.getPic(), mBinding.ivCard);
            mBinding.layoutItem.setBackgroundResource(R.drawable.shape_rect_white_10);
            mBinding.ivCard.setVisibility(View.VISIBLE);
            mBinding.ivMask.setVisibility(View.GONE);
        } else {
            mBinding.layoutItem.setBackground(mMaskBackground);
            mBinding.ivCard.setVisibility(View.GONE);
            mBinding.ivMask.setVisibility(View.VISIBLE);
        }
        RxView.clicks(mBinding.layoutItem, obj -> {
            notifyItemAction(0);
        });
    }
}
