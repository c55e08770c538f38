/*
 * Binds a theme picture card. The card is made dp_12 wider than the image width given at
 * construction, the count and name views are hidden, a white shadow is set on the image block, and
 * the picture is loaded from the resource URL. A click reports the picture object as action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemHomePartBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class HomePartThemeHolder extends BaseViewHolder<HomeInfo.ResPic> {
    public RecyItemHomePartBinding mBinding;
    public int mType = 0;
    private int width;
    private Context mContext;
    private Drawable leftDrawable;

    private int imgWidth;

    public HomePartThemeHolder(Context context, RecyItemHomePartBinding viewDataBinding, View itemView, int type, int width) {
        super(itemView);
        mContext = context;
        mBinding = viewDataBinding;
        mType = type;
        // imgWidth is the image width itself and width adds dp_12, so 300 with dp_12 at 36px gives
        // a 336px card.
        this.imgWidth = width;
        this.width = width + AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
        leftDrawable = AppContext.getContext().getResources().getDrawable(R.mipmap.ic_listen_left);
    }

    @Override
    public void bind(HomeInfo.ResPic t, int position) {
        // The cast requires llItemRecommend to be the row attached directly to the RecyclerView;
        // any other LayoutParams class throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) mBinding.llItemRecommend.getLayoutParams();
        layoutParams.width = width;
        mBinding.llItemRecommend.setLayoutParams(layoutParams);

        mBinding.tvItemBooknum.setVisibility(View.GONE);

        mBinding.tvItemNavName.setVisibility(View.GONE);

        mBinding.imgBlock.setShadowColor(getColor(R.color.white));

        ImageViewUtil.setImageSizeForWidth(mContext, 1, imgWidth,
                0, 152, 105,
                mBinding.ivItemRecommNav, AppContext.picUrl() + t.getResurl());

        RxView.clicks(mBinding.llItemRecommend, o -> notifyItemAction(0, t));
    }
}
