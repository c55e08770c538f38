/*
 * Lists Book items in RecyItemShelfBinding rows. Each BookShelfHolder is built from the
 * constructor's context and bound with a book and its position. The adapter holds only that
 * context, so all display logic sits in the holder.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemShelfBinding;
import com.evrilix.htsoundpaint.model.bean.Book;
import com.evrilix.htsoundpaint.ui.adapter.holder.BookShelfHolder;

public class BookShelfAdapter extends BaseAdapter<Book> {
    private Context mContext;

    public BookShelfAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemShelfBinding itemBinding = RecyItemShelfBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The stored context goes to the holder; only inflation uses the parent's context.
        return new BookShelfHolder(mContext,itemBinding, itemBinding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Book item, int position) {
        // Holders that are not BookShelfHolder are ignored.
        if (holder instanceof BookShelfHolder) {
            ((BookShelfHolder) holder).bind(item, position);
        }
    }
}
