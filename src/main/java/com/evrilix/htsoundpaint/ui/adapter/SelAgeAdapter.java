/*
 * Lists HomeInfo.AreaGroup entries as age-selection rows. createViewHolderRefect inflates the
 * RecyItemSelAge layout into a SelAgeHolder, and bindViewHolder passes each group with its
 * position to that holder. No context or settings are stored, so every row is built the same way.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemSelAgeBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.holder.SelAgeHolder;

public class SelAgeAdapter extends BaseAdapter<HomeInfo.AreaGroup> {
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup viewGroup, int type) {
        RecyItemSelAgeBinding binding = RecyItemSelAgeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SelAgeHolder(binding, binding.getRoot());
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, HomeInfo.AreaGroup areaGroup, int position) {
        // The type check guards the cast, so a holder of any other kind is skipped and stays as it
        // was.
        if (holder instanceof SelAgeHolder) {
            SelAgeHolder selAgeHolder = (SelAgeHolder) holder;
            selAgeHolder.bind(areaGroup, position);
        }
    }
}
