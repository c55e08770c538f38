/*
 * Shows search results of type T as rows from the RecyItemSearchBook layout through
 * SearchBookHolder. The constructor's Context and type, and the width from setWidth, are passed to
 * each holder when it is created. bind passes only the item.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemSearchBookBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.SearchBookHolder;

public class SearchBookAdapter<T> extends BaseAdapter<T> {
    private Context mContext;
    /**
     * Stays 0 until setWidth is called. Each holder reads it once when created, so rows made
     * before setWidth keep 0.
     */
    private int width;
    private int mType;

    public SearchBookAdapter(Context context,int type) {

        mContext = context;
        mType =type;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        // The position is not passed, only the item.
        if (holder instanceof SearchBookHolder) {
            ((SearchBookHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {


        RecyItemSearchBookBinding viewBinding = RecyItemSearchBookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // viewType is ignored; mType from the constructor goes to every holder instead.
        return new SearchBookHolder(mContext, viewBinding, viewBinding.getRoot(),mType,width);
    }

    public void setWidth(int width){
        this.width =width;
    }

}
