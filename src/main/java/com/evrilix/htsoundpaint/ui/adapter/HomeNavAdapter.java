/*
 * Creates navigation rows for HomeInfo.Banner items from the nav item layout and binds each one
 * through HomeNavHolder.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemFoundNavBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.holder.HomeNavHolder;

public class HomeNavAdapter extends BaseAdapter<HomeInfo.Banner> {

    public HomeNavAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        RecyItemFoundNavBinding binding = RecyItemFoundNavBinding.inflate(from, parent, false);
        return new HomeNavHolder(binding, binding.getRoot());
    }
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder,
            HomeInfo.Banner downItem, int position) {
        // Along with the item, the holder receives the position and the current item count; other
        // holder types are skipped.
        if (holder instanceof HomeNavHolder) {
            ((HomeNavHolder) holder).bind(downItem,position,getItemCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
