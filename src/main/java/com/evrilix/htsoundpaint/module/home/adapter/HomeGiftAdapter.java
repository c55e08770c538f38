/*
 * Adapter for a day-by-day gift timeline. Each row takes its state icon, marker, line colours and
 * text colour from a GiftState item and shows a day label built from its position. getItemViewType
 * turns the position into a timeline line type, which convert passes to the line setup and to both
 * colour calls.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import com.github.vipulasri.timelineview.TimelineView;
import com.evrilix.htsoundpaint.databinding.RecyItemGiftStateBinding;
import com.evrilix.htsoundpaint.module.home.model.GiftState;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;

public class HomeGiftAdapter<T> extends BaseBindingAdapter<T, RecyItemGiftStateBinding> {

    private RecyItemGiftStateBinding vb;
    /**
     * Overwritten on each bind with the holder's layout position; it keeps no per-row state.
     */
    private int position;

    public HomeGiftAdapter(int resId) {
        super(resId);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemGiftStateBinding> holder, T item) {
        vb = holder.getViewBinding();
        // Items are cast to GiftState whatever T is, so any other element class throws
        // ClassCastException.
        GiftState giftState = (GiftState) item;
        position = holder.getLayoutPosition();
        // TimelineView.getTimeLineViewType derives the line type from the position and the item
        // count, so the first, last and only rows draw their line ends differently.
        int viewPosition = getItemViewType(position);
        vb.timeline.initLine(viewPosition);
        GlideUtil.intoDefault(getContext(), giftState.getPicUrl(), vb.ivState);
        vb.timeline.setMarker(giftState.getMarkDrawable());
        vb.timeline.setStartLineColor(giftState.getStartlineColor(), viewPosition);
        vb.timeline.setEndLineColor(giftState.getEndLineColor(), viewPosition);
        // Day labels count from 1: position 0 reads 第1天 (day 1), position 6 reads 第7天.
        vb.tvDay.setText("第" + (position + 1) + "天");
        vb.tvDay.setTextColor(giftState.getTextColor());
    }

    @Override
    public int getItemViewType(int position) {
        // Depends on getItemCount, so adding or removing items can change the line type of the
        // rows that were previously last.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }
}
