/*
 * Shows EBook items in rows from the RecyItemReadComplete layout through ReadCompletedHolder. The
 * dimension array set with setDimens is handed to each holder when it is created, and each bind
 * passes only the book.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemReadCompleteBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.ui.adapter.holder.ReadCompletedHolder;

public class ReadCmpletedAdapter extends BaseAdapter<EBook> {


    /**
     * Null until setDimens is called; a holder receives whatever the field holds when it is
     * created.
     */
    private int[] mDimens;

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemReadCompleteBinding viewBinding = RecyItemReadCompleteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReadCompletedHolder(viewBinding, viewBinding.getRoot(), mDimens);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, EBook item, int position) {
        // The position is not passed, only the book.
        if (holder instanceof ReadCompletedHolder) {
            ((ReadCompletedHolder) holder).bind(item);
        }
    }


    /**
     * Stores the caller's array by reference, so holders created afterwards all get that same
     * array.
     */
    public void setDimens(int[] dimens) {
        mDimens = dimens;
    }
}
