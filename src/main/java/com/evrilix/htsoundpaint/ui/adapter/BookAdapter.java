/*
 * Generic adapter that shows items of any type T in RecyItemGradeBinding rows. Each BookHolder is
 * built with the context and the type value from construction. Bind passes the item, its position
 * and this adapter to the holder.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemGradeBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.BookHolder;

public class BookAdapter<T> extends BaseAdapter<T> {
    private Context mContext;
    /**
     * Taken from the constructor's type argument and fixed for the adapter's life.
     */
    private int mType;
    public BookAdapter(Context context,int tab,int type) {
        this.mType=type;
        this.mContext = context;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        // Passing this gives the holder access to the adapter while binding.
        if (holder instanceof BookHolder) {
            ((BookHolder) holder).bind(item, position,this);
        }
    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemGradeBinding itemBinding = RecyItemGradeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BookHolder<>(mContext,itemBinding, itemBinding.getRoot(),mType);
    }
}
