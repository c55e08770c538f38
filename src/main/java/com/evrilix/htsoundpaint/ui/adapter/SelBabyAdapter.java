/*
 * Shows User records as baby-selection rows. Each row inflates the RecyItemSelbaby layout into a
 * SelBabyHolder, and each user is bound together with its position.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemSelbabyBinding;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.ui.adapter.holder.SelBabyHolder;

public class SelBabyAdapter extends BaseAdapter<User> {
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup viewGroup, int type) {
        RecyItemSelbabyBinding binding = RecyItemSelbabyBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        return new SelBabyHolder(binding, binding.getRoot());
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, User user, int position) {
        if (holder instanceof SelBabyHolder) {
            SelBabyHolder selBabyHolder = (SelBabyHolder) holder;
            // The adapter itself is handed to the holder along with the user and position. This
            // gives the holder a reference back to this adapter and the list it manages.
            selBabyHolder.bind(user, position, this);
        }
    }
}
