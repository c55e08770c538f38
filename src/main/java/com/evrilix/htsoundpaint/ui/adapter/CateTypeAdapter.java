/*
 * Lists CateTree nodes in RecyItemCatetypeBinding rows and leaves display to CateTypeHolder. The
 * adapter keeps no state and passes only the node to bind, not its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCatetypeBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.ui.adapter.holder.CateTypeHolder;

public class CateTypeAdapter  extends BaseAdapter<CateTree> {
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemCatetypeBinding itemBinding = RecyItemCatetypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CateTypeHolder(itemBinding, itemBinding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, CateTree item, int position) {
        // Any other holder type is skipped, leaving that row unbound.
        if (holder instanceof CateTypeHolder) {
            ((CateTypeHolder) holder).bind(item);
        }
    }
}
