/*
 * Lays out Link items as a timeline. Each row's view type comes from TimelineView based on where
 * the row sits in the list, and each LinkWritingHolder is bound with both its own item and the
 * item that follows it. The context, the dimension array and the view type are fixed into the
 * holder when it is created.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemLinkWritingBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.ui.adapter.holder.LinkWritingHolder;

public class LinkWritingAdapter extends BaseAdapter<Link>{

    private int[] mDimens;
    private Context mContext;


    public LinkWritingAdapter(Context context){
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemLinkWritingBinding mBinding = RecyItemLinkWritingBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new LinkWritingHolder(mContext, mBinding, mBinding.getRoot(), mDimens, viewType);
    }


    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }


    public void setDimens(int... mDimens) {
        this.mDimens = mDimens;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Link t, int position) {
        if(holder instanceof LinkWritingHolder){
            // 下一个任务
            int nextPosition = position+1;
            Link nextTime = t;
            // The last row has no next item, so its own item is passed as its successor; for
            // example, with 3 items, position 2 gets nextTime equal to t.
            if (getList()!=null && nextPosition<getList().size()){
                nextTime = getList().get(nextPosition);
            }
            ((LinkWritingHolder)holder).bind(t, nextTime);
        }
    }

}
