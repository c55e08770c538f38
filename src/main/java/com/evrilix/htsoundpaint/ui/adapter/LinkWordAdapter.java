/*
 * Binds a list of Link items into RecyclerView rows built from RecyItemLinkWordBinding and driven
 * by LinkWordHolder. Each holder receives the context and the dimension array when it is created,
 * and the item plus its position when it is bound. Because mDimens is captured at creation,
 * setDimens has to be called before the list first lays out.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemLinkWordBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.ui.adapter.holder.LinkWordHolder;

public class LinkWordAdapter extends BaseAdapter<Link>{

    private int[] mDimens;
    private Context mContext;


    public LinkWordAdapter(Context context){
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemLinkWordBinding mBinding = RecyItemLinkWordBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new LinkWordHolder(mContext, mBinding, mBinding.getRoot(), mDimens);
    }


    public void setDimens(int... mDimens) {
        this.mDimens = mDimens;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Link t, int position) {
        if(holder instanceof LinkWordHolder){
            ((LinkWordHolder)holder).bind(t, position);
        }
    }
}
