/*
 * Lists ProductAlbum items in RecyItemCourseBinding rows held by BookListHolder. Each holder
 * receives the context, the dimension array and the type value when it is created. Both setters
 * therefore affect only rows created after the call, and this adapter never pushes new values to
 * existing rows.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCourseBinding;
import com.evrilix.htsoundpaint.model.bean.ProductAlbum;
import com.evrilix.htsoundpaint.ui.adapter.holder.BookListHolder;

public class BookListAdapter extends BaseAdapter<ProductAlbum> {
    /**
     * Stays 0 until setType is called.
     */
    private int type = 0;
    private Context mContext;

    public BookListAdapter(Context context) {
        this.mContext = context;
    }

    private int[] mDimens;

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemCourseBinding itemBinding = RecyItemCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // type and mDimens are read here, at creation, not in bind.
        return new BookListHolder(mContext, itemBinding, itemBinding.getRoot(), mDimens, type);
    }

    public void setDimens(int... mDimens) {
        this.mDimens = mDimens;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ProductAlbum item, int position) {
        if (holder instanceof BookListHolder) {
            ((BookListHolder) holder).bind(item, position);
        }
    }
}
