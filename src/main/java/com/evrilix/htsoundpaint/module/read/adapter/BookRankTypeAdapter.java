/*
 * Draws a chain of rank badges. Each item loads its image from a resource id and shows an arrow
 * toward the next item, except the last. A marker shows when the item's rank state is non-zero.
 * The payload overload updates only that marker when notified with
 * Constants.ClickType.READ_LINK_STATE, leaving the image and arrow untouched.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemLinkReadBinding;
import com.evrilix.htsoundpaint.module.read.model.RankType;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;

import java.util.List;

/**
 * 描述：带读听榜单
 */
public class BookRankTypeAdapter extends BaseBindingAdapter<RankType, RecyItemLinkReadBinding> {
    private RecyItemLinkReadBinding vb;
    private int mBookType;
    /**
     * ConstraintLayout dimension ratio string. The "w," prefix makes the width follow the height
     * at 66:16.
     */
    private String ratio = "w,66:16";
    public BookRankTypeAdapter(int layoutId, int bookType) {
        super(layoutId);
        mBookType = bookType;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemLinkReadBinding> holder, RankType item) {
        vb = holder.getViewBinding();
        int position = getItemPosition(item);
        // Only book type 1 overrides the arrow's ratio; other types keep the layout's own ratio.
        if (mBookType == 1) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.ivArrow.getLayoutParams();
            layoutParams.dimensionRatio = ratio;
            vb.ivArrow.setLayoutParams(layoutParams);
        }

        // Both branches are set because recycled holders keep the visibility of their last bind.
        if (position == getItemCount() - 1) {
            vb.ivArrow.setVisibility(View.GONE);
        } else {
            vb.ivArrow.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the marker's space, so the layout does not shift when
        // the state changes.
        vb.ivLinkReadState.setVisibility(item.getRankTypeState() == 0 ? View.INVISIBLE : View.VISIBLE);
        GlideUtil.intoDefault(getContext(), item.getResId(), vb.ivLink);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemLinkReadBinding> holder, RankType item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Every payload must be an Integer or the unboxing throws; other payload values are
        // ignored.
        for (int dataPayLoad : (List<Integer>) payloads) {
            if (dataPayLoad == Constants.ClickType.READ_LINK_STATE) {
                vb = holder.getViewBinding();
                vb.ivLinkReadState.setVisibility(item.getRankTypeState() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
