/*
 * Lists CateRes.Category items in RecyItemCateBinding rows via CateHolder. One display mode is
 * fixed per adapter at construction, and each bind passes the category with its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCateBinding;
import com.evrilix.htsoundpaint.model.bean.CateRes;
import com.evrilix.htsoundpaint.ui.adapter.holder.CateHolder;

public class CateAdapter extends BaseAdapter<CateRes.Category> {

    /**
     * The default of 1 is always replaced, since the only constructor assigns the argument.
     */
    private int mViewType = 1;

    public CateAdapter(int viewType) {
        this.mViewType = viewType;
    }

    // mViewType is handed to every CateHolder to choose how the item is shown
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemCateBinding itemBinding = RecyItemCateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CateHolder(itemBinding, itemBinding.getRoot(), mViewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, CateRes.Category item, int position) {
        if (holder instanceof CateHolder) {
            ((CateHolder) holder).bind(item, position);
        }
    }

    /**
     * Callback carrying a row's position, its category, a view type and the adapter, so one
     * listener can serve several CateAdapter instances.
     */
    public interface OnChildItemClickListener {
        void onViewEvent(int position, CateRes.Category item, int viewType, CateAdapter adapter);
    }
}
