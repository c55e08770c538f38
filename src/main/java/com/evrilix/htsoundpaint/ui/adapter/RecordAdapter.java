/*
 * Generic adapter whose items are treated as RecycleViewItemData. Each item's data type becomes
 * its view type, and each row is a RecordHolder inflated from the IncludeTitleRecycler layout. The
 * holder is built with the Context from the constructor and with the view type, so it knows which
 * data type it was created for.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.IncludeTitleRecyclerBinding;
import com.evrilix.htsoundpaint.model.bean.RecycleViewItemData;
import com.evrilix.htsoundpaint.ui.adapter.holder.RecordHolder;

public class RecordAdapter<T> extends BaseAdapter<T> {


    private Context mContext;

    public RecordAdapter(Context context) {

        mContext = context;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        if (holder instanceof RecordHolder) {
            ((RecordHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        IncludeTitleRecyclerBinding viewBinding = IncludeTitleRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // viewType is passed through unchanged to the holder.
        return new RecordHolder<T>(mContext, viewBinding, viewBinding.getRoot(), viewType);
    }

    @Override
    public int getItemViewType(T item) {
        // The cast throws ClassCastException if an item is not a RecycleViewItemData, so only such
        // items can be listed, whatever T is declared as.
        RecycleViewItemData data = (RecycleViewItemData) item;
        return data.getDataType();
    }
}
