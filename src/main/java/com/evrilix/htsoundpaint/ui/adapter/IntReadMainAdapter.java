/*
 * Feeds a list of Classes into RecyclerView rows, each inflated from its own binding and handed to
 * an IntReadHolder along with the context and the IntreadBean set beforehand. Each item's position
 * in the list is used as its view type, so rows at different positions are pooled separately.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemIntreadClassBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.IntreadBean;
import com.evrilix.htsoundpaint.ui.adapter.holder.IntReadHolder;

public class IntReadMainAdapter extends BaseAdapter<Classes> {
    private IntreadBean bean;
    private Context mContext;

    public IntReadMainAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemIntreadClassBinding binding = RecyItemIntreadClassBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        // 创建ViewHolder对象，并返回
        return new IntReadHolder(mContext, binding, binding.getRoot(),viewType,bean);
    }

    /**
     * Affects only holders created afterwards, because the bean is passed to each holder when it
     * is built.
     */
    public void setViewBean(IntreadBean bean) {
        this.bean = bean;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Classes data, int position) {
        if (holder instanceof IntReadHolder) {
            ((IntReadHolder) holder).bind(data, position);
        }
    }

    @Override
    public int getItemViewType(Classes data) {
        // indexOf returns the first match, so duplicate items share one type, and an item not in
        // the list gives -1.
        return getList().indexOf(data);
    }
}
