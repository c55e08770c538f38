/*
 * Shows one level node on a spelling map. The constructor sizes the tile, star row, lock icon and
 * star texts once from the list entry at index type. bind only updates lock visibility, star
 * counts and the click hook. Because sizing happens only at construction, a holder keeps the sizes
 * of the entry it was created with, even when later bound to other items.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemSpellLinkBinding;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class SpellingLinkHolder extends BaseViewHolder<BaseLand> {
    private Context mContext;
    public RecyItemSpellLinkBinding mBinding;

    public SpellingLinkHolder(Context context, RecyItemSpellLinkBinding binding, View view,
                              int type, List<BaseLand> list) {
        super(view);
        mContext = context;
        mBinding = binding;
        // type is used as an index into list, so it must lie within the list's bounds when the
        // holder is created.
        final BaseLand baseLand = list.get(type);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.viewItem.getLayoutParams();
        layoutParams.height = baseLand.getPicHeight();
        layoutParams.width = baseLand.getPicWidth();
        layoutParams.topMargin = baseLand.getStartPadding();

        FrameLayout.LayoutParams starParams = (FrameLayout.LayoutParams) mBinding.layoutStar.getLayoutParams();
        starParams.topMargin = baseLand.getStarTopPadding();

        LinearLayout.LayoutParams iv = (LinearLayout.LayoutParams) mBinding.ivStar.getLayoutParams();
        iv.width = baseLand.getStarSize();
        iv.height = baseLand.getStarSize();
        iv.rightMargin = baseLand.getStarPadding();

        mBinding.ivUnlock.getLayoutParams().width = baseLand.getUnlockSize();
        mBinding.ivUnlock.getLayoutParams().height = baseLand.getUnlockSize();

        // The size is applied in raw pixels, so getTextSize must already return a pixel value.
        mBinding.tvStarCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseLand.getTextSize());
        mBinding.tvStarTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseLand.getTextSize());
    }

    @Override
    public void bind(BaseLand baseLand, int position) {
        // A null item leaves the previous binding's texts and lock state in place.
        if (baseLand != null) {
            Link link = baseLand.getLink();
            // INVISIBLE rather than GONE keeps the lock icon's space, so unlocking does not shift
            // the layout.
            mBinding.ivUnlock.setVisibility(link.getUnlock() == 1 ? View.INVISIBLE : View.VISIBLE);

            // Renders as a pair such as 3 and /5 across two text views.
            mBinding.tvStarCount.setText("" + link.getStarcount());
            mBinding.tvStarTotal.setText("/" + link.getStarval());

            // Tapping the tile reports action code 2 to the holder's listener.
            RxView.clicks(mBinding.viewItem, v -> notifyItemAction(2));
        }
    }
}
