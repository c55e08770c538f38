/*
 * Lists items of any type T in RecyItemCover1Binding rows held by CoverHolder1, passing the
 * construction-time type, the width and the dimension array to each holder when it is created.
 * Unlike CoverAdapter, the holders stay recyclable whatever the type. Each recycled holder has its
 * cover ImageView handed to GlideUtil.clearView before it is reused.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCover1Binding;
import com.evrilix.htsoundpaint.ui.adapter.holder.CoverHolder1;
import com.evrilix.htsoundpaint.util.GlideUtil;

public class CoverAdapter1<T> extends BaseAdapter<T> {
    private static final String TAG = "CoverAdapter";
    private Context mContext;
    private int[] mDimens;
    private int type;
    private int count;
    /**
     * Zero until setWidth is called; read only when a holder is created.
     */
    private int width;

    public CoverAdapter1(Context context, int type) {
        this.type = type;
        mContext = context;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        if (holder instanceof CoverHolder1) {
            ((CoverHolder1) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemCover1Binding mBinding = RecyItemCover1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Created without setIsRecyclable(false), so holders of every type are recycled and
        // cleared in onViewRecycled.
        RecyclerView.ViewHolder holder = new CoverHolder1(mContext, mBinding, mBinding.getRoot(), type, width, mDimens);
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof CoverHolder1) {
            // Clears the cover image with the adapter's Context every time a holder is recycled,
            // before the holder is bound to another item.
            ImageView ivItemCover = ((CoverHolder1) holder).mBinding.ivItemCover;
            GlideUtil.getInstance().clearView(mContext, ivItemCover);
        }
    }

    /**
     * Affects only holders created afterwards; a null array is passed on as it is.
     */
    public void setDimension(int[] dimension) {
        mDimens = dimension;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
