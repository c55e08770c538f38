/*
 * Adapts a list of Link items for a RecyclerView, inflating one RecyItemLinkNurseryBinding layout
 * per row and handing each row to a LinkNurseryPhymeHolder. The context and the dimension array
 * are fixed into a holder when it is built, so setDimens has to run before rows are first created.
 * Binding then only forwards the item and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemLinkNurseryBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.ui.adapter.holder.LinkNurseryPhymeHolder;

public class LinkNurseryPhymedapter extends BaseAdapter<Link>{

    /**
     * Passed by reference into every holder at creation, and null until setDimens is called.
     */
    private int[] mDimens;
    private Context mContext;


    public LinkNurseryPhymedapter(Context context){
        mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemLinkNurseryBinding mBinding = RecyItemLinkNurseryBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new LinkNurseryPhymeHolder(mContext, mBinding, mBinding.getRoot(), mDimens);
    }


    public void setDimens(int... mDimens) {
        this.mDimens = mDimens;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Link t, int position) {
        if(holder instanceof LinkNurseryPhymeHolder){
            ((LinkNurseryPhymeHolder)holder).bind(t,position);
        }
    }
}
