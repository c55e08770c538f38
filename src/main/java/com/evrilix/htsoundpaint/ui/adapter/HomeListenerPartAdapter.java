/*
 * Creates home section rows whose inner lists all draw item views from one shared pool, so inner
 * items that scroll away in one section can be reused by another instead of being inflated again.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.IncludeHomePart1Binding;
import com.evrilix.htsoundpaint.ui.adapter.holder.HomeListenerPartHolder;

public class HomeListenerPartAdapter<T> extends BaseAdapter<T> {
    private static final String TAG = "HomeListenerPartAdapter";
    private Context mContext;
    public HomeListenerPartAdapter(Context context) {
        mContext = context;
        // Keeps up to 200 spare views of inner view type 0, so items of that type are seldom
        // inflated again across sections.
        pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0,200);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T downItem, int position) {
        // Other holder types are skipped; each row gets its item and position.
        if (holder instanceof HomeListenerPartHolder) {
            ((HomeListenerPartHolder) holder).bind(downItem, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        IncludeHomePart1Binding binding = IncludeHomePart1Binding.inflate(from, parent, false);
        // The pool is read when a row is created, so a pool passed to setRecyclerPool only reaches
        // rows created after that call.
        binding.partRecycleview.setRecycledViewPool(pool);
        return new HomeListenerPartHolder<>(mContext, binding, binding.getRoot());
    }

    /**
     * Public and replaceable, so callers can give several adapters the same pool.
     */
    public RecyclerView.RecycledViewPool pool;
    public void setRecyclerPool(RecyclerView.RecycledViewPool pool){
        this.pool = pool;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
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
