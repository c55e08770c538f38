/*
 * Shows Classes items in a RecyclerView with the brand item layout, each row built and bound by a
 * ZhongbaiBrandHolder. The array stored by setDimens is passed to each holder when it is
 * constructed. bindViewHolder then supplies the item and its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemZbBrandBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.ui.adapter.holder.ZhongbaiBrandHolder;

public class ZbBrandAdapter extends BaseAdapter<Classes> {
    private Context mContext;
    private int[] mDimens;

    public ZbBrandAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(@NonNull ViewGroup parent, int viewType) {
        RecyItemZbBrandBinding binding = RecyItemZbBrandBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The dimensions are taken at this moment. Holders created before a setDimens call keep
        // the older array, or null if none was set.
        return new ZhongbaiBrandHolder(mContext, binding ,binding.getRoot(), mDimens);
    }

    /**
     * Calling this with no arguments yields an empty array, not null.
     */
    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, Classes item, int position) {
        // Binding happens only for ZhongbaiBrandHolder instances.
        if(holder instanceof ZhongbaiBrandHolder){
            ((ZhongbaiBrandHolder)holder).bind(item, position);
        }
    }
}
