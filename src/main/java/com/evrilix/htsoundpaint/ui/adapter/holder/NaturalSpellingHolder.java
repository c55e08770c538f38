/*
 * Draws one lesson node of a spelling path. On every bind it first resizes the node from the
 * ViewBean and staggers it vertically by position parity. It then loads the lesson picture, a
 * passed or unpassed star, a lock overlay and a current-lesson flag with its highlight view, and
 * reports a tap as action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemSpellingBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class NaturalSpellingHolder extends BaseViewHolder<Classes> {
    private Context mContext;
    public RecyItemSpellingBinding mBinding;
    private ViewBean viewBean;

    public NaturalSpellingHolder(Context context, RecyItemSpellingBinding binding, View itemView, ViewBean viewBean) {
        super(itemView);
        mContext = context;
        mBinding = binding;
        this.viewBean = viewBean;
    }

    /**
     * Sizes come from the ViewBean and only the top margins depend on position, which is why this
     * runs in bind rather than in the constructor.
     */
    private void setParams(ViewBean viewBean, int position) {
        mBinding.layoutItem.getLayoutParams().width = viewBean.getItemPicWidth();
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) mBinding.layoutContainer.getLayoutParams();
        containerParams.height = viewBean.getItemPicSize();
        containerParams.width = viewBean.getItemPicSize();
        containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mBinding.ivSvg.getLayoutParams();
        params1.width = viewBean.getItemPicWidth();
        params1.height = viewBean.getSelSvgaHeight();
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Odd positions drop by getItemTopMargin and even ones sit at 0, and ivSvg gets the same
        // drop plus getSvgaTopMargin1. With 40 and 6, for example, ivSvg sits at 46 on position 1
        // and at 6 on position 0, keeping its offset to the container.
        if (position % 2 != 0) {
            containerParams.topMargin = viewBean.getItemTopMargin();
            params1.topMargin = viewBean.getItemTopMargin() + viewBean.getSvgaTopMargin1();
        } else {
            // Both branches assign the margins because layout params persist on a recycled holder
            // from its previous position.
            containerParams.topMargin = 0;
            params1.topMargin = viewBean.getSvgaTopMargin1();
        }
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) mBinding.ivStar.getLayoutParams();
        params2.width = viewBean.getStarSize();
        params2.height = viewBean.getStarSize();
        params2.leftMargin = viewBean.getStarLeftMargin();
        params2.topMargin = viewBean.getStarTopMargin();
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) mBinding.ivFlag.getLayoutParams();
        params3.width = viewBean.getItemPicSize();
        params3.height = viewBean.getItemFlgHeight();
        params3.topMargin = viewBean.getItemFlagMargin();
        params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
    }

    @Override
    public void bind(Classes item, int i) {
        mBinding.ivSvg.setTag(item);
        setParams(viewBean, i);
        GlideUtil.intoDefault(mContext, AppContext.picUrl() + item.getPicSmall(), mBinding.ivPic);
        // A passStatus of 1 gives the filled star; any other value gives the empty one.
        GlideUtil.intoDefault(mContext, item.getPassStatus() == 1 ? R.mipmap.spell_star : R.mipmap.spell_star_null, mBinding.ivStar);
        GlideUtil.intoDefault(mContext, R.mipmap.spell_level1_unlock, mBinding.ivUnlock);
        // The lock overlay shows only when unlock is 0.
        mBinding.ivUnlock.setVisibility(item.getUnlock() == 0 ? View.VISIBLE : View.GONE);
        // Only the current lesson (curStudy 1) gets the selected flag and a visible ivSvg; every
        // other lesson hides ivSvg.
        if (item.getCurStudy() == 1) {
            GlideUtil.intoDefault(mContext, R.mipmap.spell_flag_sel1, mBinding.ivFlag);
            mBinding.ivSvg.setVisibility(View.VISIBLE);
        } else {
            GlideUtil.intoDefault(mContext, R.mipmap.spell_flag_nor1, mBinding.ivFlag);
            mBinding.ivSvg.setVisibility(View.GONE);
        }
        // 学习需要的点击事件
        RxView.clicks(mBinding.layoutItem, obj -> {
            notifyItemAction(0);
        });
    }

}
