/*
 * Lists items that must be RecycleViewItemData whatever T is declared as, because getItemViewType
 * casts each item and returns its data type. Every view type inflates the same
 * IncludeTitleRecyclerBinding layout, and the type is handed on to CollectHolder, which binds from
 * the item alone.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.IncludeTitleRecyclerBinding;
import com.evrilix.htsoundpaint.model.bean.RecycleViewItemData;
import com.evrilix.htsoundpaint.ui.adapter.holder.CollectHolder;

public class CollectAdapter<T> extends BaseAdapter<T> {
    private Context mContext;

    public CollectAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        if (holder instanceof CollectHolder) {
            ((CollectHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        IncludeTitleRecyclerBinding mBinding = IncludeTitleRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The layout is the same for every type, so the view type is passed to the holder to tell
        // the kinds of data apart.
        return new CollectHolder(mContext, mBinding, mBinding.getRoot(), viewType);
    }

    @Override
    public int getItemViewType(T item) {
        // Any item that is not a RecycleViewItemData throws ClassCastException here.
        return ((RecycleViewItemData) item).getDataType();
    }
}
