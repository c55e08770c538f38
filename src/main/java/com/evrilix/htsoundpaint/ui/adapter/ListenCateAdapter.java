/*
 * Displays HomeInfo.Album entries in rows made from RecyItemListenTypeBinding, each handled by a
 * ListenCateHolder that gets the context and a width when it is created. When a row is recycled,
 * the Glide work on its two cover images is cleared through GlideUtil, so a reused row does not
 * carry over the previous album's image load.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemListenTypeBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.holder.ListenCateHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;

public class ListenCateAdapter extends BaseAdapter<HomeInfo.Album>{

    private Context mContext;
    /**
     * Read when each holder is created, so setWidth must come before the first layout; holders
     * built earlier keep the old value, which is 0 by default.
     */
    private int width;

    public ListenCateAdapter(Context context){
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemListenTypeBinding binding = RecyItemListenTypeBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ListenCateHolder(mContext, binding, binding.getRoot(), width);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Both the item cover and the main cover are cleared; holders of any other type are left
        // alone.
        if(holder instanceof ListenCateHolder){
            ImageView iv1 = ((ListenCateHolder)holder).mBinding.ivItemCover;
            GlideUtil.getInstance().clearView(mContext,iv1);
            ImageView iv2 = ((ListenCateHolder)holder).mBinding.ivCover;
            GlideUtil.getInstance().clearView(mContext,iv2);
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, HomeInfo.Album t, int position) {
        if(holder instanceof ListenCateHolder){
            ((ListenCateHolder)holder).bind(t);
        }
    }
}
