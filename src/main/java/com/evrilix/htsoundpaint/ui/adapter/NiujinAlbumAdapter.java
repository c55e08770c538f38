/*
 * Lists FileBean entries in rows inflated from RecyItemNiujinBinding and handled by
 * NiujinAlbumHolder. The selfBook value given to the constructor is stored once and passed
 * unchanged to every bind, together with the item and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemNiujinBinding;
import com.evrilix.htsoundpaint.model.bean.FileBean;
import com.evrilix.htsoundpaint.ui.adapter.holder.NiujinAlbumHolder;

public class NiujinAlbumAdapter extends BaseAdapter<FileBean>{

    private Context mContext;
    /**
     * Fixed for the adapter's lifetime, since nothing here changes it after construction.
     */
    private int addBookSelf;

    public NiujinAlbumAdapter(Context context, int selfBook){
        addBookSelf = selfBook;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemNiujinBinding binding = RecyItemNiujinBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new NiujinAlbumHolder(mContext, binding, binding.getRoot());
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, FileBean t, int position) {
        if(holder instanceof NiujinAlbumHolder){
            ((NiujinAlbumHolder)holder).bind(t, position, addBookSelf);
        }
    }
}
