/*
 * Shows the works of a PerusalWorkWall as RecyclerView rows, each wrapped in an IntReadWallHolder
 * that gets the context, the whole wall, the ViewBean and the SeekBarChangeListener when it is
 * created. Binding passes only the item and its position, so per-row data comes from the item
 * while shared data comes from what the holder was built with.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.SeekBarChangeListener;
import com.evrilix.htsoundpaint.databinding.RecyItemIntreadWallBinding;
import com.evrilix.htsoundpaint.model.bean.PerusalWorkWall;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.ui.adapter.holder.IntReadWallHolder;

public class IntReadWallAdapter extends BaseAdapter<PerusalWorkWall.PerusalWork> {
    private Context mContext;
    /**
     * Null until setViewBean is called, and holders created before then keep that null.
     */
    private ViewBean bean;
    private PerusalWorkWall workWall;
    private SeekBarChangeListener mListener;

    public IntReadWallAdapter(Context mContext, PerusalWorkWall workWall, SeekBarChangeListener listener) {
        this.mContext = mContext;
        this.workWall = workWall;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemIntreadWallBinding binding = RecyItemIntreadWallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // 创建ViewHolder对象，并返回
        return new IntReadWallHolder(mContext, binding, binding.getRoot(), viewType, bean, workWall, mListener);
    }

    public void setViewBean(ViewBean bean) {
        this.bean = bean;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, PerusalWorkWall.PerusalWork data, int position) {
        // Holders of any other class are left unbound.
        if (holder instanceof IntReadWallHolder) {
            ((IntReadWallHolder) holder).bind(data, position);
        }
    }
}
