/*
 * Feeds level items to a RecyclerView in the common row layout, using one holder kind for all
 * rows. Holders receive the context and the array from setDimens when created, and are bound with
 * the item and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemLinkCommonBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.ui.adapter.holder.LinkCommonHolder;

/**
 * 关卡
 */
public class LinkCommonAdapter extends BaseAdapter<Link> {

    private Context mContext;
    private int[] mDimens;

    public LinkCommonAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemLinkCommonBinding mBinding = RecyItemLinkCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // mDimens is read here, so setDimens should be called before the list creates rows. If it
        // was never called, the holder receives null.
        LinkCommonHolder homeHolder = new LinkCommonHolder(mContext, mBinding, mBinding.getRoot(), mDimens);
        return homeHolder;
    }

    /**
     * Keeps the varargs array itself; for example, setDimens(100, 40) stores a two-element array.
     */
    public void setDimens(int... dimens) {
        this.mDimens = dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Link item, int position) {
        if (holder instanceof LinkCommonHolder) {
            ((LinkCommonHolder) holder).bind(item, position);
        }
    }
}
