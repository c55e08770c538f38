/*
 * Draws a spelling-path lesson node whose geometry is set once in the constructor, with no
 * position stagger. Its selected and normal flag images come from the SpellLevel passed in, so one
 * layout can show different levels. Bind loads the lesson picture, star, lock overlay and flag,
 * and reports a tap as action 0.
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
import com.evrilix.htsoundpaint.model.bean.SpellLevel;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class NaturalSpellingHolder2 extends BaseViewHolder<Classes> {
    private Context mContext;
    public RecyItemSpellingBinding mBinding;
    /**
     * Supplies the flag resource ids for the selected and normal states; read on every bind.
     */
    private SpellLevel mSpellLevel;

    public NaturalSpellingHolder2(Context context, RecyItemSpellingBinding binding, View itemView, SpellLevel level, ViewBean viewBean) {
        super(itemView);
        mContext = context;
        mBinding = binding;
        mSpellLevel = level;
        setParams(viewBean);
    }

    /**
     * The container takes getItemPicWidth by getItemPicHeight and the lock icon is square at
     * getUnlockSize. None of it depends on position, so it is set once per holder.
     */
    private void setParams(ViewBean viewBean) {
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) mBinding.layoutContainer.getLayoutParams();
        containerParams.height = viewBean.getItemPicHeight();
        containerParams.width = viewBean.getItemPicWidth();
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) mBinding.ivStar.getLayoutParams();
        params2.width = viewBean.getStarSize();
        params2.height = viewBean.getStarSize();
        params2.leftMargin = viewBean.getStarLeftMargin();
        params2.topMargin = viewBean.getStarTopMargin();
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) mBinding.ivFlag.getLayoutParams();
        params3.width = viewBean.getItemPicSize();
        params3.height = viewBean.getItemFlgHeight();
        params3.topMargin = viewBean.getItemFlagMargin();
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mBinding.ivSvg.getLayoutParams();
        params1.width = viewBean.getItemPicWidth();
        params1.height = viewBean.getSelSvgaHeight();
        params1.topMargin = viewBean.getSvgaTopMargin();
        mBinding.ivUnlock.getLayoutParams().width = viewBean.getUnlockSize();
        mBinding.ivUnlock.getLayoutParams().height = viewBean.getUnlockSize();
    }

    @Override
    public void bind(Classes item, int i) {
        // The bound lesson is stored as ivSvg's tag, and ivSvg is shown only for the current
        // lesson.
        mBinding.ivSvg.setTag(item);
        GlideUtil.intoDefault(mContext, R.mipmap.spell_link_unlock, mBinding.ivUnlock);
        GlideUtil.intoDefault(mContext, AppContext.picUrl() + item.getPicSmall(), mBinding.ivPic);
        // A passStatus of 1 selects the filled star; anything else selects the empty one.
        GlideUtil.intoDefault(mContext, item.getPassStatus() == 1 ? R.mipmap.spell_star : R.mipmap.spell_star_null, mBinding.ivStar);
        if (item.getCurStudy() == 1) {
            GlideUtil.intoDefault(mContext, mSpellLevel.getItemFlagSelResId(), mBinding.ivFlag);
            mBinding.ivSvg.setVisibility(View.VISIBLE);
        } else {
            GlideUtil.intoDefault(mContext, mSpellLevel.getItemFlagNorResId(), mBinding.ivFlag);
            mBinding.ivSvg.setVisibility(View.GONE);
        }
        // The lock overlay is visible only when unlock is 0; otherwise it is removed from layout
        // with GONE.
        mBinding.ivUnlock.setVisibility(item.getUnlock() == 0 ? View.VISIBLE : View.GONE);
        // 学习需要的点击事件
        RxView.clicks(mBinding.layoutItem, obj -> {
            notifyItemAction(0);
        });
    }


}
