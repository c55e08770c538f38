/*
 * Turns AudioAndVideoHome.HomeClass entries into navigation rows using RecyItemNavBinding and
 * ListenerNavHolder. The adapter keeps no state of its own. Each bind passes the item, its
 * position and the current item count, so the holder can compare the two; for example, position 4
 * of a count of 5 is the last row.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemNavBinding;
import com.evrilix.htsoundpaint.model.bean.AudioAndVideoHome;
import com.evrilix.htsoundpaint.ui.adapter.holder.ListenerNavHolder;

public class ListenerNavAdapter extends BaseAdapter<AudioAndVideoHome.HomeClass>{

    public ListenerNavAdapter(){
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemNavBinding binding = RecyItemNavBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ListenerNavHolder(binding, binding.getRoot());
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, AudioAndVideoHome.HomeClass t, int position) {
        if(holder instanceof ListenerNavHolder){
            ((ListenerNavHolder)holder).bind(t, position, getItemCount());
        }
    }
}
