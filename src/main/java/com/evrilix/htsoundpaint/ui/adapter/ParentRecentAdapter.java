/*
 * Generic adapter that shows items of any type T as cover rows from the RecyItemCover layout, each
 * held by a ParentRecentHolder. The constructor's type and Context, plus the width and dimension
 * array set through setWidth and setDimension, are copied into each holder when it is created.
 * Only holders created after a setter call see its value; holders already built keep what they
 * were given.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCoverBinding;
import com.evrilix.htsoundpaint.ui.adapter.holder.ParentRecentHolder;

public class ParentRecentAdapter<T> extends BaseAdapter<T> {

    private static final String TAG = "ParentRecentAdapter";
    private int type;
    private Context mContext;
    private int[] mDimens;
    private int width;


    private int count;

    public ParentRecentAdapter(Context context,int type) {
        this.type = type;
        mContext = context;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        if (holder instanceof ParentRecentHolder) {
            ((ParentRecentHolder) holder).bind(item);
        }
    }

    /**
     * Every position returns 1, so all rows share one view type and any holder can be reused for
     * any item.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemCoverBinding viewBinding = RecyItemCoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // width is 0 and mDimens null until their setters run, and the holder receives whatever
        // they hold at this moment.
        return new ParentRecentHolder<T>(mContext,viewBinding, viewBinding.getRoot(), type, width, mDimens);
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Keeps the caller's array by reference, so later changes to that array show through mDimens.
     */
    public void setDimension(int[] dimen) {
        mDimens = dimen;
    }

    public void setWidth(int width){
        this.width = width;
    }
}
