/*
 * Binds one small album tile of a fixed height given at construction, showing a count label, a pay
 * badge and a rounded cover; a click reports the album as action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemHomePart1ItemBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class HomePartHolder1Item extends BaseViewHolder<HomeInfo.Album> {
    public RecyItemHomePart1ItemBinding mBinding;
    public int mType = 0;
    private int height;
    private Drawable leftDrawable;
    private int imgWidth;

    public HomePartHolder1Item(RecyItemHomePart1ItemBinding viewDataBinding, View itemView, int type, int height) {
        super(itemView);
        mBinding = viewDataBinding;
        mType = type;
        // The height stays fixed for the holder's life and is passed to ImageViewUtil on every
        // bind.
        this.height = height;
    }

    @Override
    public void bind(HomeInfo.Album t, int position) {

        // The count appears only when it is above 1, so 4 shows 4本 while 0 or 1 hides the label.
        if (t.getBooknum() > 1) {
            mBinding.tvItemBooknum.setText(t.getBooknum() + "本");
            mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvItemBooknum.setVisibility(View.GONE);
        }

        setFreeStatus(t.getFreed());

        ImageViewUtil.setImageSizeForHeight(2, height, 4, 70, 82,
                mBinding.ivItemRecommNav, AppContext.picUrl() + t.getPicresurl());


        RxView.clicks(mBinding.llItemRecommend, o -> notifyItemAction(0, t));
    }

    /**
     * Uses the same mapping as the larger cards (0 shows VIP, 1 hides the badge, any other value
     * shows 限免) but with the _4 badge backgrounds.
     */
    private void setFreeStatus(int freed) {
        if (freed == 0) {//vip
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_4));
            mBinding.tvPayFlag.setText("VIP");
        } else if (freed == 1) {
            mBinding.tvPayFlag.setVisibility(View.GONE);
        } else {//限免
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_4));
            mBinding.tvPayFlag.setText("限免");
        }
    }
}
