/*
 * Lists Timing entries as time-category rows. Each row inflates RecyItemTiming into a
 * TimingTypeHolder, and each Timing is passed to it without its position. Holders of any other
 * kind are skipped during binding.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemTimingBinding;
import com.evrilix.htsoundpaint.model.bean.Timing;
import com.evrilix.htsoundpaint.ui.adapter.holder.TimingTypeHolder;

/**
 * 按时间分类适配器
 */
public class TimingTypeAdapter extends BaseAdapter<Timing> {

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemTimingBinding binding = RecyItemTimingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TimingTypeHolder(binding, binding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Timing timing, int position) {
        if (holder instanceof TimingTypeHolder) {
            ((TimingTypeHolder) holder).bind(timing);
        }
    }
}
