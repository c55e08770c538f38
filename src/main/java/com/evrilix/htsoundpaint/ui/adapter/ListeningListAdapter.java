/*
 * Shows ListeningListBean entries in rows inflated from RecyItemListeningListBinding. Each row is
 * driven by a ListeningListHolder that receives the context and a shared ViewBean when it is
 * created, and the item with its position on each bind.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemListeningListBinding;
import com.evrilix.htsoundpaint.model.bean.ListeningListBean;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.ui.adapter.holder.ListeningListHolder;

public class ListeningListAdapter extends BaseAdapter<ListeningListBean>{

    private Context mContext;
    /**
     * Handed by reference to every holder at creation, so setViewBean must be called before rows
     * are first created; until then, holders receive null.
     */
    private ViewBean viewBean;

    public ListeningListAdapter(Context context){
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemListeningListBinding binding = RecyItemListeningListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ListeningListHolder(mContext, binding, binding.getRoot(), viewBean);
    }


    public void setViewBean(ViewBean viewBean) {
        this.viewBean = viewBean;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListeningListBean t, int position) {
        if(holder instanceof ListeningListHolder){
            ((ListeningListHolder)holder).bind(t, position);
        }
    }
}
