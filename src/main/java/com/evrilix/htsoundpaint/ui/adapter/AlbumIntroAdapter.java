/*
 * Lists AlbumInfo.Book entries in a RecyclerView. Creation inflates a RecyItemIntroBinding and
 * wraps it in an AlbumIntroHolder built with the constructor's context, and binding passes only
 * the book to that holder.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemIntroBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.ui.adapter.holder.AlbumIntroHolder;

public class AlbumIntroAdapter extends BaseAdapter<AlbumInfo.Book> {
    private Context mContext;

    public AlbumIntroAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself; the parent is
        // passed only so the layout's params apply.
        RecyItemIntroBinding itemBinding = RecyItemIntroBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlbumIntroHolder(mContext, itemBinding, itemBinding.getRoot());
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, AlbumInfo.Book book, int position) {
        // Only the book is passed; the position is not used.
        if (holder instanceof AlbumIntroHolder) {
            ((AlbumIntroHolder) holder).bind(book);
        }

    }
}
