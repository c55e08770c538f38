/*
 * Lists BrainChallenge items in ItemBrainChallengeBinding rows via BrainChallengeHolder, which
 * gets the context and a dimension array. The array is supplied at construction and there is no
 * setter to replace it later.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.ItemBrainChallengeBinding;
import com.evrilix.htsoundpaint.model.bean.BrainChallenge;
import com.evrilix.htsoundpaint.ui.adapter.holder.BrainChallengeHolder;

public class BrainChallengeAdapter extends BaseAdapter<BrainChallenge> {
    private int[] mDimens;

    private Context mContext;

    public BrainChallengeAdapter(Context context, int[] dimens) {
        this.mContext = context;
        // Only the reference is stored, so element changes the caller makes to this array are seen
        // by holders created afterwards.
        mDimens = dimens;

    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        ItemBrainChallengeBinding itemBinding = ItemBrainChallengeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BrainChallengeHolder(mContext, itemBinding, itemBinding.getRoot(), mDimens);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, BrainChallenge item, int position) {
        // Each holder gets the item and its position.
        if (holder instanceof BrainChallengeHolder) {
            ((BrainChallengeHolder) holder).bind(item, position);
        }
    }
}
