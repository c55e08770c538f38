/*
 * Binds one Link into an item with an icon, a name, a lock mask and a single pass star, sized once
 * from the dimens array in the constructor.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemLinkBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class LinkHolder extends BaseViewHolder<Link> {

    private Context mContext;
    private RecyItemLinkBinding mBinding;
    private int[] mDimens;

    public LinkHolder(Context context, RecyItemLinkBinding binding, View parent,int dimens[]) {
        super(parent);
        mContext = context;
        mBinding = binding;
        mDimens = dimens;

        // A non-empty array must hold indexes 0 to 3: block width, block height, name top margin
        // and star side. An empty one keeps the XML sizes.
        if(dimens.length > 0){
            mBinding.imgBlock.getLayoutParams().width = dimens[0];
            mBinding.imgBlock.getLayoutParams().height = dimens[1];

            ((LinearLayout.LayoutParams) mBinding.tvLinkName.getLayoutParams()).topMargin = dimens[2];

            mBinding.ivStar.getLayoutParams().width = dimens[3];
            mBinding.ivStar.getLayoutParams().height = dimens[3];
        }
    }

    @Override
    public void bind(Link link,int position) {
        mBinding.tvLinkName.setText(StringUtil.initValue(link.getName(), 1));
        GlideUtil.intoDefaultNotPlaceholder(mContext, AppContext.picUrl() + link.getIconUrl(),mBinding.ivClass, 2);
        mBinding.ivMask.setVisibility(link.getUnlock() == 0 ? View.VISIBLE : View.GONE);
        // Shows one star for any non-zero pass status and hides it for 0; there is no star count
        // here.
        mBinding.ivStar.setVisibility(link.getPassStatus() == 0 ? View.GONE : View.VISIBLE);

        RxView.clicks(mBinding.llItem, v -> notifyItemAction(0));


    }
}
