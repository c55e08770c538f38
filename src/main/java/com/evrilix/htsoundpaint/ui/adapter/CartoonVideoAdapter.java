/*
 * Lists HomeInfo.Album items in RecyItemCartoonvideoBinding rows. Each CartoonVideoHolder is built
 * with the context given to the constructor and is bound with the album alone, without its
 * position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCartoonvideoBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.holder.CartoonVideoHolder;

public class CartoonVideoAdapter extends BaseAdapter<HomeInfo.Album> {
    private Context mContext;
    public CartoonVideoAdapter(Context context) {
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemCartoonvideoBinding itemBinding = RecyItemCartoonvideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The constructor's context goes to the holder, while inflation uses the parent's context.
        return new CartoonVideoHolder(mContext, itemBinding, itemBinding.getRoot());

    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, HomeInfo.Album item, int position) {
        // Only CartoonVideoHolder instances are bound; other holders keep their previous content.
        if (holder instanceof CartoonVideoHolder) {
            ((CartoonVideoHolder) holder).bind(item);
        }
    }
}
