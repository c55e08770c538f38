/*
 * Binds one Link into an item with an icon, a name, a lock mask and a three-star rating. The
 * constructor applies pixel sizes from the dimens array once. bind fills in the content and
 * reports a tap on the item as action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemLinkCommonBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class LinkCommonHolder extends BaseViewHolder<Link> {
    private Context mContext;
    private RecyItemLinkCommonBinding mBinding;
    private int[] mDimens;

    public LinkCommonHolder(Context context, RecyItemLinkCommonBinding binding, View parent, int dimens[]) {
        super(parent);
        mContext = context;
        mBinding = binding;
        mDimens = dimens;

        // An empty array keeps the XML sizes. A non-empty one must hold indexes 0 to 4: block
        // width, block height, name top margin, star side and star-row top margin.
        if (dimens.length > 0) {
            mBinding.imgBlock.getLayoutParams().width = dimens[0];
            mBinding.imgBlock.getLayoutParams().height = dimens[1];

            ((FrameLayout.LayoutParams) mBinding.tvLinkName.getLayoutParams()).topMargin = dimens[2];

            mBinding.ivStar1.getLayoutParams().width = dimens[3];
            mBinding.ivStar1.getLayoutParams().height = dimens[3];
            mBinding.ivStar2.getLayoutParams().width = dimens[3];
            mBinding.ivStar2.getLayoutParams().height = dimens[3];
            mBinding.ivStar3.getLayoutParams().width = dimens[3];
            mBinding.ivStar3.getLayoutParams().height = dimens[3];

            ((FrameLayout.LayoutParams) mBinding.layoutStar.getLayoutParams()).topMargin = dimens[4];

            // The mask is a square 63.5% of the block width, pushed down by 4.2% of the block
            // height. For a 200 by 300 block that is 127 px square with a 12 px margin, both
            // truncated.
            int maskSize = (int) (dimens[0] * 0.635f);
            FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) mBinding.ivMask.getLayoutParams());
            params.width = maskSize;
            params.height = maskSize;
            params.topMargin = (int) (dimens[1] * 0.042f);
        }
    }


    /**
     * Fills as many stars as star gives, from 1 to 3; 0, negative or larger values leave all three
     * empty. Each call reloads all three images, so a reused holder shows no stale stars.
     */
    private void showStar(int star){
        int startOne = R.mipmap.ic_report_star_null2;
        int startTwo = R.mipmap.ic_report_star_null2;
        int startThree = R.mipmap.ic_report_star_null2;
        switch (star){
            case 1:
                startOne = R.mipmap.ic_report_txt_star2;
                break;
            case 2:
                startOne = R.mipmap.ic_report_txt_star2;
                startTwo = R.mipmap.ic_report_txt_star2;
                break;
            case 3:
                startOne = R.mipmap.ic_report_txt_star2;
                startTwo = R.mipmap.ic_report_txt_star2;
                startThree = R.mipmap.ic_report_txt_star2;
                break;
        }
        GlideUtil.intoDefault(mContext,startOne,mBinding.ivStar1);
        GlideUtil.intoDefault(mContext,startTwo,mBinding.ivStar2);
        GlideUtil.intoDefault(mContext,startThree,mBinding.ivStar3);
    }


    @Override
    public void bind(Link link,int position) {
        mBinding.tvLinkName.setText(StringUtil.initValue(link.getName(), 1));
        GlideUtil.intoDefaultNotPlaceholder(mContext, AppContext.picUrl() + link.getIconUrl(),mBinding.ivClass,2);
        // An unlock value of 0 shows the mask; any other value hides it.
        mBinding.ivMask.setVisibility(link.getUnlock() == 0 ? View.VISIBLE : View.GONE);
        showStar(link.getStarcount());

        RxView.clicks(mBinding.llItem, v -> notifyItemAction(0));


    }
}
