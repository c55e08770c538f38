/*
 * Lists BaseBgLand background items in BgHolder rows, giving each holder the stored context and
 * the array from setDimens. It also reports each item's resource id as its item id, so ids follow
 * the item rather than its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemBgBinding;
import com.evrilix.htsoundpaint.model.bean.BaseBgLand;
import com.evrilix.htsoundpaint.ui.adapter.holder.BgHolder;

public class BgAdapter extends BaseAdapter<BaseBgLand> {
    private Context mContext;

    public BgAdapter(Context context) {
        this.mContext = context;
    }


    private int[] mDimens;

    @Override
    public long getItemId(int position) {
        // RecyclerView uses this only when stable ids are enabled; two items with the same resId
        // would report the same id.
        return getList().get(position).getResId();
    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemBgBinding itemBinding = RecyItemBgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // mDimens is read here, so setDimens must be called before the list creates rows.
        return new BgHolder(mContext, itemBinding, itemBinding.getRoot(), mDimens);
    }

    public void setDimens(int... mDimens) {
        this.mDimens = mDimens;
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, BaseBgLand item, int position) {
        if (holder instanceof BgHolder) {
            ((BgHolder) holder).bind(item, position);
        }

    }
}
