/*
 * Shows BaseLand entries as spelling-link rows. getItemViewType returns each item's index in the
 * list, so distinct items get distinct view types. createViewHolderRefect passes that view type
 * and the full list to SpellingLinkHolder, so a holder can relate its item to the rest of the
 * list.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemSpellLinkBinding;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.ui.adapter.holder.SpellingLinkHolder;

public class SpellingLinkAdapter extends BaseAdapter<BaseLand> {

    private Context mContext;
    private int[] mDimens;

    public SpellingLinkAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemSpellLinkBinding binding = RecyItemSpellLinkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // viewType here is the index computed by getItemViewType, so the holder is built knowing
        // which list position it was created for.
        return new SpellingLinkHolder(mContext, binding, binding.getRoot(), viewType, getList());
    }

    public void setDimens(int... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, BaseLand baseLand, int position) {
        if (holder instanceof SpellingLinkHolder) {
            SpellingLinkHolder spellingLinkHolder = (SpellingLinkHolder) holder;
            spellingLinkHolder.bind(baseLand, position);
        }
    }

    @Override
    public int getItemViewType(BaseLand baseLand) {
        // indexOf compares with equals and returns the first match, so equal items share a type.
        // For example, [a, b, a2] where a2 equals a gives types 0, 1, 0. An item not found in the
        // list gives -1.
        return getList().indexOf(baseLand);
    }
}
