/*
 * Binds ReadCompanyBean.ReadCompanyLB entries to rows from the RecyItemReadNav layout through
 * PairedReadLBHolder. The adapter keeps no state: each holder gets only its binding and root view,
 * and each bind passes the single item without its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemReadNavBinding;
import com.evrilix.htsoundpaint.model.bean.ReadCompanyBean;
import com.evrilix.htsoundpaint.ui.adapter.holder.PairedReadLBHolder;

public class PairedReadLBAdapter extends BaseAdapter<ReadCompanyBean.ReadCompanyLB> {


    public PairedReadLBAdapter() {

    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        // The row is inflated without attaching so that the RecyclerView can attach it itself.
        RecyItemReadNavBinding viewBinding = RecyItemReadNavBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new PairedReadLBHolder(viewBinding, viewBinding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ReadCompanyBean.ReadCompanyLB item, int position) {
        // The instanceof check skips holders of any other class instead of throwing
        // ClassCastException.
        if (holder instanceof PairedReadLBHolder) {
            ((PairedReadLBHolder) holder).bind(item);
        }
    }
}
