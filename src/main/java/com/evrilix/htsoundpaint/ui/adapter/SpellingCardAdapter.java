/*
 * Binds SimpleFollow entries into pronunciation cards using the ViewpagerItemSpellCard layout and
 * SpellingCardHolder. The float values from setDimens are passed to each holder when it is
 * created, so they must be set before the first card is built. On each bind, the card's root view
 * is tagged with its position before the holder fills it in.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.ViewpagerItemSpellCardBinding;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.ui.adapter.holder.SpellingCardHolder;

/**
 * 发音卡片
 */
public class SpellingCardAdapter extends BaseAdapter<SimpleFollow> {
    private float[] mDimens;

    private Context mContext;

    public SpellingCardAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        ViewpagerItemSpellCardBinding binding = ViewpagerItemSpellCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // mDimens is null if setDimens has not been called, and the holder then receives null.
        return new SpellingCardHolder(mContext, binding, binding.getRoot(), mDimens);
    }

    public void setDimens(float... dimens) {
        mDimens = dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, SimpleFollow simpleFollow, int position) {
        if (holder instanceof SpellingCardHolder) {
            SpellingCardHolder spellingCardHolder = (SpellingCardHolder) holder;
            // The Integer position is stored as the view's tag so code holding only the view can
            // find which card it shows. It is rewritten on every bind because a recycled view can
            // move to another position.
            spellingCardHolder.itemView.setTag(position);
            spellingCardHolder.bind(simpleFollow, position);
        }
    }
}
