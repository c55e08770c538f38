/*
 * Shows one HomeInfo.ResPic as a square image tile whose width is given by the adapter. Tapping
 * the tile reports action 0 with the item. mType and width are fixed for each holder at
 * construction.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemHomePart3Binding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class HomePartBrandHolder extends BaseViewHolder<HomeInfo.ResPic> {

    public RecyItemHomePart3Binding mBinding;
    public int mType = 0;
    private int width;
    private int imgWidth;
    private Drawable leftDrawable;

    public HomePartBrandHolder(RecyItemHomePart3Binding mBinding, View root, int mType, int width) {
        super(root);
        this.mBinding = mBinding;
        this.mType = mType;
        this.width = width;
        imgWidth = width - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
        leftDrawable = AppContext.getContext().getResources().getDrawable(R.mipmap.ic_listen_left);
    }

    public void bind(HomeInfo.ResPic data, int plat) {
        ((RecyclerView.LayoutParams) mBinding.llItemRecommend.getLayoutParams()).width = width;
        // The cast treats the item root as a direct child of the RecyclerView, so its params are
        // RecyclerView.LayoutParams. Its width is set to width on every bind.
        ViewGroup.LayoutParams params = mBinding.imgBlock.getLayoutParams();
        // imgBlock is forced square, width by width. Reassigning the params makes the view lay out
        // again with the new size.
        params.width = width;
        params.height = width;
        mBinding.imgBlock.setLayoutParams(params);
        // The image URL is picUrl() plus the item's relative resource path.
        GlideUtil.intoDefault(AppContext.getContext(), AppContext.picUrl() + data.getResurl(), mBinding.ivItemRecommNav);
        RxView.clicks(mBinding.llItemRecommend, view -> {
            notifyItemAction(0, data);
        });
    }
}
