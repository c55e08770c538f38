/*
 * Lists Classes items in RecyItemClassBinding rows held by ClassHolder. The Context from
 * construction and the array set through setDimens both go to each holder when it is created, and
 * bind gets the item with its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemClassBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.ui.adapter.holder.ClassHolder;

public class ClassAdapter extends BaseAdapter<Classes> {
    private Context mContext;
    /**
     * Null until setDimens runs; read only in createViewHolderRefect, so holders made before a
     * later setDimens call were given the earlier array.
     */
    private int[] mDimens;

    public ClassAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemClassBinding mBinding = RecyItemClassBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ClassHolder(mContext, mBinding, mBinding.getRoot(), mDimens);
    }

    /**
     * Call before the list first lays out; calling with no arguments stores an empty array, not
     * null.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Classes item, int position) {
        if (holder instanceof ClassHolder){
            ((ClassHolder)holder).bind(item, position);
        }
    }
}
