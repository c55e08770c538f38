/*
 * Feeds a list of islands to a RecyclerView, giving each island a view type equal to its index so
 * every position gets a holder built just for it. Each holder receives that index and the whole
 * list when it is created. When a row's view is attached, the BaseLand in its SVGA view's tag
 * supplies the animation URL to start. When the row is recycled, the image is cleared and the
 * animation stopped.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemIslandBinding;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.ui.adapter.holder.IsLandHolder;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.SvgaUtil;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 岛屿
 */
public class IsLandAdapter extends BaseAdapter<BaseLand> {

    private Context mContext;
    private int[] mDimens;

    public IsLandAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemIslandBinding mBinding = RecyItemIslandBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // viewType here is the item's index in the list, so the holder knows its place among all
        // the islands.
        IsLandHolder homeHolder = new IsLandHolder(mContext, mBinding, mBinding.getRoot(), viewType, getList());
        return homeHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof IsLandHolder) {
            final IsLandHolder islandHolder = (IsLandHolder) holder;
            SVGAImageView mSvga = islandHolder.mBinding.ivSvg;
            if (mSvga != null) {
                // This expects the tag to already hold a BaseLand; both the log line and the
                // animation read its land.
                BaseLand baseLand = (BaseLand) mSvga.getTag();
                LogUtil.e("TAG", "onViewAttachedToWindow: " + baseLand.getLand().getName() + "=>" + baseLand.getLand().getUnlock());
                // A new SvgaUtil is built on every attach, so scrolling a row back into view
                // starts its animation again from the beginning.
                SvgaUtil svgaUtil = new SvgaUtil(mSvga.getContext(), mSvga);
                svgaUtil.initAnimator();
                svgaUtil.startAnimator(baseLand.getLand().getGifUrl());
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof IsLandHolder) {
            final IsLandHolder islandHolder = (IsLandHolder) holder;
            SVGAImageView mSvga = islandHolder.mBinding.ivSvg;
            if (mSvga != null) {
                // Clearing the drawable and stopping the animation keeps a recycled view from
                // showing or running the previous island's animation.
                mSvga.setImageDrawable(null);
                mSvga.stopAnimation(false);
            }
        }
    }

    public void setDimens(int... dimens) {
        this.mDimens = dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, BaseLand item, int position) {
        if (holder instanceof IsLandHolder) {
            ((IsLandHolder) holder).bind(item, position);
        }
    }

    /**
     * 以条目在列表中的位置作为布局类型
     */
    @Override
    public int getItemViewType(BaseLand item) {
        return getList().indexOf(item);
    }
}
