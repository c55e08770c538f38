/*
 * Builds a two-type home feed from RecycleViewItemData. Data type 1 becomes a navigation row
 * (RecyMultiNavHolder), and every other type becomes a section (HomeListenerPartHolder) with its
 * own nested RecyclerView. All section rows share one RecycledViewPool, so inner item views that
 * leave one section can be reused by another instead of being inflated again.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.IncludeHomePart1Binding;
import com.evrilix.htsoundpaint.databinding.RecyMultiNavBinding;
import com.evrilix.htsoundpaint.model.bean.RecycleViewItemData;
import com.evrilix.htsoundpaint.ui.adapter.holder.HomeListenerPartHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.RecyMultiNavHolder;

public class ListenerAdapter extends BaseAdapter<RecycleViewItemData>{

    private Context mContext;
    /**
     * Created once per adapter and given to every section's inner list; it keeps up to 10 spare
     * views of inner view type 0.
     */
    public RecyclerView.RecycledViewPool pool;

    public ListenerAdapter(Context context){
        mContext = context;
        pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0,10);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        if(viewType == 1){
            RecyMultiNavBinding binding = RecyMultiNavBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            return new RecyMultiNavHolder(binding, binding.getRoot());
        }else{
            IncludeHomePart1Binding binding = IncludeHomePart1Binding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            // The pool is attached at creation rather than at bind, so each section list is wired
            // once, before its inner adapter inflates any items.
            binding.partRecycleview.setRecycledViewPool(pool);
            return new HomeListenerPartHolder<>(mContext, binding, binding.getRoot());
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, RecycleViewItemData t, int position) {
        // Navigation rows receive the whole wrapper, while section rows receive only its getT()
        // payload and the outer position.
        if(holder instanceof RecyMultiNavHolder) {
            ((RecyMultiNavHolder) holder).bind(t);
        }else if(holder instanceof HomeListenerPartHolder) {
            ((HomeListenerPartHolder) holder).bind(t.getT(), position);
        }
    }


    @Override
    public int getItemViewType(RecycleViewItemData data) {
        return data.getDataType();
    }
}
