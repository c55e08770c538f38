/*
 * Shows String items in RecyItemBookBinding rows through BookRecordHolder. Two separate values
 * reach the holder: the RecyclerView view type at creation and the adapter's fixed type at each
 * bind.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemBookBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.BookRecordHolder;

public class BookRecordAdapter extends BaseAdapter<String> {
    private int type;

    public BookRecordAdapter(int type) {
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemBookBinding itemBinding = RecyItemBookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // This is this call's viewType argument, not the type field.
        return new BookRecordHolder(itemBinding, itemBinding.getRoot(),viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, String liveInfo, int position) {
        // The type field from the constructor is passed on every bind, alongside the string.
        if (holder instanceof BookRecordHolder) {
            ((BookRecordHolder) holder).bind(liveInfo,type);
        }
    }
}
