/*
 * Creates grade rows from the grade item layout and hands each item to GradeHolder for binding,
 * passing the context kept at construction to every holder.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemGradeBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.GradeHolder;

public class GradeAdapter<T> extends BaseAdapter<T> {

    private Context mContext;

    public GradeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder,
                               T downItem, int position) {
        // Holders of any other type are left unbound; every holder this adapter creates is a
        // GradeHolder.
        if (holder instanceof GradeHolder) {
            ((GradeHolder) holder).bind(downItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        RecyItemGradeBinding binding = RecyItemGradeBinding.inflate(from, parent, false);
        return new GradeHolder<>(mContext, binding, binding.getRoot());
    }
}
