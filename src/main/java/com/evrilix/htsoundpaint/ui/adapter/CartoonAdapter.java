/*
 * Shows HomeInfo.Banner items in RecyItemCartoonBinding rows through CartoonHolder. The adapter
 * has no fields, and bind passes only the banner, leaving display to the holder.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCartoonBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.holder.CartoonHolder;

public class CartoonAdapter extends BaseAdapter<HomeInfo.Banner> {

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemCartoonBinding itemBinding = RecyItemCartoonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CartoonHolder(itemBinding, itemBinding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, HomeInfo.Banner item, int position) {
        // Holders of another type are left unbound.
        if (holder instanceof CartoonHolder) {
            ((CartoonHolder) holder).bind(item);
        }
    }
}
