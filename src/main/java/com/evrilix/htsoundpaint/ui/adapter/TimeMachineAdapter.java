/*
 * Lays out strings as entries on a timeline. Each row's view type comes from TimelineView, which
 * classifies the position by where it falls in the list. That type goes into TimeMachineHolder at
 * creation, and binding then passes the string and position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemTimeMachineBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.TimeMachineHolder;

/**
 * 时间机器适配器
 */
public class TimeMachineAdapter extends BaseAdapter<String> {

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemTimeMachineBinding binding = RecyItemTimeMachineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TimeMachineHolder(binding, binding.getRoot(), viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0, 1 and 2 get the start, normal and end types; a single item
        // gets the only-one type. Appending an item turns the old last row from end to normal, so
        // that row needs re-binding to match.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, String s, int position) {
        if (holder instanceof TimeMachineHolder) {
            ((TimeMachineHolder) holder).bind(s, position);
        }
    }
}
