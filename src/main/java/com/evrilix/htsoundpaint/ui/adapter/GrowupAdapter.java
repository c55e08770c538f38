/*
 * Creates growth rows from the growup item layout and binds each GrowupHome with its position
 * through GrowupHolder. The dimensions are handed over only when a holder is created, so setDimens
 * must come before rows are laid out.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemGrowupBinding;
import com.evrilix.htsoundpaint.model.bean.GrowupHome;
import com.evrilix.htsoundpaint.ui.adapter.holder.GrowupHolder;

public class GrowupAdapter extends BaseAdapter<GrowupHome> {
    private Context mContext;
    /**
     * Stays null until setDimens is called.
     */
    private int[] mDimens;
    public GrowupAdapter(Context context){
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        RecyItemGrowupBinding binding = RecyItemGrowupBinding.inflate(from,parent,false);
        // Every holder gets the current array, so a later setDimens call does not reach holders
        // that already exist.
        return new GrowupHolder(mContext,binding,binding.getRoot(),mDimens);
    }

    public void setDimens(int... dimens){
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, GrowupHome downItem, int position){
        // Other holder types are skipped; this adapter only creates GrowupHolder.
        if(holder instanceof GrowupHolder){
            ((GrowupHolder)holder).bind(downItem,position);
        }
    }
}
