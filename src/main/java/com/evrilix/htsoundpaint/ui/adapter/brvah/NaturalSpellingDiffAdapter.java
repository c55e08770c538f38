/*
 * Binds Classes items using sizes from a ViewBean and level data from a ClassLevel, which
 * setDataParams must supply before any bind. convert picks a layout by level: level position 0
 * uses setParams1 with an odd/even vertical stagger, and other levels use setParams2. Each bind
 * stores the item as the SVGA view's tag. onViewAttachedToWindow reads that tag to start the
 * selection animation for an item whose curStudy is 1, and onViewRecycled reads it to stop that
 * animation. Clicks on layout_item are reported as child clicks.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemSpellingBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.SvgaUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

public class NaturalSpellingDiffAdapter extends BaseBindingAdapter<Classes, RecyItemSpellingBinding> {

    /**
     * Binding of the holder being converted; setParams1 and setParams2 read it, so they must run
     * after convert assigns it.
     */
    private RecyItemSpellingBinding mBinding;

    private ViewBean viewBean;
    /**
     * Index of the item being bound, used only for the stagger.
     */
    private int position;
    private ClassLevel classLevel;


    public NaturalSpellingDiffAdapter(int layoutResId) {
        super(layoutResId);
        // Registers layout_item for BRVAH's child-click callback.
        addChildClickViewIds(R.id.layout_item);
    }

    public void setDataParams(ViewBean viewBean, ClassLevel classLevel) {
        this.viewBean = viewBean;
        this.classLevel = classLevel;
    }

    /**
     * Sizes a first-level item: the container and unlock overlay are itemPicSize square, the SVGA
     * view is itemPicWidth wide, and both are centered.
     */
    private void setParams1(ViewBean viewBean, int position) {
        FrameLayout.LayoutParams starParams;
        mBinding.layoutItem.getLayoutParams().width = viewBean.getItemPicWidth();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.layoutContainer.getLayoutParams();
        layoutParams.height = viewBean.getItemPicSize();
        layoutParams.width = viewBean.getItemPicSize();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout.LayoutParams svgParams = (RelativeLayout.LayoutParams) mBinding.ivSvg.getLayoutParams();
        svgParams.width = viewBean.getItemPicWidth();
        svgParams.height = viewBean.getSelSvgaHeight();
        svgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Odd positions drop by itemTopMargin and the SVGA view moves with them. Position 3 gets
        // container margin itemTopMargin and SVGA margin svgaTopMargin1 + itemTopMargin, while
        // position 2 gets 0 and svgaTopMargin1. Both branches set the margins, so a recycled view
        // does not keep the other parity's offset.
        if (position % 2 != 0) {
            layoutParams.topMargin = viewBean.getItemTopMargin();
            svgParams.topMargin = viewBean.getSvgaTopMargin1() + viewBean.getItemTopMargin();
        } else {
            layoutParams.topMargin = 0;
            svgParams.topMargin = viewBean.getSvgaTopMargin1();
        }

        // Star size and placement are the same in both layouts.
        starParams = (FrameLayout.LayoutParams) mBinding.ivStar.getLayoutParams();
        starParams.width = viewBean.getStarSize();
        starParams.height = viewBean.getStarSize();
        starParams.leftMargin = viewBean.getStarLeftMargin();
        starParams.topMargin = viewBean.getStarTopMargin();

        layoutParams = (RelativeLayout.LayoutParams) mBinding.ivFlag.getLayoutParams();
        layoutParams.width = viewBean.getItemPicSize();
        layoutParams.height = viewBean.getItemFlgHeight();
        layoutParams.topMargin = viewBean.getItemFlagMargin();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        mBinding.ivUnlock.getLayoutParams().width = viewBean.getItemPicSize();
        mBinding.ivUnlock.getLayoutParams().height = viewBean.getItemPicSize();
    }

    /**
     * 其他等级（无动画）
     */
    private void setParams2(ViewBean viewBean) {

        // The container uses separate picture height and width here. Its top margin is reset to 0
        // to clear any first-level stagger on a reused view.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.layoutContainer.getLayoutParams();
        //1.itemPic高度
        layoutParams.height = viewBean.getItemPicHeight();
        layoutParams.width = viewBean.getItemPicWidth();
        layoutParams.topMargin = 0;

        FrameLayout.LayoutParams starParams = (FrameLayout.LayoutParams) mBinding.ivStar.getLayoutParams();
        starParams.width = viewBean.getStarSize();
        starParams.height = viewBean.getStarSize();
        starParams.leftMargin = viewBean.getStarLeftMargin();
        starParams.topMargin = viewBean.getStarTopMargin();

        layoutParams = (RelativeLayout.LayoutParams) mBinding.ivFlag.getLayoutParams();
        layoutParams.width = viewBean.getItemPicSize();
        layoutParams.height = viewBean.getItemFlgHeight();
        layoutParams.topMargin = viewBean.getItemFlagMargin();

        RelativeLayout.LayoutParams svgParams = (RelativeLayout.LayoutParams) mBinding.ivSvg.getLayoutParams();
        svgParams.width = viewBean.getItemPicWidth();
        svgParams.height = viewBean.getSelSvgaHeight();
        // Uses getSvgaTopMargin rather than the first-level getSvgaTopMargin1.
        svgParams.topMargin = viewBean.getSvgaTopMargin();

        // The unlock overlay has its own size here instead of the picture size.
        mBinding.ivUnlock.getLayoutParams().width = viewBean.getUnlockSize();
        mBinding.ivUnlock.getLayoutParams().height = viewBean.getUnlockSize();
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView ivSvg = ((BaseBindingHolder<RecyItemSpellingBinding>) holder).getViewBinding().ivSvg;
        if (ivSvg == null) {
            return;
        }

        Classes bean = (Classes) ivSvg.getTag();

        if (bean.getCurStudy() == 1) {
            SvgaUtil svgaUtil = new SvgaUtil(getContext(), ivSvg);
            svgaUtil.initAnimator();
            svgaUtil.startAnimatorForAsset("spell_item_sel.svga");
        }
    }


    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        SVGAImageView ivSvg = ((BaseBindingHolder<RecyItemSpellingBinding>) holder).getViewBinding().ivSvg;
        if (ivSvg == null) {
            return;
        }
        Classes bean = (Classes) ivSvg.getTag();
        if (bean.getCurStudy() == 1) {
            ivSvg.stopAnimation();
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemSpellingBinding> holder, Classes item, List<?> list) {

    }

    @Override
    public void convert(BaseBindingHolder<RecyItemSpellingBinding> holder, Classes item) {
        mBinding = holder.getViewBinding();
        // Looked up from the adapter's data, then passed to setParams1 for the stagger.
        position = getItemPosition(item);
        //第一个等级，有动画
        if (classLevel.getPosition() == 0) {
            // The tag is set on every bind because the attach and recycle callbacks read it.
            mBinding.ivSvg.setTag(item);
            setParams1(viewBean, position);

            GlideUtil.intoDefaultNotHolder(getContext(), AppContext.picUrl() + item.getPicSmall(), mBinding.ivPic);
            // passStatus 1 shows the filled star; any other value shows the empty one.
            int resId = item.getPassStatus() == 1 ? R.mipmap.spell_star :
                    R.mipmap.spell_star_null;
            GlideUtil.intoDefault(getContext(), resId, mBinding.ivStar);

            GlideUtil.intoDefault(getContext(),
                    R.mipmap.spell_level1_unlock,
                    mBinding.ivUnlock);
            // The unlock overlay covers items whose unlock is 0.
            mBinding.ivUnlock.setVisibility(item.getUnlock() == 0 ? View.VISIBLE : View.GONE);
            // curStudy 1 marks the current item, which gets the selected flag and a visible SVGA
            // view.
            if (item.getCurStudy() == 1) {
                GlideUtil.intoDefault(getContext(),
                        R.mipmap.spell_flag_sel1,
                        mBinding.ivFlag);
                //设置动画
                mBinding.ivSvg.setVisibility(View.VISIBLE);
            } else {
                GlideUtil.intoDefault(getContext(),
                        R.mipmap.spell_flag_nor1,
                        mBinding.ivFlag);
                mBinding.ivSvg.setVisibility(View.GONE);
            }

        } else {
            mBinding.ivSvg.setTag(item);
            setParams2(viewBean);
            GlideUtil.intoDefault(getContext(),
                    R.mipmap.spell_link_unlock,
                    mBinding.ivUnlock);
            GlideUtil.intoDefaultNotHolder(getContext(), AppContext.picUrl() + item.getPicSmall(),
                    mBinding.ivPic);
            int resId = item.getPassStatus() == 1 ? R.mipmap.spell_star :
                    R.mipmap.spell_star_null;
            GlideUtil.intoDefault(getContext(), resId, mBinding.ivStar);

            if (item.getCurStudy() == 1) {
                // Other levels take both flag images from the level's getSpellLevel().
                GlideUtil.intoDefault(getContext(), classLevel.getSpellLevel().getItemFlagSelResId(), mBinding.ivFlag);
                mBinding.ivSvg.setVisibility(View.VISIBLE);
            } else {
                GlideUtil.intoDefault(getContext(), classLevel.getSpellLevel().getItemFlagNorResId(), mBinding.ivFlag);
                mBinding.ivSvg.setVisibility(View.GONE);
            }
            mBinding.ivUnlock.setVisibility(item.getUnlock() == 0 ? View.VISIBLE : View.GONE);
        }
    }


}
