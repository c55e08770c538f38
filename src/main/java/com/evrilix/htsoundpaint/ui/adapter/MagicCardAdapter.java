/*
 * Renders MagicCard items as card rows from RecyItemCardBinding and leaves all drawing to
 * MagicCardHolder. Each holder is built with the context and a dimension array, and bound with the
 * card and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCardBinding;
import com.evrilix.htsoundpaint.model.bean.MagicCard;
import com.evrilix.htsoundpaint.ui.adapter.holder.MagicCardHolder;

public class MagicCardAdapter extends BaseAdapter<MagicCard> {

    private int[] mDimens;
    private Context mContext;

    public MagicCardAdapter(Context context){
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemCardBinding mBinding = RecyItemCardBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MagicCardHolder(mContext, mBinding, mBinding.getRoot(), mDimens);
    }

    /**
     * Varargs lets callers pass values inline, as in setDimens(a, b). The array is stored as
     * given, and only holders created afterwards receive it.
     */
    public void setDimens(int... mDimens) {
        this.mDimens = mDimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, MagicCard t, int position) {
        if(holder instanceof MagicCardHolder){
            ((MagicCardHolder)holder).bind(t, position);
        }
    }
}
