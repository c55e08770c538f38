/*
 * Lists items of any type T in RecyItemCoverBinding rows held by CoverHolder. The type fixed at
 * construction, the width and the dimension array are passed to each holder when it is made, and
 * with type 1 the holders are marked not recyclable.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCoverBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.CoverHolder;

public class CoverAdapter<T> extends BaseAdapter<T> {
    private static final String TAG = "CoverAdapter";
    private Context mContext;
    private int[] mDimens;
    private int type;
    private int count;
    /**
     * Zero unless setWidth is called before holders are created.
     */
    private int width;

    public CoverAdapter(Context context, int type) {
        this.type = type;
        mContext = context;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        if (holder instanceof CoverHolder) {
            ((CoverHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemCoverBinding mBinding = RecyItemCoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        RecyclerView.ViewHolder holder = new CoverHolder(mContext, mBinding, mBinding.getRoot(), type, width, mDimens);
        // With type 1 RecyclerView does not return these holders to its pool, so rows scrolled
        // back into view get new holders instead of reused ones.
        if (type == 1) {
            holder.setIsRecyclable(false);
        }
        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Takes a plain array rather than varargs; it affects only holders created later.
     */
    public void setDimension(int[] dimension) {
        mDimens = dimension;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
