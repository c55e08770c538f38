/*
 * Sizes and fills one tile of a level map. The constructor takes every size from the BaseLand at
 * index spacing of the lands list, so that index must exist. bind then loads the tile's animated
 * picture and, from the item's Land, shows the locked overlay and the current-study marker. A tap
 * on the container reports action 2.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemWordPowerBinding;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.model.bean.Land;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class WordPowerHolder extends BaseViewHolder<BaseLand> {
    private Context mContext;
    public RecyItemWordPowerBinding mBinding;

    public WordPowerHolder(Context context, RecyItemWordPowerBinding binding, View view, int spacing, List<BaseLand> lands) {
        super(view);
        mContext = context;
        mBinding = binding;
        // spacing is an index into lands, not a pixel gap; the same entry gives the container
        // width and the picture, lock and marker sizes.
        mBinding.llContainer.getLayoutParams().width = lands.get(spacing).getItemWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.ivLand.getLayoutParams();
        layoutParams.height = lands.get(spacing).getPicHeight();
        layoutParams.width = lands.get(spacing).getPicWidth();
        layoutParams.topMargin = lands.get(spacing).getStartPadding();

        RelativeLayout.LayoutParams unlockLayoutParams = (RelativeLayout.LayoutParams) mBinding.ivDefaultUnlock.getLayoutParams();
        unlockLayoutParams.height = lands.get(spacing).getLandHeight();
        unlockLayoutParams.width = lands.get(spacing).getLandWidth();
        unlockLayoutParams.topMargin = lands.get(spacing).getStartPadding();

        RelativeLayout.LayoutParams selLayoutParams = (RelativeLayout.LayoutParams) mBinding.ivSel.getLayoutParams();
        selLayoutParams.width = lands.get(spacing).getSelWidth();
        selLayoutParams.height = lands.get(spacing).getSelHeight();
        // The marker sits a quarter of its own height from the top, so a marker 80 pixels tall
        // gets a top margin of 20.
        selLayoutParams.topMargin = lands.get(spacing).getSelHeight() / 4;

    }

    public void bind(BaseLand item, int position) {
        // A null item leaves every view as a previous bind set it and registers no click.
        if (item != null) {
            Land land = item.getLand();
            GlideUtil.loadGifImage(mContext, mBinding.ivDefaultUnlock, land.getGifId());
            // INVISIBLE rather than GONE keeps the overlay's space, so the layout does not shift
            // when a tile has unlock equal to 1.
            mBinding.ivDefaultUnlock.setVisibility(land.getUnlock() == 1 ? View.INVISIBLE : View.VISIBLE);
            if (land.getCurStudy() == 1) {
                mBinding.ivSel.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(mContext, R.drawable.word_power_sel, mBinding.ivSel);
            } else {
                mBinding.ivSel.setVisibility(View.INVISIBLE);
            }
            RxView.clicks(mBinding.llContainer, t -> notifyItemAction(2));
        }
    }
}
