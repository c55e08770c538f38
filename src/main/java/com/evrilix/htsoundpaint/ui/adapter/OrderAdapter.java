/*
 * Shows Order items as rows inflated from the RecyItemOrder layout, one OrderHolder per row.
 * createViewHolderRefect builds each holder with the Context given to the constructor, and
 * bindViewHolder hands each item to its holder.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemOrderBinding;
import com.evrilix.htsoundpaint.model.bean.Order;
import com.evrilix.htsoundpaint.ui.adapter.holder.OrderHolder;

public class OrderAdapter extends BaseAdapter<Order> {
    private Context mContext;

    public OrderAdapter(Context context) {
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to the
        // parent.
        RecyItemOrderBinding viewBinding = RecyItemOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderHolder(viewBinding, viewBinding.getRoot(), mContext);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Order item, int position) {
        // Only the order is passed; the position is not used, and holders of other classes are
        // left unbound.
        if (holder instanceof OrderHolder) {
            ((OrderHolder) holder).bind(item);
        }
    }
}
