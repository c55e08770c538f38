/*
 * Lists Medal items in rows from RecyItemMedalBinding, each handled by a MedalHolder. The holder
 * is given a width when it is created and, on bind, the medal, its position and the total count.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemMedalBinding;
import com.evrilix.htsoundpaint.model.bean.Medal;
import com.evrilix.htsoundpaint.ui.adapter.holder.MedalHolder;

public class MedalAdapter extends BaseAdapter<Medal>{

    /**
     * Zero until setWidth is called. The value is copied into each holder at creation, so later
     * changes reach only newly created holders.
     */
    private int width;

    public MedalAdapter(){}

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemMedalBinding binding = RecyItemMedalBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MedalHolder(binding, binding.getRoot(), width);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Medal t, int position) {
        if(holder instanceof MedalHolder){
            ((MedalHolder)holder).bind(t, position, getItemCount());
        }
    }
}
