/*
 * Binds HomeInfo albums to RecyclerView rows. Each row inflates its own binding and gets an
 * IntelligentHolder built with the application-wide context from AppContext rather than a caller's
 * context. Binding hands the holder only the album, not its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemIntelligentBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.holder.IntelligentHolder;

public class IntelligentAdapter extends BaseAdapter<HomeInfo.Album> {
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemIntelligentBinding binding = RecyItemIntelligentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // 创建ViewHolder对象，并返回
        return new IntelligentHolder(AppContext.getContext(), binding, binding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, HomeInfo.Album data, int position) {
        // Only IntelligentHolder rows are bound, and anything else is skipped.
        if (holder instanceof IntelligentHolder) {
            ((IntelligentHolder) holder).bind(data);
        }
    }
}
